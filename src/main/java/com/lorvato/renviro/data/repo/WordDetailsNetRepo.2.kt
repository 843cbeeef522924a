package com.lorvato.renviro.data.repo

import com.quasalor.http.ktx.requestNetDataResult

/**
 * Each call wraps its request in requestNetDataResult instead of catching errors here.
 */
object WordDetailsNetRepo {
    suspend fun get(word: String, lang:String) = requestNetDataResult { wordDetailsRequest(word, lang)}

    suspend fun getPopWindowData(word: String) = requestNetDataResult { popWindowDataRequest(word) }
}
