/*
 * Queries the word API for PIE entries matching the key and appends each to the activity's shared
 * result list as an Etymology.Pie, then refreshes the adapter.
 */
package com.lorvato.renviro.module.search.activity

import etymology.Etymology
import com.quasalor.http.ktx.requestNetResult
import kotlinx.coroutines.CoroutineScope
import app.api.WordApi

class SearchPie(private val key: String, private val activity: SearchActivity) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        requestNetResult {
            WordApi.getApi().searchPie(key, 1, 10)
        }.onSuccess { list ->
            list.forEach {
                // A missing Chinese meaning or explanation becomes an empty string, and the
                // explanation is trimmed of surrounding whitespace.
                activity.searchResults.add(
                    Etymology.Pie(
                        it.pie,
                        it.chineseMeaning ?: "",
                        it.explain?.trim() ?: ""
                    )
                )
            }
            activity.adapter.notifyDataSetChanged()
        }.onFailure {
            // On failure the adapter is still notified, so the list redraws whatever other
            // searches added.
            activity.adapter.notifyDataSetChanged()
        }
    }
}
