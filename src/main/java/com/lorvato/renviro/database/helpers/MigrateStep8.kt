/*
 * Suspends while BookApi's addUserBook receives bookData.id, then returns that Response<String>
 * unchanged to the caller.
 */
package com.lorvato.renviro.database.helpers

import com.quasalor.http.bean.Response
import com.quasalor.http.bean.book.BookListData
import app.api.BookApi

/** 添加至我的词书 */
internal class MigrateStep8(private val bookData: BookListData) {

    suspend operator fun invoke(): Response<String> {
        return BookApi.getApi().addUserBook(bookData.id)
    }
 }
