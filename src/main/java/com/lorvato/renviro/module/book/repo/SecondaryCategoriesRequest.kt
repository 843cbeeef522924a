/*
 * Requests secondary book categories for the given id, passing it straight to the book API
 * unchanged.
 */
package com.lorvato.renviro.module.book.repo

import app.api.BookApi
import com.quasalor.http.bean.Response
import com.quasalor.http.bean.book.BookCategoryRequestBean

internal suspend fun secondaryCategoriesRequest(
    id: String,
): Response<List<BookCategoryRequestBean>> =
    BookApi.getApi().getSecondaryCategories(id = id)
