/*
 * An immutable word record, whose data class equality compares list, word and wordId.
 */
package com.lorvato.renviro.module.main.review

data class WordInfoItem(val list: Int, val word: String, val wordId: String)
