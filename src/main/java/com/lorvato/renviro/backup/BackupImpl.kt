/*
 * Builds a zip backup of the app's study settings and learning records. getBackupFilePath clears
 * the external "backup" folder and writes one JSON file per source into a "data_cache" subfolder:
 * a settings map, several LitePal tables and three lists of word ids. It then packs every file of
 * that folder into backup.zip, deletes the folder and returns the zip's absolute path. All JSON
 * goes through the single Gson instance from getGson. Files are rebuilt on each call, so any
 * earlier backup.zip in that folder is removed.
 */
package com.lorvato.renviro.backup

import android.content.Context
import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.database.tables.BatchTable
import com.lorvato.renviro.database.tables.CleanUpRecordTable
import com.lorvato.renviro.database.tables.LearningDataTable
import com.lorvato.renviro.database.tables.SummaryTable
import com.lorvato.renviro.database.tables.TodayTaskTable
import com.lorvato.renviro.database.tables.WordTable
import com.lorvato.renviro.manager.DictVoiceManager
import app.config.getAppConfigStore
import app.storage.StudyConfigStorage
import session.TargetBookStore
import app.log2.Logger
import org.litepal.LitePal
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object BackupImpl {
    /**
     * Built only on first use. Pretty printing makes the output indented. serializeNulls keeps
     * null fields as JSON null rather than dropping the key, so every listed key appears in each
     * object.
     */
    private val gsonLazy = lazy {
        GsonBuilder().setPrettyPrinting().serializeNulls().create()
    }

    fun getGson() = gsonLazy.value

    // Deletes the file or directory tree and logs whether it succeeded.
    fun deleteRecursivelyWithLog(file: File) {
        if (file.exists()) {
            Logger.logDebug("deleteRecursively: " + file.deleteRecursively())
        }
    }

    suspend fun getBackupFilePath(context: Context): String? {
        // The !! turns a null result (external storage unavailable) into an exception thrown
        // before the try block below, so it reaches the caller instead of producing a null return.
        val backupRoot = context.getExternalFilesDir("backup")!!

        // Clears the whole backup root, including the previous backup.zip and cache folder, so
        // each run starts from an empty directory.
        if (backupRoot.exists()) deleteRecursivelyWithLog(backupRoot)

        val backupCacheDir = File(backupRoot, "data_cache")
        val backupFile = File(backupRoot, "backup.zip")

        if (backupFile.exists()) {
            backupFile.delete()
        }

        if (backupCacheDir.exists()) {
            deleteRecursivelyWithLog(backupCacheDir)
        }
        // The cache folder must exist again before any writeText below, since writeText does not
        // create parent directories.
        backupCacheDir.mkdirs()

        val currentSettingsFile = File(backupCacheDir, "config.json")
        if (currentSettingsFile.exists()) currentSettingsFile.delete()
        // Setting keys without a stored value fall back to true through decodeBool's default, so a
        // never-changed switch is recorded as true. Trailing commas in mapOf are allowed and add
        // no entry.
        currentSettingsFile.writeText(
            getGson().toJson(
                mapOf(
                    "target" to TargetBookStore.getTarget(),
                    "daily_num" to TargetBookStore.getDailyNum(),
                    "is_error_vibrate" to getAppConfigStore()
                        .decodeBool("is_error_vibrate", true),
                    "answer_item_click_sound" to getAppConfigStore()
                        .decodeBool("answer_item_click_sound", true),
                    "text_click_search_word" to getAppConfigStore()
                        .decodeBool("text_click_search_word", true),
                    "audio_play_type" to DictVoiceManager.getAudioPlayType(),
                    "is_auto_pronounce" to MMKV.mmkvWithID("dict_voice_config").decodeBool(
                        "is_auto_pronounce",
                        true
                    ),
                    "ReviewTimes" to StudyConfigStorage.reviewTimes(),
                    "intervalBeforeReview_1" to StudyConfigStorage.interval1(),
                    "intervalBeforeReview_2" to StudyConfigStorage.interval2(),
                    "intervalBeforeReview_3" to StudyConfigStorage.interval3(),
                    "intervalBeforeReview_4" to StudyConfigStorage.interval4(),
                    "intervalBeforeReview_5" to StudyConfigStorage.interval5(),
                    "isRecollectInLearn" to StudyConfigStorage.isRecollectInLearn(),
                    "isSpellInLearn" to StudyConfigStorage.isSpellInLearn(),
                    "isSelectChineseInLearn" to StudyConfigStorage.isSelectChineseInLearn(),
                    "isSelectWordInLearn" to StudyConfigStorage.isSelectWordInLearn(),
                    "isSelectByVoiceInLearn" to StudyConfigStorage.isSelectByVoiceInLearn(),
                    "isRecollectInReview" to StudyConfigStorage.isRecollectInReview(),
                    "isSpellInReview" to StudyConfigStorage.isSpellInReview(),
                    "isSelectChineseInReview" to StudyConfigStorage.isSelectChineseInReview(),
                    "isSelectWordInReview" to StudyConfigStorage.isSelectWordInReview(),
                    "isSelectByVoiceInReview" to StudyConfigStorage.isSelectByVoiceInReview(),
                )
            )
        )

        val learningDataTableFile = File(backupCacheDir, "LearningDataTable.json")
        if (learningDataTableFile.exists()) learningDataTableFile.delete()
        // Fields are copied into maps explicitly, so only the listed columns reach the JSON. Any
        // other property of the entity, such as a LitePal id, is left out.
        val learningDataTableCacheList =
            LitePal.findAll(LearningDataTable::class.java).toMutableList()
        val learningDataTableCacheResult = mutableListOf<Map<String, Any?>>()
        learningDataTableCacheList.forEach {
            learningDataTableCacheResult.add(
                mapOf(
                    "wordId" to it.wordId,
                    "list" to it.list,
                    "reviewTimes" to it.reviewTimes,
                    "simple" to it.simple,
                    "collect" to it.collect,
                    "learnDate" to it.learnDate,
                    "learnWrong" to it.learnWrong,
                    "reviewDate1" to it.reviewDate1,
                    "reviewWrong1" to it.reviewWrong1,
                    "reviewDate2" to it.reviewDate2,
                    "reviewWrong2" to it.reviewWrong2,
                    "reviewDate3" to it.reviewDate3,
                    "reviewWrong3" to it.reviewWrong3,
                    "reviewDate4" to it.reviewDate4,
                    "reviewWrong4" to it.reviewWrong4,
                    "reviewDate5" to it.reviewDate5,
                    "reviewWrong5" to it.reviewWrong5
                )
            )
        }
        // An empty table yields "[]", so the file is always written and always ends up in the zip.
        learningDataTableFile.writeText(getGson().toJson(learningDataTableCacheResult))

        val batchTable = File(backupCacheDir, "BatchTable.json")
        if (batchTable.exists()) batchTable.delete()
        // Each row becomes an object holding only wordId and type.
        val videoHistoryTableCacheList = LitePal.findAll(BatchTable::class.java).toMutableList()
        val videoHistoryTableCacheResult = mutableListOf<Map<String, Any?>>()
        videoHistoryTableCacheList.forEach {
            videoHistoryTableCacheResult.add(
                mapOf(
                    "wordId" to it.wordId,
                    "type" to it.type
                )
            )
        }
        batchTable.writeText(getGson().toJson(videoHistoryTableCacheResult))

        val summaryTable = File(backupCacheDir, "SummaryTable.json")
        if (summaryTable.exists()) summaryTable.delete()
        // Same shape as the previous table: one object with wordId and type per row.
        val summaryTableCacheList = LitePal.findAll(SummaryTable::class.java).toMutableList()
        val summaryTableCacheResult = mutableListOf<Map<String, Any?>>()
        summaryTableCacheList.forEach {
            summaryTableCacheResult.add(
                mapOf(
                    "wordId" to it.wordId,
                    "type" to it.type
                )
            )
        }
        summaryTable.writeText(getGson().toJson(summaryTableCacheResult))

        val todayTasksTable = File(backupCacheDir, "TodayTaskTable.json")
        if (todayTasksTable.exists()) todayTasksTable.delete()
        // Only wordId is kept, so each row becomes a one-key object like {"wordId": 5}.
        val todayTaskTableCacheList = LitePal.findAll(TodayTaskTable::class.java).toMutableList()
        val todayTaskTableCacheResult = mutableListOf<Map<String, Any?>>()
        todayTaskTableCacheList.forEach {
            todayTaskTableCacheResult.add(
                mapOf(
                    "wordId" to it.wordId
                )
            )
        }
        todayTasksTable.writeText(getGson().toJson(todayTaskTableCacheResult))

        val cleanUpRecord = File(backupCacheDir, "CleanUpRecordTable.json")
        if (cleanUpRecord.exists()) cleanUpRecord.delete()
        // Records keep only date and stage.
        val cleanUpRecordTableCacheList =
            LitePal.findAll(CleanUpRecordTable::class.java).toMutableList()
        val cleanUpRecordTableCacheResult = mutableListOf<Map<String, Any?>>()
        cleanUpRecordTableCacheList.forEach {
            cleanUpRecordTableCacheResult.add(
                mapOf(
                    "date" to it.date,
                    "stage" to it.stage,
                )
            )
        }
        cleanUpRecord.writeText(getGson().toJson(cleanUpRecordTableCacheResult))

        val learnedWords = File(backupCacheDir, "learned_words.json")
        if (learnedWords.exists()) learnedWords.delete()
        // Only the wordid column is selected, so other fields of the returned WordTable objects
        // are left at their defaults and just wordId is read. The flag is matched as the string
        // "1".
        val learnedWordsCacheList =
            LitePal.select("wordid").where("islearned = ? ", "1").find(WordTable::class.java)
                .toMutableList()
        // Stores bare ids, so the file is a flat array such as [12, 57] rather than an array of
        // objects.
        val learnedWordsCacheResult = mutableListOf<Any?>()
        learnedWordsCacheList.forEach {
            learnedWordsCacheResult.add(it.wordId)
        }
        learnedWords.writeText(getGson().toJson(learnedWordsCacheResult))

        val collectWords = File(backupCacheDir, "collect_words.json")
        if (collectWords.exists()) collectWords.delete()
        // Same query as the learned list, filtered on iscollect instead.
        val collectWordsCacheList =
            LitePal.select("wordid").where("iscollect = ? ", "1").find(WordTable::class.java)
                .toMutableList()
        val collectWordsCacheResult = mutableListOf<Any?>()
        collectWordsCacheList.forEach {
            collectWordsCacheResult.add(it.wordId)
        }
        collectWords.writeText(getGson().toJson(collectWordsCacheResult))

        val simpleWords = File(backupCacheDir, "simple_words.json")
        if (simpleWords.exists()) simpleWords.delete()
        // Same query again, filtered on issimple.
        val simpleWordsCacheList =
            LitePal.select("wordid").where("issimple = ? ", "1").find(WordTable::class.java)
                .toMutableList()
        val simpleWordsCacheResult = mutableListOf<Any?>()
        simpleWordsCacheList.forEach {
            simpleWordsCacheResult.add(it.wordId)
        }
        simpleWords.writeText(getGson().toJson(simpleWordsCacheResult))

        // Only the zipping step is guarded. An exception from any JSON write above propagates
        // instead of returning null.
        return try {
            // use closes the stream, which writes the zip's central directory; the archive is only
            // complete after this block exits, so the cleanup and return come after it.
            ZipOutputStream(FileOutputStream(backupFile)).use { zipOut ->
                backupCacheDir.walkTopDown().forEach { file ->
                    if (file.isFile) {
                        // walkTopDown also yields the cache folder itself, which the isFile check
                        // skips. Relativizing against the cache folder gives entry names like
                        // "config.json", so the zip has no data_cache prefix.
                        val relativePath = backupCacheDir.toPath().relativize(file.toPath())
                            .toString()
                        val zipEntry = ZipEntry(relativePath)
                        // Each entry must be opened before its bytes are written and closed before
                        // the next putNextEntry.
                        zipOut.putNextEntry(zipEntry)
                        file.inputStream().use { inputStream ->
                            val buffer = ByteArray(8192)
                            var n: Int
                            // read returns -1 at end of stream, which ends the loop. Each pass
                            // writes only the n bytes actually read, so a final partial buffer is
                            // not padded.
                            while (inputStream.read(buffer).also { n = it } >= 0) {
                                zipOut.write(buffer, 0, n)
                            }
                        }
                        zipOut.closeEntry()
                    }
                }
            }
            // Runs only after a successful zip, leaving backup.zip as the sole content of the
            // backup folder.
            deleteRecursivelyWithLog(backupCacheDir)
            backupFile.absolutePath
        } catch (e: Exception) {
            // Any failure while zipping returns null. The cache folder and a partly written
            // backup.zip stay on disk until the next call clears the backup folder.
            null
        }
    }
}
