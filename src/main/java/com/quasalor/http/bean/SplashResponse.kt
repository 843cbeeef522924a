/*
 * Holds a splash entry made of an image string and a URL string.
 */
package com.quasalor.http.bean

import androidx.annotation.Keep

@Keep
data class SplashResponse(
    val img: String,
    val url: String
)
