/*
 * Fetches book info for the fragment's bookId through BookApi and returns the raw Response.
 */
package com.lorvato.renviro.module.main.newhome

import app.api.BookApi
import com.quasalor.http.bean.Response
import com.quasalor.http.bean.book.BookListData

internal suspend fun HomeCardFragment.getBookNetData(): Response<BookListData> {
    return BookApi.getApi().getBookInfo(bookId)
}
