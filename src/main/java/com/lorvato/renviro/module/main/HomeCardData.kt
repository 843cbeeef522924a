/*
 * Holds the display fields of one home-page book card, and is Serializable.
 */
package com.lorvato.renviro.module.main

import java.io.Serializable

data class HomeCardData(
    val id: String,
    val name: String,
    val wordCount: Int,
    val cover: String,
    val bgImg: String,
    val payStatus: Int
) : Serializable
