package com.lorvato.renviro.database.helpers.new_

import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase

/** The per-book database of [bookId], as the word-list screens open it. */
object WordDbHelper {
    @JvmStatic
    fun getBookDB(bookId: String): BookDataBase = BookDataBase.getInstance(BookDBManager.application, bookId)
}
