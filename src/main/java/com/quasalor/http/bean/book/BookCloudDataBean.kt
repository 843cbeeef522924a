/*
 * Holds a user's book file path, version fields, source type and four Long timestamps, each mapped
 * from a snake_case JSON key.
 */
package com.quasalor.http.bean.book

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is var, so versions and sync times can be updated in place after parsing.
 */
@Keep
data class BookCloudDataBean(
    // 用户id
    @SerializedName("uid")
    var uid : String,
    // 文件路径
    @SerializedName("path")
    var path : String,
    // 版本码
    @SerializedName("version_code")
    var versionCode : Long,
    // 版本号
    @SerializedName("version")
    var version : Long,
    // 来源
    @SerializedName("source_type")
    var sourceType : Int,
    @SerializedName("create_time")
    var createTime : Long,
    // 上次同步时间
    @SerializedName("last_sync_time")
    var lastSyncTime : Long,
    // 更新时间
    @SerializedName("update_time")
    var updateTime : Long,
)
