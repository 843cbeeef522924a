/*
 * Requests the primary book category list from the book API; the call takes no arguments.
 */
package com.lorvato.renviro.module.book.repo

import app.api.BookApi
import com.quasalor.http.bean.Response
import com.quasalor.http.bean.book.BookCategoryRequestBean

internal suspend fun primaryCategoriesRequest(): Response<List<BookCategoryRequestBean>> =
    BookApi.getApi().getPrimaryCategories()
