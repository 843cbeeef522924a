/*
 * Holds a phone string plus optional Apple and WeChat accounts, both defaulting to null.
 */
package com.quasalor.http.bean

import androidx.annotation.Keep

@Keep
data class UserAccountInfo(
    val apple: AppleInfo? = null,
    val wechat: WeChatInfo? = null,
    val phone: String
) {
    data class WeChatInfo(
        val account: String
    )

    data class AppleInfo(
        val account: String
    )
}
