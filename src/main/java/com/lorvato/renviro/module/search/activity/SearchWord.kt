/*
 * Queries the word API for words matching the key and appends each, with its trs text, to the
 * activity's result list. It refreshes the adapter whether the request succeeds or fails.
 */
package com.lorvato.renviro.module.search.activity

import etymology.Etymology
import com.quasalor.http.ktx.requestNetResult
import kotlinx.coroutines.CoroutineScope
import app.api.WordApi

class SearchWord(private val key: String, private val activity: SearchActivity) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        requestNetResult {
            WordApi.getApi().searchWord(key, 1, 10)
        }.onSuccess { list ->
            list.forEach {
                // A null trs becomes an empty string.
                activity.searchResults.add(Etymology.Word(it.word, it.trs ?: ""))
            }
            activity.adapter.notifyDataSetChanged()
        }.onFailure {
            activity.adapter.notifyDataSetChanged()
        }
    }
}
