/*
 * Carries the details of one word as parsed by Gson: its inflected forms, UK and US phonetic
 * marks, a full meaning and a list of typed meanings. Fields that may be missing from the JSON are
 * nullable, and toSoundMark turns the phonetic marks into display strings.
 */
package com.quasalor.http.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class WordDetailsInfo(
    @SerializedName("comparative_degree")
    val comparativeDegree: String?,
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
    @SerializedName("full_meaning")
    val fullMeaning: String,
    @SerializedName("uk")
    val uk: String?,
    @SerializedName("us")
    val us: String?,
    @SerializedName("word")
    val word: String,
    @SerializedName("meanings")
    val meanings: List<Data>,
) : Serializable {

    /**
     * Removes every slash, not only the outer ones, so "/test/" becomes "test". A null mark
     * becomes "". The first value is UK and the second is US.
     */
    fun toSoundMark(): Pair<String, String> {
        return Pair(uk?.replace("/","") ?: "", us?.replace("/","") ?: "")
    }


    /**
     * This must also be Serializable, or Java serialization of the outer object's meanings list
     * fails.
     */
    @Keep
    data class Data(
        @SerializedName("type")
        val type: String,
        @SerializedName("trs")
        val trs: List<String>,
        @SerializedName("highlight")
        val highlight: List<String>?
    ) : Serializable
}
