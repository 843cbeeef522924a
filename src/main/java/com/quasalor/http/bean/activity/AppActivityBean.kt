/*
 * Holds the nullable vip_gift integer read from an activity JSON payload.
 */
package com.quasalor.http.bean.activity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppActivityBean(
    @SerializedName("vip_gift")
    val vipGift : Int?,
)
