/*
 * Carries one integer status; @Keep stops shrinkers from removing it.
 */
package com.quasalor.http.bean.book

import androidx.annotation.Keep

@Keep
data class UserBookData(
    val status: Int
)
