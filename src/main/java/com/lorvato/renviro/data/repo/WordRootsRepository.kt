/*
 * Runs four word API calls off the main thread and wraps each outcome in a RequestResult. Each
 * public method switches to Dispatchers.IO and calls a private top-level builder, which passes the
 * API call to request. An IOException becomes ErrorResult, a status other than 200 becomes Failure
 * with the message and status, and any other exception that escapes is caught by the public method
 * as Failure with only its message.
 */
package com.lorvato.renviro.data.repo

import app.api.WordApi
import app.result.RequestResult
import com.quasalor.http.bean.Response
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WordRootsRepository {

    suspend fun getWordRoots(keyword:String) = try {
        withContext(Dispatchers.IO) {
            wordRootsRequest(keyword)
        }
    } catch (e: Exception) {
        RequestResult.Failure(e.message ?: "")
    }

    suspend fun getMinoMex(word:String, langCode:String, localCode:String) = try {
        withContext(Dispatchers.IO) {
            minoMexRequest(word,langCode,localCode)
        }
    } catch (e: Exception) {
        RequestResult.Failure(e.message ?: "")
    }

    suspend fun getWordExampleTabBar(word: String,toLang: String) = try {
        withContext(Dispatchers.IO) {
            wordExampleTabBarRequest(word,toLang)
        }
    }catch (e:Exception){
        RequestResult.Failure(e.message ?: "")
    }

    suspend fun getWordExampleDataList(keyword:String, langCode:String, localCode:String, page: Int, pageSize:Int) = try {
        withContext(Dispatchers.IO) {
            wordExampleDataListRequest(keyword,langCode,localCode,page,pageSize)
        }
    } catch (e: Exception) {
        RequestResult.Failure(e.message ?: "")
    }
}

/** Status 200 is a success; any other status is a Failure with the server's message and status. */
private suspend fun <T> request(block: suspend () -> Response<T>): RequestResult<T> {
    // Only IOException is turned into a result here. Other exceptions propagate to the calling
    // repository method.
    val response = try {
        block()
    } catch (e: IOException) {
        return RequestResult.ErrorResult(e.message ?: "")
    }
    return if (response.status == 200) RequestResult.Success(response.data)
    else RequestResult.Failure(response.msg, response.status)
}

private suspend fun wordRootsRequest(word: String) = request { WordApi.getApi().getWordRoots(word) }

private suspend fun minoMexRequest(word: String, target: String, bookId: String) =
    request { WordApi.getApi().submitMinoMex(session.UserSession.getUserId(), word, target, bookId) }

private suspend fun wordExampleTabBarRequest(bookId: String, word: String) =
    request { WordApi.getApi().countSentences(bookId, word) }

private suspend fun wordExampleDataListRequest(bookId: String, word: String, type: String, page: Int, pageSize: Int) =
    request { WordApi.getApi().searchSentences(word, type, bookId, page.toString(), pageSize.toString()) }

