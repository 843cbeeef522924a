/*
 * Immutable record pairing an id with English and Chinese headings.
 */
package com.quasalor.listening.net.server

import androidx.annotation.Keep

@Keep
data class ContentListBean(
    val id: String,
    val headingEn: String,
    val headingCn: String
)
