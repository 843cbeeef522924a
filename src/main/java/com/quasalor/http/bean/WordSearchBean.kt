/*
 * Word lookup result whose JSON keys match the property names; uk, us and trs may be null.
 */
package com.quasalor.http.bean

import androidx.annotation.Keep

@Keep
data class WordSearchBean(
    val word: String,
    val uk: String?,
    val us: String?,
    val trs: String?
)
