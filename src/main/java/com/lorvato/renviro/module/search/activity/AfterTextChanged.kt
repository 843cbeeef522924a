/*
 * Responds to an edited query by asking the activity to reload its search history.
 */
package com.lorvato.renviro.module.search.activity

import kotlinx.coroutines.CoroutineScope

class AfterTextChanged(private val activity: SearchActivity) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        activity.querySearchHistory()
    }
}
