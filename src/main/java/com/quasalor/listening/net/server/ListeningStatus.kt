/*
 * Maps a status JSON object whose snake_case keys become camelCase properties, with its nested
 * dialog object parsed into DialogBean.
 */
package com.quasalor.listening.net.server

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ListeningStatus(
    @SerializedName("break_second")
    val breakSecond: Int,
    @SerializedName("free_count")
    val freeCount: Int,
    @SerializedName("dialog")
    val dialog: DialogBean
) {
    /**
     * Also kept from shrinking, since Gson fills it by reflection; holds the dialog title, body
     * text and two button labels.
     */
    @Keep
    data class DialogBean(
        @SerializedName("title")
        val title: String,
        @SerializedName("content")
        val content: String,
        @SerializedName("bt")
        val bt: String,
        @SerializedName("vip_bt")
        val vipBt: String
    )
}
