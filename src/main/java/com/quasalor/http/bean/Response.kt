package com.quasalor.http.bean

import androidx.annotation.Keep

/**
 * The envelope of every server answer: status 200 means success, msg is the server's text and
 * data the payload.
 */
@Keep
data class Response<out T>(
    val status: Int,
    val msg: String,
    val data: T
)
