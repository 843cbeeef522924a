/*
 * Queries the word API with the key, then appends each returned derived word root to the
 * activity's shared result list as an Etymology.WordRoot. The adapter is refreshed whether the
 * request succeeds or fails.
 */
package com.lorvato.renviro.module.search.activity

import etymology.Etymology
import com.quasalor.http.ktx.requestNetResult
import kotlinx.coroutines.CoroutineScope
import app.api.WordApi

class SearchDerivedWordRoot(private val key: String, private val activity: SearchActivity) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        requestNetResult {
            WordApi.getApi().searchDerivedWordRoot(key, 1, 10)
        }.onSuccess { list ->
            list.forEach {
                activity.searchResults.add(
                    Etymology.WordRoot(
                        it.pie,
                        it.derivedWordRoot,
                        it.wordRootExplain
                    )
                )
            }
            // Entries are appended to whatever the list already holds, so they share one list with
            // the SearchWord and SearchPie results.
            activity.adapter.notifyDataSetChanged()
        }.onFailure {
            // The adapter is refreshed even on failure, so entries added by other searches still
            // appear.
            activity.adapter.notifyDataSetChanged()
        }
    }
}
