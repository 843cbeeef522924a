/*
 * Looks up a word in the given book's local database and maps the row through RoomWordMapper into
 * Details.OfflineWordInfo, using the book table's isWord flag.
 */
package com.lorvato.renviro.data.repo

import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.lorvato.renviro.error.PageError
import com.lorvato.renviro.module.data.repo.RoomWordMapper
import com.lorvato.renviro.module.learningnew.bean.Details

object WordDetailsLocalRepo {

    suspend fun get(word: String, bookId: String) : Result<Details> {
        // With no book there is no database to open, so an empty bookId fails at once with code 0,
        // while a missing word fails with code -1.
        if (bookId.isEmpty()) {
            return Result.failure(PageError(0, "只支持词书内单词"))
        }
        val db = BookDataBase.getInstance(BookDBManager.application, bookId)

        val isWord = db.bookTable().isWord()
        val wordData = db.wordDao.findWordByWord(word)
        if (wordData != null) {
            return Result.success(
                Details.OfflineWordInfo(RoomWordMapper.toWordData(wordData, isWord))
            )
        } else {
            return Result.failure(PageError(-1, "未收录"))
        }
    }

}
