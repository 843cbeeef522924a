package com.lorvato.renviro.data.repo

import com.quasalor.http.api.ApiServer
import com.quasalor.http.bean.Response
import com.quasalor.http.bean.WordSearchInfo
import com.quasalor.http.ktx.requestNetDataResult

/**
 *数据协程网络
 *-------------------------------
 */
object WordSearchRepo {

    /**
     * Callers receive the searchWordInfo response for word and from wrapped in a Result by
     * requestNetDataResult.
     */
    suspend fun search(word: String, from: String): Result<Response<WordSearchInfo>> = requestNetDataResult {
        ApiServer.getInstance().searchWordInfo(word, from)
    }

}
