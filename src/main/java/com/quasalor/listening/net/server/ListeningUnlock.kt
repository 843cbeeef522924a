/*
 * Maps an unlock JSON object into a free count plus title, content and button-label strings, bound
 * by explicit key names.
 */
package com.quasalor.listening.net.server

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ListeningUnlock(
    @SerializedName("free_count")
    val freeCount: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("vip_bt")
    val vipBt: String
)
