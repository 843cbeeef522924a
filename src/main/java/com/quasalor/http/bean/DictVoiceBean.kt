package com.quasalor.http.bean

import androidx.annotation.Keep

/**
 * url is the address of the word's audio file.
 */
@Keep
data class DictVoiceBean(
    val url: String
)
