/*
 * Records one backup's metadata: uid, path, two version numbers, source type, file MD5 and three
 * timestamps, each mapped from a snake_case key.
 */
package com.quasalor.http.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is var, so an instance can change in place, and the data class equals and
 * hashCode change with it.
 */
@Keep
data class OldDataBackupBean(
    @SerializedName("uid")
    var uid: String,
    @SerializedName("path")
    var path: String,
    @SerializedName("version_code")
    var versionCode: Long,
    @SerializedName("db_version")
    var dbVersion: Long,
    @SerializedName("source_type")
    var sourceType: Int,
    @SerializedName("file_md5")
    var fileMd5: String,
    @SerializedName("create_time")
    var createTime: Long,
    @SerializedName("last_sync_time")
    var lastSyncTime: Long,
    @SerializedName("update_time")
    var updateTime: Long,
)
