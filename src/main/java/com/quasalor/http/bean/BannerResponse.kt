/*
 * @Keep stops code shrinking from removing or renaming the img and url fields.
 */
package com.quasalor.http.bean

import androidx.annotation.Keep

@Keep
data class BannerResponse(
    val img: String,
    val url: String
)
