package com.lorvato.renviro.module.data

import com.lorvato.renviro.data.bean.WordData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The coroutines that this package's Java actions start in the WordListActivity's lifecycle scope.

fun launchSimpleClick(scope: CoroutineScope, activity: WordListActivity, position: Int): Job =
    scope.launch { activity.simpleClick(position) }

/** Sets or clears the word's simple flag, then removes it from the list. */
fun launchUpdateSimple(
    scope: CoroutineScope,
    activity: WordListActivity,
    item: WordData,
    position: Int,
    simple: Boolean,
): Job = scope.launch {
    activity.repository.setSimple(item, simple)
    activity.items.removeAt(position)
    activity.wordListAdapter.notifyItemRemoved(position)
    activity.wordListAdapter.notifyItemRangeChanged(position, activity.items.size - position)
}
