/*
 * Wraps the book API's cloud-data call for one book as a suspend function, passing bookId through
 * unchanged.
 */
package com.lorvato.renviro.module.book.repo

import app.api.BookApi
import com.quasalor.http.bean.Response
import com.quasalor.http.bean.book.BookCloudDataBean

internal suspend fun bookCloudDataRequest(
    bookId: String,
): Response<BookCloudDataBean> =
    BookApi.getApi().getBookCloudData(bookId = bookId)
