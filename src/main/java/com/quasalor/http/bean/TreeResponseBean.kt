/*
 * Describes a JSON tree for Gson to deserialize: four nested levels each pair a "key" string with
 * a "content" list of the level below, ending in word entries. The SerializedName annotations map
 * the JSON field names onto the Kotlin properties.
 */
package com.quasalor.http.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TreeResponseBean(
    @SerializedName("content")
    val contentList: List<Classification2>,
    @SerializedName("key")
    val key: String
) {
    @Keep
    data class Classification2(
        @SerializedName("content")
        val contentList: List<PIEetymology>,
        @SerializedName("key")
        val key: String
    ) {
        @Keep
        data class PIEetymology(
            @SerializedName("content")
            val contentList: List<DerivedWord>,
            @SerializedName("key")
            val key: String,
            @SerializedName("chinese_meaning")
            val chineseMeaning: String?
        ) {
            @Keep
            data class DerivedWord(
                @SerializedName("content")
                val contentList: List<WordBean>,
                @SerializedName("key")
                val key: String,
                @SerializedName("has_next")
                val hasNext: Boolean
            ) {
                /**
                 * Leaf entry with no content list of its own; trs is its only nullable field.
                 */
                @Keep
                data class WordBean(
                    @SerializedName("id")
                    val id: Int,
                    @SerializedName("word")
                    val word: String,
                    @SerializedName("pie_etymology")
                    val PIE_etymology: String,
                    @SerializedName("derived_word_root")
                    val derived_word_root: String,
                    @SerializedName("trs")
                    val trs: String?
                )
            }
        }
    }
}
