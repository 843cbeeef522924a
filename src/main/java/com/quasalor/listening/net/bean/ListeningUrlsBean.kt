/*
 * Holds an article's subtitle and audio URLs, which Gson reads from srt_url and mp3_url.
 */
package com.quasalor.listening.net.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ListeningUrlsBean(
    @SerializedName("srt_url") val srtUrl: String,
    @SerializedName("mp3_url") val mp3Url: String,
)
