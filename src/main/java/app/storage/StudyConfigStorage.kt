/*
 * Names the MMKV store that holds the study settings and reads each setting with its fallback
 * default; these are the keys StudyConfigMigrator writes and logs.
 */
package app.storage

import com.tencent.mmkv.MMKV

object StudyConfigStorage {
    /**
     * Looks the store up by its ID on every call. Writers such as StudyConfigMigrator and all
     * readers must use this same ID to see each other's values.
     */
    fun getStorage(): MMKV {
        return MMKV.mmkvWithID("study_config")
    }

    // Review algorithm: how many reviews, the interval before each, and which steps the learn and
    // review stages use. Defaults as OldAppDataMigrator reads them.
    fun reviewTimes() = getStorage().decodeInt("ReviewTimes", 4)
    /**
     * Each interval default equals its position when the key was never written: interval1 gives 1,
     * and so on up to interval5, which gives 5.
     */
    fun interval1() = getStorage().decodeInt("intervalBeforeReview_1", 1)
    fun interval2() = getStorage().decodeInt("intervalBeforeReview_2", 2)
    fun interval3() = getStorage().decodeInt("intervalBeforeReview_3", 3)
    fun interval4() = getStorage().decodeInt("intervalBeforeReview_4", 4)
    fun interval5() = getStorage().decodeInt("intervalBeforeReview_5", 5)
    fun isRecollectInLearn() = getStorage().decodeBool("isRecollectInLearn", false)
    fun isSpellInLearn() = getStorage().decodeBool("isSpellInLearn", false)
    fun isSelectChineseInLearn() = getStorage().decodeBool("isSelectChineseInLearn", true)
    fun isSelectWordInLearn() = getStorage().decodeBool("isSelectWordInLearn", true)
    fun isSelectByVoiceInLearn() = getStorage().decodeBool("isSelectByVoiceInLearn", false)
    fun isRecollectInReview() = getStorage().decodeBool("isRecollectInReview", true)
    fun isSpellInReview() = getStorage().decodeBool("isSpellInReview", false)
    fun isSelectChineseInReview() = getStorage().decodeBool("isSelectChineseInReview", true)
    fun isSelectWordInReview() = getStorage().decodeBool("isSelectWordInReview", false)
    fun isSelectByVoiceInReview() = getStorage().decodeBool("isSelectByVoiceInReview", false)
}
