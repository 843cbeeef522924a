package com.quasalor.http.bean.book

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 用于描述购买商品信息
 */
@Keep
data class BookProduct(
    @SerializedName("price")
    val price:String,
    @SerializedName("purchase_explain")
    val purchaseExplain:String,
    @SerializedName("name")
    val name:String,
    @SerializedName("buy_bt")
    val buyBt:String,
    @SerializedName("vip_bt")
    val vipBt:String,
    @SerializedName("desc_url")
    val descUrl:String,
    @SerializedName("word_count")
    val wordCount: Int
)
