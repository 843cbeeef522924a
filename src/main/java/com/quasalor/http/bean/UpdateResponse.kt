package com.quasalor.http.bean

import androidx.annotation.Keep

/**
 * The latest release: RequestManager.checkUpdate offers it when versionCode is above this build's.
 */
@Keep
data class UpdateResponse(
    val versionCode: Long,
    val versionName: String,
    val content: String,
    val downloadUrl: String,
    val isForce: Boolean
)
