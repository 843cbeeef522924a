/*
 * Holds a payment configuration parsed by Gson, giving Alipay and Wechat each a price, an original
 * price and activity text in two types of the same shape.
 */
package com.quasalor.http.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PayConfResponse(
    val platform: Platform
) {
    /**
     * SerializedName maps the snake_case JSON keys to camelCase properties.
     */
    @Keep
    data class Alipay(
        @SerializedName("activity_text")
        val activityText: String,
        @SerializedName("original_price")
        val originalPrice: Double,
        val price: Double
    )

    @Keep
    data class Platform(
        val alipay: Alipay,
        val wechat: Wechat
    )

    @Keep
    data class Wechat(
        @SerializedName("activity_text")
        val activityText: String,
        @SerializedName("original_price")
        val originalPrice: Double,
        val price: Double
    )
}
