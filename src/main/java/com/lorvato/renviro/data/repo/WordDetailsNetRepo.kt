/*
 * Wraps the word API calls: get turns any thrown exception into a failed Result, and
 * getPopWindowData leaves error handling to requestNetDataResult.
 */
package com.lorvato.renviro.data.repo

import app.api.WordApi
import com.quasalor.http.bean.Response
import com.quasalor.http.bean.WordDetailsInfo
import com.quasalor.http.ktx.requestNetDataResult

object WordDetailsNetRepo {
    suspend fun get(word: String, bookId: String): Result<Response<WordDetailsInfo>> {
       // A non-200 status is not a failure here; getData checks response.status itself.
       return runCatching {
            WordApi.getApi().getWordDetails(word, bookId)
        }
    }

    /**
     * The request is wrapped in requestNetDataResult instead of catching errors here.
     */
    suspend fun getPopWindowData(word: String) = requestNetDataResult { popWindowDataRequest(word) }

    private suspend fun popWindowDataRequest(word: String) = WordApi.getApi().getWordPopupData(word)
}
