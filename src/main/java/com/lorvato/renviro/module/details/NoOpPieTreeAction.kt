/*
 * Pie-tree callback that casts its argument to a ViewHolder for kind 0 or to a String otherwise,
 * and does nothing more.
 */
package com.lorvato.renviro.module.details

import androidx.recyclerview.widget.RecyclerView

class NoOpPieTreeAction(
    val kind: Int
) : (Any) -> Unit {

    override fun invoke(v: Any) {
        when (kind) {
            0 -> {
                val holder = v as RecyclerView.ViewHolder
            }

            else -> {
                val word = v as String
            }
        }
    }
}
