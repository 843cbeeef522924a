/*
 * Restores an unpacked backup in place. Settings from config.json go into several MMKV stores.
 * Five LitePal tables are wiped and refilled from their JSON lists. WordTable's learned, collected
 * and simple flags are cleared and then set again from three word-id lists. The steps run in a
 * fixed order with no transaction, so an exception from a missing file or key stops the restore
 * with the earlier steps already written.
 */
package com.lorvato.renviro.backup.restore

import android.content.ContentValues
import app.config.getAppConfigStore
import app.storage.StudyConfigStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.database.tables.BatchTable
import com.lorvato.renviro.database.tables.CleanUpRecordTable
import com.lorvato.renviro.database.tables.LearningDataTable
import com.lorvato.renviro.database.tables.SummaryTable
import com.lorvato.renviro.database.tables.TodayTaskTable
import com.lorvato.renviro.database.tables.WordTable
import org.json.JSONObject
import org.litepal.LitePal
import java.io.File

/**
 * 从解压目录中的备份文件恢复数据
 */
@Throws(
    Exception::class
)
/**
 * unzipDir must hold config.json, the five table files and the three word-id lists; a missing file
 * makes readText throw, and the exception propagates to the caller.
 */
fun restoreFromConfig(unzipDir: File): File {
    val file = File(unzipDir, "config.json")
    val jsonStr = file.readText()
    // getString, getInt and getBoolean throw JSONException when a key is absent or has the wrong
    // type, so a backup lacking one of these keys stops the restore partway through the settings,
    // leaving the keys encoded before it already changed.
    val jsonObject = JSONObject(jsonStr)
    //恢复主界面ui部分
    MMKV.mmkvWithID("target_config").encode("target", jsonObject.getString("target"))
    MMKV.mmkvWithID("target_config").encode("daily_num", jsonObject.getInt("daily_num"))
    //恢复设置部分
    getAppConfigStore().encode("is_error_vibrate", jsonObject.getBoolean("is_error_vibrate"))
    getAppConfigStore()
        .encode("answer_item_click_sound", jsonObject.getBoolean("answer_item_click_sound"))
    getAppConfigStore()
        .encode("text_click_search_word", jsonObject.getBoolean("text_click_search_word"))
    MMKV.mmkvWithID("dict_voice_config").encode("audio_play_type", jsonObject.getInt("audio_play_type"))
    MMKV.mmkvWithID("dict_voice_config").encode("is_auto_pronounce", jsonObject.getBoolean("is_auto_pronounce"))
    //恢复复习设置部分
    StudyConfigStorage.getStorage().encode("ReviewTimes", jsonObject.getInt("ReviewTimes"))
    StudyConfigStorage.getStorage().encode("intervalBeforeReview_1", jsonObject.getInt("intervalBeforeReview_1"))
    StudyConfigStorage.getStorage().encode("intervalBeforeReview_2", jsonObject.getInt("intervalBeforeReview_2"))
    StudyConfigStorage.getStorage().encode("intervalBeforeReview_3", jsonObject.getInt("intervalBeforeReview_3"))
    StudyConfigStorage.getStorage().encode("intervalBeforeReview_4", jsonObject.getInt("intervalBeforeReview_4"))
    StudyConfigStorage.getStorage().encode("intervalBeforeReview_5", jsonObject.getInt("intervalBeforeReview_5"))
    StudyConfigStorage.getStorage().encode("isRecollectInLearn", jsonObject.getBoolean("isRecollectInLearn"))
    StudyConfigStorage.getStorage().encode("isSpellInLearn", jsonObject.getBoolean("isSpellInLearn"))
    StudyConfigStorage.getStorage().encode("isSelectChineseInLearn", jsonObject.getBoolean("isSelectChineseInLearn"))
    StudyConfigStorage.getStorage().encode("isSelectWordInLearn", jsonObject.getBoolean("isSelectWordInLearn"))
    StudyConfigStorage.getStorage().encode("isSelectByVoiceInLearn", jsonObject.getBoolean("isSelectByVoiceInLearn"))
    StudyConfigStorage.getStorage().encode("isRecollectInReview", jsonObject.getBoolean("isRecollectInReview"))
    StudyConfigStorage.getStorage().encode("isSpellInReview", jsonObject.getBoolean("isSpellInReview"))
    StudyConfigStorage.getStorage().encode("isSelectChineseInReview", jsonObject.getBoolean("isSelectChineseInReview"))
    StudyConfigStorage.getStorage().encode("isSelectWordInReview", jsonObject.getBoolean("isSelectWordInReview"))
    StudyConfigStorage.getStorage().encode("isSelectByVoiceInReview", jsonObject.getBoolean("isSelectByVoiceInReview"))
    //恢复LearningDataTable部分
    val file2 = File(unzipDir, "LearningDataTable.json")
    // The table is emptied before its JSON file is read and parsed, so a missing or malformed
    // LearningDataTable.json leaves the table empty when the exception propagates.
    LitePal.deleteAll(LearningDataTable::class.java)
    // The anonymous TypeToken subclass keeps the generic List<LearningDataTable> type at runtime,
    // so Gson builds entity objects rather than maps.
    val type1 = object : TypeToken<List<LearningDataTable>>() {}.type
    val list1: List<LearningDataTable> = Gson().fromJson(file2.readText(), type1)
    for (learningDataTable in list1) {
        // clearSavedState makes LitePal treat the object as unsaved, so save() inserts a new row
        // instead of updating the row whose id came in from the JSON.
        learningDataTable.clearSavedState()
        learningDataTable.save()
    }
    //恢复BatchTable部分
    val file3 = File(unzipDir, "BatchTable.json")
    // This uses the same delete, parse and insert order as LearningDataTable, and so do the three
    // tables below.
    LitePal.deleteAll(
        BatchTable::class.java
    )
    val type2 = object : TypeToken<List<BatchTable>>() {}.type
    val list2: List<BatchTable> = Gson().fromJson(file3.readText(), type2)
    for (batchTable in list2) {
        batchTable.clearSavedState()
        batchTable.save()
    }
    //恢复SummaryTable部分
    val file4 = File(unzipDir, "SummaryTable.json")
    LitePal.deleteAll(
        SummaryTable::class.java
    )
    val type3 = object : TypeToken<List<SummaryTable>>() {}.type
    val list3: List<SummaryTable> = Gson().fromJson(file4.readText(), type3)
    for (summaryTable in list3) {
        summaryTable.clearSavedState()
        summaryTable.save()
    }
    //恢复TodayTaskTable部分
    val file5 = File(unzipDir, "TodayTaskTable.json")
    LitePal.deleteAll(
        TodayTaskTable::class.java
    )
    val type4 = object : TypeToken<List<TodayTaskTable>>() {}.type
    val list4: List<TodayTaskTable> = Gson().fromJson(file5.readText(), type4)
    for (todayTaskTable in list4) {
        todayTaskTable.clearSavedState()
        todayTaskTable.save()
    }
    //恢复CleanUpRecordTable部分
    val file6 = File(unzipDir, "CleanUpRecordTable.json")
    LitePal.deleteAll(
        CleanUpRecordTable::class.java
    )
    val type5 = object : TypeToken<List<CleanUpRecordTable>>() {}.type
    val list5: List<CleanUpRecordTable> = Gson().fromJson(file6.readText(), type5)
    for (cleanUpRecordTable in list5) {
        cleanUpRecordTable.clearSavedState()
        cleanUpRecordTable.save()
    }
    //恢复单词文件部分
    val contentValuesClearAll = ContentValues()
    contentValuesClearAll.put("islearned", "0")
    contentValuesClearAll.put("iscollect", "0")
    contentValuesClearAll.put("issimple", "0")
    LitePal.updateAll(WordTable::class.java, contentValuesClearAll) //清空所有学习记录
    //恢复WordTable部分
    val file7 = File(unzipDir, "learned_words.json")
    // learned_words.json holds wordid strings. Each one is looked up and, when found, gets
    // isLearned set to 1 and is written back by its own row id. A repeated id just sets the same
    // flag again.
    val type6 = object : TypeToken<List<String>>() {}.type
    val list6: List<String> = Gson().fromJson(file7.readText(), type6)
    for (wordid in list6) {
        val wordTable1 =
            LitePal.where("wordid = ? ", wordid).findFirst(WordTable::class.java)
        wordTable1?.run {
            isLearned = 1
            update(wordTable1.id.toLong())
        }
    }
    // This is the same lookup and update as the learned list, but it sets isCollect.
    val file8 = File(unzipDir, "collect_words.json")
    val type7 = object : TypeToken<List<String>>() {}.type
    val list7: List<String> = Gson().fromJson(file8.readText(), type7)
    for (wordid in list7) {
        val wordTable1 =
            LitePal.where("wordid = ? ", wordid).findFirst(WordTable::class.java)
        wordTable1?.run {
            isCollect = 1
            update(wordTable1.id.toLong())
        }
    }
    // This is the same lookup and update again, setting isSimple.
    val file9 = File(unzipDir, "simple_words.json")
    val type8 = object : TypeToken<List<String>>() {}.type
    val list8: List<String> = Gson().fromJson(file9.readText(), type8)
    for (wordid in list8) {
        val wordTable1 =
            LitePal.where("wordid = ? ", wordid).findFirst(WordTable::class.java)
        wordTable1?.run {
            isSimple = 1
            update(wordTable1.id.toLong())
        }
    }
    // The result is the File handle for simple_words.json inside unzipDir, not a newly created
    // file.
    return file9
}
