/*
 * Holds a dictionary entry that Gson maps from JSON, with inflected forms, UK and US phonetics and
 * short translations grouped by type. Two helpers turn these fields into display text.
 */
package com.quasalor.http.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class WordSearchInfo(
    @SerializedName("comparative_degree")
    val comparativeDegree: String?,
    @SerializedName("exam_type")
    val examType: String?,
    @SerializedName("past_participle")
    val pastParticiple: String?,
    @SerializedName("past_tense")
    val pastTense: String?,
    @SerializedName("plural_form")
    val pluralForm: String?,
    @SerializedName("present_participle")
    val presentParticiple: String?,
    @SerializedName("superlative_degree")
    val superlativeDegree: String?,
    @SerializedName("thirdpersonsingular")
    val thirdPersonSingular: String?,
    @SerializedName("uk")
    val uk: String?,
    @SerializedName("us")
    val us: String?,
    @SerializedName("word")
    val word: String,
    @SerializedName("short_trs")
    val shortTrs: List<Data>?,
) : Serializable {
    /**
     * Also Serializable, because Java serialization of the outer object writes every element of
     * shortTrs and fails on one that is not serializable.
     */
    @Keep
    data class Data(
        val type: String,
        val trs: List<String>
    ) : Serializable


    /**
     * Puts one entry per line, so [n. to a, b; v. to c] gives n.a；b, then a newline, then v.c. A
     * null shortTrs gives an empty string.
     */
    fun shortTrsToString(): String {
        return shortTrs?.joinToString(separator = "\n") {
            it.type + it.trs.joinToString("；")
        } ?: ""
    }

    /**
     * Returns the UK phonetic first and the US one second, with every slash removed, so /wɜːd/
     * becomes wɜːd. A null phonetic becomes an empty string.
     */
    fun toSoundMark(): Pair<String, String> {
        return Pair(uk?.replace("/", "") ?: "", us?.replace("/", "") ?: "")
    }

    companion object {
        /** One entry of shortTrsToString: the type, then its translations joined by a full-width semicolon. */
        @JvmStatic
        fun formatShortTr(it: Data): String = it.type + it.trs.joinToString("；")
    }
}
