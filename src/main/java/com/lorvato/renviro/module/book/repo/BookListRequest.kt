/*
 * Requests one page of a category's books, sending pageIndex as pageNum and BookListRepo.PAGE_SIZE
 * as the page size.
 */
package com.lorvato.renviro.module.book.repo

import app.api.BookApi
import com.quasalor.http.bean.Response
import com.quasalor.http.bean.book.BookListData

internal suspend fun bookListRequest(
    categoryId: String,
    pageIndex: Int,
): Response<List<BookListData>> =
    BookApi.getApi().getBookList(categoryId = categoryId, pageNum = pageIndex, pageSize = BookListRepo.PAGE_SIZE)
