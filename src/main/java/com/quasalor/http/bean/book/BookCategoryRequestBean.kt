/*
 * Pairs a category id with its name for a book category request.
 */
package com.quasalor.http.bean.book

import androidx.annotation.Keep

@Keep
data class BookCategoryRequestBean(
    val id : String,
    val name : String
)
