/*
 * Fetches user data for one book. Any thrown failure is printed and swallowed, so callers get null
 * instead.
 */
package com.lorvato.renviro.module.book.repo

import app.api.BookApi
import com.quasalor.http.bean.book.UserBookData

class UserBookRepo {

    suspend fun userBookData(bookId: String): UserBookData? {
        return runCatching {
            BookApi.getApi()
                .getUserBookData(bookId)
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()?.data
    }

}
