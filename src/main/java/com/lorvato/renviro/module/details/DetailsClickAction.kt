/*
 * Click callback where kind picks the cast. Kind 0 treats the target as FragmentNewDetails and
 * fires its onTextClicked. Any other kind treats the argument as a word and opens its pie detail
 * page with the tree list view's context.
 */
package com.lorvato.renviro.module.details

import android.widget.TextView
import com.quasalor.tree.list.view.DetailTreeListView
import com.lorvato.renviro.utils.PieDetailNavigator

class DetailsClickAction(
    val target: Any,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                val tv = v as TextView
                (target as FragmentNewDetails).onTextClicked.invoke()
            }

            else -> {
                val word = v as String
                PieDetailNavigator.openPieDetail(
                    (target as DetailTreeListView).context, word
                )
            }
        }
    }
}
