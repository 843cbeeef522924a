/*
 * Describes one book from a list response and implements Serializable, so Java serialization can
 * carry it whole. The companion constants give meaning to the payStatus and type integers, and
 * isVipBook reads payStatus against them.
 */
package com.quasalor.http.bean.book

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class BookListData(
    // id
    @SerializedName("id")
    val id : String,
    // 书名
    @SerializedName("name")
    val name : String,
    // 分类
    @SerializedName("category")
    val category : String,
    // 封面图
    @SerializedName("cover")
    val cover : String,
    // 背景图
    @SerializedName("bg_img")
    val bgImg : String,
    // 描述文件
    @SerializedName("desc_url")
    val descUrl : String?,
    // PDF描述文件
    @SerializedName("pdf_desc_url")
    val pdfDescUrl : String?,
    // 付费状态
    @SerializedName("pay_status")
    val payStatus : Int,
    // 排序方式
    @SerializedName("sort_type")
    val sortType : String,
    @SerializedName("sort_type_CN")
    val sortTypeCn : String,
    // 版本号
    @SerializedName("version")
    val version : Long,
    // 字数
    @SerializedName("word_count")
    val wordCount : Int,
    // 类型
    @SerializedName("type")
    val type : Int,
    @SerializedName("update_time")
    val bookLastUpdateTime: Long
) : Serializable {
    /**
     * Values for payStatus run from 0 to 3; any other value matches none of them.
     */
    companion object{
        const val PAY_STATUS_FREE = 0
        const val PAY_STATUS_NEED_TO_PAY = 1
        const val PAY_STATUS_PAYED = 2
        const val PAY_STATUS_VIP_FREE = 3

        /**
         * Values for the type field.
         */
        const val TYPE_WORD = 1
        const val TYPE_SM_WORD = 2
        const val TYPE_PHRASE = 3
    }

    /**
     * True only when payStatus is 1 (PAY_STATUS_NEED_TO_PAY); a payStatus of 3
     * (PAY_STATUS_VIP_FREE) returns false.
     */
    fun isVipBook() : Boolean = payStatus == PAY_STATUS_NEED_TO_PAY
}
