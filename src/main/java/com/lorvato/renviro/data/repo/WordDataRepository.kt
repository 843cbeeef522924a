/*
 * Resolves a word's detail data by choosing among a phrases book's own database, a cached network
 * response, the request from WordDetailsNetRepo and the book lookup in WordDetailsLocalRepo.
 * getData checks them in that order. Phrases books and offline-with-book cases return before the
 * cache is read, and a fresh cache entry returns before any request. A 200 response is written
 * back to the cache, and every path yields a Details subtype or a PageError failure.
 */
package com.lorvato.renviro.data.repo

import app.log2.AppContextHolder
import cache.word.WordSearchInfoCache
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.cache.CacheDataBase
import com.quasalor.http.bean.WordDetailsInfo
import com.google.gson.Gson
import com.lorvato.renviro.R
import android.app.Application
import com.lorvato.renviro.error.PageError
import com.lorvato.renviro.module.data.repo.RoomWordMapper
import com.lorvato.renviro.module.learningnew.bean.Details
import app.network2.AppConfig

object WordDataRepository {
    /**
     * Must be assigned before the first getData call that reaches the cache lookup, because the
     * cache database is opened with it.
     */
    lateinit var application: Application

    private val gson = Gson()

    suspend fun getData(word: String, bookId: String): Result<Details> {
        // Phrases books are served only from their own book database, so neither the cache nor the
        // network is consulted for them.
        if (bookId.isNotEmpty() && BookDBManager.isPhrasesBook(bookId)) {
            return getLocalPhrasesDetailsData(bookId, word)
        }
        // Past this point, either the network is up or bookId is empty.
        if (!AppConfig.isNetworkConnected && bookId.isNotEmpty()) {
            return WordDetailsLocalRepo.get(word, bookId)
        }
        val db = CacheDataBase.getInstance(application)
        val cacheDao = db.getCacheDao()

        val cache = cacheDao.getWordSearchCache(word)
        // An expired cache entry is kept as a fallback in case the request fails.
        var expiredData: WordDetailsInfo? = null

        // runCatching is inline, so the return inside exits getData; a JSON parse failure is
        // swallowed and leaves expiredData null.
        cache?.runCatching {
            val entity = gson.fromJson(cache.jsonContent, WordDetailsInfo::class.java)
            if (System.currentTimeMillis() < cache.expireTime) {
                return Result.success(Details.OnlineWordInfo(entity))
            }
            expiredData = entity
        }

        val result = WordDetailsNetRepo.get(word, bookId)

        return if (result.isFailure) {
            if (result.exceptionOrNull() == null) {
                WordDetailsLocalRepo.get(word, bookId)
            } else {
                expiredData?.let {
                    return Result.success(Details.OnlineWordInfo(it))
                }
                Result.failure(PageError(-1, AppContextHolder.application.getString(R.string.network_error)))
            }
        } else {
            val response = result.getOrThrow()
            // A reply with a non-200 status falls back to the book database, which fails with a
            // PageError when bookId is empty.
            if (response.status != 200) {
                WordDetailsLocalRepo.get(word, bookId)
            } else {
                val data = response.data
                val content = gson.toJson(data)
                val expireTime = System.currentTimeMillis() + 24 * 60 * 1000L
                cacheDao.saveWordSearchCache(WordSearchInfoCache(word, content, expireTime))
                return Result.success(Details.OnlineWordInfo(data))
            }
        }
    }

    suspend fun getLocalPhrasesDetailsData(
        bookId: String,
        word: String,
    ): Result<Details> {
        val bookDB = BookDataBase.getInstance(BookDBManager.application, bookId)
        val wordData = bookDB.wordDao.findWordByWord(word)
        val isWord = bookDB.bookTable().isWord()
        return if (wordData != null) {
            Result.success(Details.PhraseData(RoomWordMapper.toWordData(wordData, isWord)))
        } else {
            // Not-found is reported with code 0 here, unlike the -1 that WordDetailsLocalRepo
            // uses.
            Result.failure(PageError(0, "未收录"))
        }
    }
}
