/*
 * Holds one pie search result; explain and chinese_meaning may come back null.
 */
package com.quasalor.http.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PieSearchBean(
    val pie: String,
    val explain: String?,
    @SerializedName("chinese_meaning")
    val chineseMeaning: String?
)
