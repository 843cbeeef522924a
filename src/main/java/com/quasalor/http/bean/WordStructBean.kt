/*
 * Gson model of a word's breakdown: the word, its derivation, its structure and an explanation,
 * all declared non-null.
 */
package com.quasalor.http.bean

import com.google.gson.annotations.SerializedName

data class WordStructBean(

    @SerializedName("word")
    val word: String,

    @SerializedName("derive")
    val derive: String,

    @SerializedName("structure")
    val structure: String,

    @SerializedName("explanation")
    val explanation: String

)
