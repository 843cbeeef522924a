/*
 * Turns a clicked list position into a classification action. The item at that index in the
 * activity's wordList chooses which suspend handler runs, launched in the activity's lifecycle
 * scope; other item types are ignored.
 */
package com.lorvato.renviro.module.data

import androidx.lifecycle.lifecycleScope
import com.lorvato.renviro.module.data.adapter.ClassificationItem
import kotlinx.coroutines.launch

class ClassificationClickHandler(private val activity: NewWordListActivity) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = activity.wordList[position]

        when (item) {
            is ClassificationItem.Classification1 -> {
                activity.lifecycleScope.launch { activity.classificationClick(item) }
            }

            is ClassificationItem.Classification2 -> {
                activity.lifecycleScope.launch { activity.classification2Click(item) }
            }
        }
    }
}
