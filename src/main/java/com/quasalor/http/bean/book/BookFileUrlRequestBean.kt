/*
 * Pairs a file URL with its md5 string for a request.
 */
package com.quasalor.http.bean.book

import androidx.annotation.Keep

@Keep
data class BookFileUrlRequestBean(
    val url : String,
    val md5 : String,
)
