/*
 * Carries a red_point flag and an unread_count number, mapped from snake_case JSON keys.
 */
package com.quasalor.http.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationUnReadBean(
    @SerializedName("red_point")
    val redPoint: Boolean,
    @SerializedName("unread_count")
    val unreadCount: Long,
)
