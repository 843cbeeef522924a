/*
 * Models a benefits title plus a list of products, mapping snake_case JSON keys to Kotlin names
 * through Gson's SerializedName.
 */
package com.quasalor.http.bean.member

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductBean(
    @SerializedName("benefits_title")
    val benefitsTitle: String,
    @SerializedName("products")
    val products: List<Product>
){
    /**
     * Only btText is declared nullable; every other product field is a non-null String.
     */
    @Keep
    data class Product(
        @SerializedName("id")
        val id: String,
        @SerializedName("desc")
        val desc: String,
        @SerializedName("price")
        val price: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("origin_price")
        val originPrice: String,
        @SerializedName("bt_text")
        val btText: String?
    )
}
