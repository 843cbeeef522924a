/*
 * Holds one example sentence with its translation, level, location and optional highlight list,
 * read by Gson from the named JSON keys.
 */
package com.quasalor.http.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class WordExampleSentencesBean(
    @SerializedName("location")
    val location: String,
    @SerializedName("sentence")
    val sentence: String,
    @SerializedName("translation")
    val translation: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("highlight")
    val highlight: List<String>?,
) : Serializable
