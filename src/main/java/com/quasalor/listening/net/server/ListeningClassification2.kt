/*
 * Holds one listening classification's descriptive strings, read from JSON keys of the same names;
 * Serializable lets it pass through Java serialization.
 */
package com.quasalor.listening.net.server

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops code shrinking from renaming the class, which Gson's reflection-based mapping relies
 * on.
 */
@Keep
data class ListeningClassification2(
    @SerializedName("cover")
    val cover: String,
    @SerializedName("classification1")
    val classification1: String,
    @SerializedName("classification2")
    val classification2: String,
    @SerializedName("collection")
    val collection: String,
    @SerializedName("updateStr")
    val updateStr: String,
    @SerializedName("updateFrequencyStr")
    val updateFrequencyStr: String,
    @SerializedName("introduction")
    val introduction: String,
) : Serializable
