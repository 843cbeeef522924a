/*
 * Toggles the collect state of a word list item: the argument is an item position, and the flipped
 * flag is passed to collectClick inside the activity's lifecycle coroutine.
 */
package com.lorvato.renviro.module.data

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CollectClickHandler(
    val activity: WordListActivity
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val position = p1 as Int
        activity.items.let {
            if (it.isNotEmpty()) {
                val bean = it[position]
                val of = !bean.isCollect
                activity.lifecycleScope.launch {
                    activity.collectClick(bean, of)
                }
            }
        }
        return Unit
    }
}
