/*
 * A click listener that chooses its action by kind. Kind 0 flips a BookDeleteDialog's closeImage
 * selected state, and any other kind switches a SearchActivity to word-root search; a target of
 * the wrong class throws on cast.
 */
package com.lorvato.renviro.module.book.dialog

import android.view.View
import com.lorvato.renviro.module.search.activity.SearchActivity

class ClickRouter(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = target as BookDeleteDialog
                dialog.binding.closeImage.isSelected = !dialog.binding.closeImage.isSelected
            }
            else -> {
                val searchActivity = target as SearchActivity
                searchActivity.setType(SearchActivity.Type.WORD_ROOT)
            }
        }
    }
}
