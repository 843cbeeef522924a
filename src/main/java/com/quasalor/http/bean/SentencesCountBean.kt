package com.quasalor.http.bean

import androidx.annotation.Keep

/**
 * Number of example sentences of one level (the tab name).
 */
@Keep
data class SentencesCountBean(
    val level: String,
    val count: Int
)
