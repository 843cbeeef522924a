package com.lorvato.renviro.data.bean

import java.io.Serializable

/**
 * 词条信息
 * @property isWord Boolean
 * @property isLearned Boolean
 * @property isSimple Boolean
 * @property isCollect Boolean
 * @property wordId String
 * @property word String
 * @property soundMark String
 * @property fullMeaning String
 * @property keyMeaning String
 * @property classification1 String
 * @property classification2 String
 * @property etymology String
 * @property etymologyTrans String
 * @property rootVariant String 词根变体
 */
data class WordData(
    val isWord:Boolean,
    val isLearned: Boolean,
    val isSimple: Boolean,
    val isCollect: Boolean,
    val wordId: String,
    val word: String,
    val soundMark: String,
    val fullMeaning: String,
    val keyMeaning: String,
    val classification1: String,
    val classification2: String,
    val etymology: String,
    val etymologyTrans: String,
    val rootVariant: String
):Serializable
