package com.lorvato.renviro.data.repo

import app.api.WordApi
import com.quasalor.http.bean.Response
import com.quasalor.http.bean.WordDetailsInfo

object WordDetailsNetRepo {
    suspend fun get(word: String, bookId: String): Result<Response<WordDetailsInfo>> {
       // Any exception the call throws, network errors included, becomes a failed Result rather
       // than propagating.
       return runCatching {
            WordApi.api.getWordDetails(word, bookId)
        }
    }

    suspend fun getPopWindowData(word: String) : Result<Response<WordDetailsInfo>?> {
        return runCatching {
            WordApi.api.getWordPopupData(word)
        }
    }
}
