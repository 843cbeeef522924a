/*
 * Describes one notification read by Gson, with createTime mapped onto the time property.
 */
package com.quasalor.http.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only banner, action and url are declared nullable; Gson does not enforce Kotlin nullability, so
 * the other fields can still hold null.
 */
@Keep
data class NotificationItemBean(
    @SerializedName("id")
    val id: Int,
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("createTime")
    val time: Long,
    @SerializedName("action")
    val action: String?,
    @SerializedName("url")
    val url: String?
)
