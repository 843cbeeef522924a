/*
 * Requests one page of the user's books filtered by status, sending pageIndex as pageNum and
 * BookListRepo.PAGE_SIZE as the page size.
 */
package com.lorvato.renviro.module.book.repo

import app.api.BookApi
import com.quasalor.http.bean.Response
import com.quasalor.http.bean.book.BookListData

internal suspend fun userBooksRequest(
    status: Int,
    pageIndex: Int,
): Response<List<BookListData>> =
    BookApi.getApi().getUserBooks(status = status, pageNum = pageIndex, pageSize = BookListRepo.PAGE_SIZE)
