/*
 * Tags a learning item as an offline word, an online word or a phrase; Serializable so fragments
 * can read it back from their "word" argument.
 */
package com.lorvato.renviro.module.learningnew.bean

import com.quasalor.http.bean.WordDetailsInfo
import com.lorvato.renviro.data.bean.WordData
import java.io.Serializable

sealed class Details: Serializable {

    data class OfflineWordInfo(val data: WordData) : Details(), Serializable
    data class OnlineWordInfo(val data: WordDetailsInfo) : Details(), Serializable
    data class PhraseData(val data: WordData) : Details(), Serializable
}
