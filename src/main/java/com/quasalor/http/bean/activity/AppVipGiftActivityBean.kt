/*
 * Maps the title, content and bt JSON keys onto three strings, kept from renaming by @Keep.
 */
package com.quasalor.http.bean.activity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppVipGiftActivityBean(
    @SerializedName("title")
    val title : String,
    @SerializedName("content")
    val content : String,
    @SerializedName("bt")
    val bt : String,
)
