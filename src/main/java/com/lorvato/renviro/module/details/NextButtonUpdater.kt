/*
 * Next-button callback that switches DetailsActivity to another word. It stores the word and id,
 * clears fullMeaning, sets dataType and reloads data in the lifecycle scope.
 */
package com.lorvato.renviro.module.details

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class NextButtonUpdater(val activity: DetailsActivity) :
    (Any?, Any?) -> Unit {

    override fun invoke(v1: Any?, v2: Any?) {
        val word = v1 as String
        val id = v2 as String

        activity.word = word
        activity.fullMeaning = ""
        activity.wordId = id
        // An empty id gives dataType 2, and any non-empty id gives 1.
        activity.dataType = if (activity.wordId.isNotEmpty()) 1 else 2
        activity.lifecycleScope.launch { activity.requestData() }
    }
}
