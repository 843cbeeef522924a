/*
 * Holds word-root data mapped from JSON by Gson: a top-level explanation and structure, plus a
 * list of root entries that each carry a derived root, its PIE etymology and its meaning.
 */
package com.quasalor.http.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WordRootsRequestBean(

    @SerializedName("explaination")
    val explanation: String,

    @SerializedName("list")
    val list: List<Data>,

    @SerializedName("structure")
    val structure: String

) {
    @Keep
    data class Data(
        @SerializedName("derived_word_root")
        val derivedWordRoot: String,
        @SerializedName("pie_etymology")
        val pieEtymology: String,
        @SerializedName("meaning")
        val meaning: String
    )
}
