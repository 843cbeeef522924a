package com.lorvato.renviro.data.repo

import com.quasalor.http.api.ApiServer
import com.quasalor.http.bean.Response
import com.quasalor.http.bean.WordSearchInfo
import com.quasalor.http.ktx.safeRequest

/**
 *数据协程网络
 *-------------------------------
 */
object WordSearchRepo {

    /**
     * Callers receive the searchWord response for word and from wrapped in a Result by
     * safeRequest.
     */
    suspend fun search(word: String, from: String): Result<Response<WordSearchInfo>> = safeRequest {
        ApiServer.getInstance().searchWord(word, from)
    }

}
