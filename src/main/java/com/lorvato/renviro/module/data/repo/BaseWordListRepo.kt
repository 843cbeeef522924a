/*
 * Base class for repositories that work on one book's word tables. Every read of bookDatabase,
 * wordDao or reviewDao calls getInstance again instead of caching the result.
 */
package com.lorvato.renviro.module.data.repo

import android.content.Context
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase

abstract class BaseWordListRepo(val context: Context, val bookId: String) {

    val bookDatabase get() = BookDataBase.getInstance(BookDBManager.application, bookId)

    /**
     * Throws IllegalStateException if the app database has no book with this id, or if that book's
     * name is null.
     */
    suspend fun getBookName() = AppDataBase.getInstance(context).bookDao()
        .selectById(bookId)?.name ?: throw IllegalStateException("没有此词书")

    val wordDao get() = bookDatabase.wordSearchDao

    val reviewDao get() = bookDatabase.wordDao

}
