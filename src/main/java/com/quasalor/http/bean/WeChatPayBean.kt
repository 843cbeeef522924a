package com.quasalor.http.bean

import androidx.annotation.Keep

/**
 * The signed order that WeChatPayHelper hands to the WeChat app as a PayReq.
 */
@Keep
data class WeChatPayBean(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
