/*
 * Holds a pie and a nullable chinese_meaning, keeping the JSON key names as property names.
 */
package com.quasalor.http.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TreeModePie(
    @SerializedName("pie")
    val pie: String,
    @SerializedName("chinese_meaning")
    val chinese_meaning: String?
)
