package com.lorvato.renviro.module.main.data

/**
 * One word of a list in the statistics sheet: the counts of its learn and review rounds (null or
 * empty when that round has not come yet) and their sum.
 */
class WordItem {
    @JvmField var word: String = ""
    @JvmField var wordId: String = ""
    @JvmField var firstCount: String? = null
    @JvmField var secondCount: String? = null
    @JvmField var thirdCount: String? = null
    @JvmField var fourthCount: String? = null
    @JvmField var fifthCount: String? = null
    @JvmField var sixthCount: String? = null
    @JvmField var totalCount: Int = 0

    /** The older statistics dialog's sort keys: the learn round's count and the total. */
    val num: Int get() = firstCount?.toIntOrNull() ?: 0
    val sum: Int get() = totalCount
}
