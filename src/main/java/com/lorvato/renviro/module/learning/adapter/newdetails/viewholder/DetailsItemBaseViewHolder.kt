/*
 * Shows or hides a whole details row by rewriting its item view's layout params in place. collapse
 * shrinks the row to zero size with no vertical margins, so it takes no space in the list. expand
 * gives it full width, content height and margins of DensityUtils.dpToPx(3). Subclasses call these
 * from their render or bind code.
 */
package com.lorvato.renviro.module.learning.adapter.newdetails.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import display.DensityUtils

@StabilityInferred(parameters = 1)
abstract class DetailsItemBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun collapse() {
        val layoutParams = itemView.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 0
        // Width and height change for any params type, but margins change only when the params are
        // MarginLayoutParams; requestLayout is what makes the new values take effect.
        layoutParams.width = 0
        layoutParams.height = 0
        itemView.requestLayout()
    }

    fun expand() {
        val layoutParams = itemView.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = DensityUtils.dpToPx(3)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = DensityUtils.dpToPx(3)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        itemView.requestLayout()
    }
}
