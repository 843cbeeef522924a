/*
 * Carries the string fields a share page needs, one JSON key each, with the qr_code key mapped to
 * qrCode.
 */
package com.quasalor.http.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SharePageConfig(
    val word: String,
    val uk: String,
    val us: String,
    val translation: String,
    val structure: String,
    val explanation: String,
    val cover: String,
    @SerializedName("qr_code")
    val qrCode: String,
    val desc: String
)
