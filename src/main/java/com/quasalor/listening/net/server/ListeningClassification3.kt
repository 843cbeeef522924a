/*
 * Pairs a string id with a display name.
 */
package com.quasalor.listening.net.server

import androidx.annotation.Keep

@Keep
data class ListeningClassification3(
    val id: String,
    val name: String
)
