/*
 * Holds a user's profile and token, deriving VIP status from an expiry time.
 */
package com.quasalor.bean

import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
data class LocalUser(
    @JvmField var userId: String,
    @JvmField var displayId: String,
    @JvmField var phone: String,
    @JvmField var nickname: String,
    @JvmField var token: String,
    @JvmField val memberLevel: Int,
    val vipExpiredTime: Long
) {
    /**
     * Expiry is in Unix seconds, so milliseconds are divided by 1000 before comparing.
     */
    val isExpired: Boolean
        get() = vipExpiredTime < System.currentTimeMillis() / 1000
    val isPay: Boolean get() = !isExpired
}
