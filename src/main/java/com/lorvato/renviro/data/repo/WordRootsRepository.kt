package com.lorvato.renviro.data.repo

import app.result.RequestResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WordRootsRepository {

    /**
     * Every request runs on the IO dispatcher, and any Exception becomes a Failure carrying its
     * message, or an empty string when the exception has none.
     */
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

    /**
     * page and pageSize go to the request unchanged; nothing here checks their range.
     */
    suspend fun getWordExampleDataList(keyword:String, langCode:String, localCode:String, page: Int, pageSize:Int) = try {
        withContext(Dispatchers.IO) {
            wordExampleDataListRequest(keyword,langCode,localCode,page,pageSize)
        }
    } catch (e: Exception) {
        RequestResult.Failure(e.message ?: "")
    }
}
