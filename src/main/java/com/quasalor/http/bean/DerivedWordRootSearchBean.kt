/*
 * Holds one search result; SerializedName maps the snake_case JSON keys onto camelCase properties.
 */
package com.quasalor.http.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DerivedWordRootSearchBean(
    val pie: String,
    @SerializedName("derived_word_root")
    val derivedWordRoot: String,
    @SerializedName("word_root_explain")
    val wordRootExplain: String
)
