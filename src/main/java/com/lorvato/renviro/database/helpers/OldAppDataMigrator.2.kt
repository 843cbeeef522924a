package com.lorvato.renviro.database.helpers

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.db.book.BookAlgorithm
import app.db.book.CleanUpRecord
import app.db.book.LearningData
import app.db.book.SummaryEntity
import app.db.book.TodayTaskEntity
import app.db.entity.CollectWordEntity
import app.db.entity.SimpleWordEntity
import app.functional.DualArgSuspendAction
import app.log2.Logger
import app.storage.StudyConfigStorage
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.book.table.BatchTable
import com.quasalor.db.global.GlobalVocabularyDataBase
import com.lorvato.renviro.module.book.BookSelectCallback
import com.lorvato.renviro.module.fix.ConditionalPlayerTask
import com.lorvato.renviro.module.fix.MigrateProgressUpdater
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OldAppDataMigrator {


    /**
     * Runs the migration off the main thread. The callback fires only on failure; success reports
     * nothing through it.
     */
    suspend fun migrate(
        ctx: Context,
        playerTask: ConditionalPlayerTask,
        bookCallback: BookSelectCallback,
        progressUpdater: MigrateProgressUpdater,
        callback: DualArgSuspendAction
    ) {
        try {
            withContext(Dispatchers.IO) {
                progressUpdater.update("正在删除用户非活跃数据，这个过程需要十几到几十秒...")

                if (!migrateDBData(
                        ctx,
                        bookCallback(ctx) as BookDataBase,
                    )
                ) {
                    // A bare Exception has no message, so the failure callback falls back to the
                    // retry hint as its second argument.
                    throw Exception()
                }
            }
        } catch (e: Exception) {
            // The failure callback is switched to the main dispatcher, so it can touch UI state.
            withContext(Dispatchers.Main) {
                /**
                 * 失败时的后处理操作
                 */
                callback.invoke("迁移失败了", e.message ?: "您可以尝试重试一次")
            }
        }
    }

    /**
     * Converts any exception from the background work into false after logging it. The caller
     * learns only success or failure, not the cause.
     */
    suspend private fun migrateDBData(
        ctx: Context, baseDB: BookDataBase
    ): Boolean {
        var result = false
        try {
            withContext(Dispatchers.IO) {
                migrateDbDataInBackground(ctx, baseDB)
                // Set only when migrateDbDataInBackground returns without throwing.
                result = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logError(message = (e.message ?: ""))
        }
        return result
    }


    private suspend fun writeBookAlgorithmData(baseDB: BookDataBase) {
        val dao = baseDB.getBookAlgorithmDao()
        // Clearing first means that, after this call, the table holds only the single row inserted
        // below.
        dao.deleteAll()
        // Keys absent from storage fall back to these defaults: 4 review times and intervals 1 to
        // 5 for the five review stages.
        val reviewTime = StudyConfigStorage.getStorage().decodeInt("ReviewTimes", 4)
        val interval1 = StudyConfigStorage.getStorage().decodeInt("intervalBeforeReview_1", 1)
        val interval2 = StudyConfigStorage.getStorage().decodeInt("intervalBeforeReview_2", 2)
        val interval3 = StudyConfigStorage.getStorage().decodeInt("intervalBeforeReview_3", 3)
        val interval4 = StudyConfigStorage.getStorage().decodeInt("intervalBeforeReview_4", 4)
        val interval5 = StudyConfigStorage.getStorage().decodeInt("intervalBeforeReview_5", 5)
        val ricollectInLearning =
            StudyConfigStorage.getStorage().decodeBool("isRecollectInLearn", false)
        val spellInLearning = StudyConfigStorage.getStorage().decodeBool("isSpellInLearn", false)
        val chooseInLearning =
            StudyConfigStorage.getStorage().decodeBool("isSelectChineseInLearn", true)
        val chooseEnglishInLearning =
            StudyConfigStorage.getStorage().decodeBool("isSelectWordInLearn", true)
        // No default is passed here, so the storage's own default for a missing key applies.
        val chooseByVoiceInLearning =
            StudyConfigStorage.getStorage().decodeBool("isSelectByVoiceInLearn")
        val recollectInReview =
            StudyConfigStorage.getStorage().decodeBool("isRecollectInReview", true)
        val spellInReview = StudyConfigStorage.getStorage().decodeBool("isSpellInReview", false)
        val chooseInReview =
            StudyConfigStorage.getStorage().decodeBool("isSelectChineseInReview", true)
        val chooseEnglishInReview =
            StudyConfigStorage.getStorage().decodeBool("isSelectWordInReview", false)
        val chooseByVoiceInReview =
            StudyConfigStorage.getStorage().decodeBool("isSelectByVoiceInReview")
        dao.insertBookAlgorithm(
            BookAlgorithm(
                reviewTime = reviewTime,
                intervalBeforeReview_1 = interval1,
                intervalBeforeReview_2 = interval2,
                intervalBeforeReview_3 = interval3,
                intervalBeforeReview_4 = interval4,
                intervalBeforeReview_5 = interval5,
                isRecollectInLearn = ricollectInLearning,
                isSelectChineseInLearn = chooseInLearning,
                isSelectWordInLearn = chooseEnglishInLearning,
                isSpellInLearn = spellInLearning,
                isSelectByVoiceInLearn = chooseByVoiceInLearning,
                isRecollectInReview = recollectInReview,
                isSelectChineseInReview = chooseInReview,
                isSelectWordInReview = chooseEnglishInReview,
                isSpellInReview = spellInReview,
                isSelectByVoiceInReview = chooseByVoiceInReview,
            )
        )
    }

    /**
     * Same contract as migrateDBData: true only if the background write completes without
     * throwing, otherwise it logs and returns false.
     */
    private suspend fun writeDbToRoom(
        ctx: Context,
        newFilePrefix: String,
        totalFileName: String,
        callback: DualArgSuspendAction
    ): Boolean {
        var result = false
        try {
            withContext(Dispatchers.IO) {
                writeDbToRoomInBackground(newFilePrefix, ctx, totalFileName, callback)
                result = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logError(message = (e.message ?: ""))
        }
        return result
    }

    /**
     * Disk deletion runs on the IO dispatcher, so callers may invoke this from the main thread.
     */
    suspend fun deleteOldFile(ctx: Context) {
        withContext(Dispatchers.IO) {
            deleteOldFileFromDisk(ctx)
        }
    }

    private suspend fun migrateTodayTaskTable(
        baseDb: BookDataBase, db: SQLiteDatabase
    ): Boolean {
        var result = false
        try {
            val dao1 = baseDb.getWordDao()
            val dao2 = baseDb.getTodayTaskDao()
            val cursor2 = db.rawQuery("select * from todaytasktable;", null)
            while (cursor2.moveToNext()) {
                val id = cursor2.getString(cursor2.getColumnIndex("wordid"))
                // Rows whose word id has no match in the new word table are skipped, so no task
                // points at a missing word.
                val word = dao1.findWordByWordId(id) ?: continue
                val table = TodayTaskEntity(
                    wordId = id
                )
                dao2.insertTask(table)
            }
            cursor2.close()
            // True only after the whole cursor is read. On an exception, rows inserted so far stay
            // in place and false is returned.
            result = true
        } catch (e: Exception) {
        }
        return result
    }

    private suspend fun migrateBatchTable(baseDB: BookDataBase, db: SQLiteDatabase): Boolean {
        var result = false
        try {
            val dao1 = baseDB.getWordDao()
            val dao2 = baseDB.getBatchDao()
            val sql = "select * from batchtable;"
            val cursor = db.rawQuery(sql, null)
            while (cursor.moveToNext()) {
                val id = cursor.getString(cursor.getColumnIndex("wordid"))
                val word = dao1.findWordByWordId(id) ?: continue
                // The old type string is copied unchanged into the new batch row.
                val type = cursor.getString(cursor.getColumnIndex("type"))
                val batchTable = BatchTable(
                    wordId = id,
                    type = type
                )
                dao2.insertBatch(batchTable)
            }
            cursor.close()
            result = true
        } catch (e: Exception) {
        }
        return result
    }

    private suspend fun migrateLearningTable(
        baseDB: BookDataBase, db: SQLiteDatabase
    ): Boolean {
        var result = false
        try {
            val dao1 = baseDB.getWordDao()
            val dao2 = baseDB.getLearningDataDao()
            val sql = "select * from learningdatatable;"
            val cursor = db.rawQuery(sql, null)
            while (cursor.moveToNext()) {
                val cols = cursor.columnNames
                // Logs the column names once for every row read.
                Logger.logDebug(Arrays.toString(cols))
                val id = cursor.getString(cursor.getColumnIndex("wordid"))
                val word = dao1.findWordByWordId(id) ?: continue
                // Old rows flagged simple are not carried over.
                if (cursor.getInt(cursor.getColumnIndex("simple")) == 1) continue
                val learningData = LearningData(
                    wordId = id,
                    list = cursor.getInt(cursor.getColumnIndex("list")),
                    reviewTimes = cursor.getInt(cursor.getColumnIndex("reviewtimes")),
                    dayofLearning = cursor.getColumnIndex("learndate").takeIf { !cursor.isNull(it) }
                        ?.let { cursor.getString(it) },
                    learningMistake = cursor.getInt(cursor.getColumnIndex("learnwrong")),
                    dayofReview1 = cursor.getColumnIndex("reviewdate1").takeIf { !cursor.isNull(it) }
                        ?.let { cursor.getString(it) },
                    review1Mistake = cursor.getInt(cursor.getColumnIndex("reviewwrong1")),
                    dayofReview2 = cursor.getColumnIndex("reviewdate2").takeIf { !cursor.isNull(it) }
                        ?.let { cursor.getString(it) },
                    review2Mistake = cursor.getInt(cursor.getColumnIndex("reviewwrong2")),
                    dayofReview3 = cursor.getColumnIndex("reviewdate3").takeIf { !cursor.isNull(it) }
                        ?.let { cursor.getString(it) },
                    review3Mistake = cursor.getInt(cursor.getColumnIndex("reviewwrong3")),
                    dayofReview4 = cursor.getColumnIndex("reviewdate4").takeIf { !cursor.isNull(it) }
                        ?.let { cursor.getString(it) },
                    review4Mistake = cursor.getInt(cursor.getColumnIndex("reviewwrong4")),
                    dayofReview5 = cursor.getColumnIndex("reviewdate5").takeIf { !cursor.isNull(it) }
                        ?.let { cursor.getString(it) },
                    review5Mistake = cursor.getInt(cursor.getColumnIndex("reviewwrong5")),
                    simple = 1
                )
                dao2.insertLearningData(learningData)
            }
            cursor.close()
            result = true
        } catch (e: Exception) {
            Logger.logDebug("e: " + e.message)
        }
        return result
    }

    private suspend fun migrateSummaryTable(baseDB: BookDataBase, db: SQLiteDatabase): Boolean {
        var result = false
        try {
            val dao1 = baseDB.getWordDao()
            val dao2 = baseDB.getSummaryDao()
            val cursor2 = db.rawQuery("select * from summarytable;", null)
            while (cursor2.moveToNext()) {
                val id = cursor2.getString(cursor2.getColumnIndex("wordid"))
                val word = dao1.findWordByWordId(id) ?: continue
                val table = SummaryEntity(wordId = id)
                dao2.insertSummary(table)
            }
            cursor2.close()
            result = true
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Unlike the other table migrations, this one has no word-id check: every record row is
     * carried over.
     */
    private suspend fun migrateCleanupRecordTable(baseDB: BookDataBase, db: SQLiteDatabase): Boolean {
        var result = false
        try {
            val dao2 = baseDB.getCleanUpRecordDao()
            val cursor2 = db.rawQuery("select * from cleanuprecordtable;", null)
            while (cursor2.moveToNext()) {
                val stage = cursor2.getString(cursor2.getColumnIndex("stage"))
                val day = cursor2.getString(cursor2.getColumnIndex("date"))
                val table = CleanUpRecord(date = day, finished = stage)
                // Upsert is used, so a record that already exists is updated rather than inserted
                // a second time.
                dao2.upsert(table)
            }
            cursor2.close()
            result = true
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * This method has no try/catch, so any exception propagates to its caller.
     */
    private suspend fun migrateWordTableStatus(
        ctx: Context, baseDb: BookDataBase, db: SQLiteDatabase
    ) {
        val db3 = GlobalVocabularyDataBase.provider.getInstance(ctx)
        val dao3 = db3.wordDao()
        val dao4 = db3.phraseDao()
        var sql = "select * from wordtable;"
        val dao5 = baseDb.getWordDao()
        var cursor = db.rawQuery(sql, null)
        while (cursor.moveToNext()) {
            // NULL columns map to an empty id and to 0 for each flag, so an empty id finds no word
            // and the row is skipped.
            var wordId = cursor.getColumnIndex("wordid").takeIf { !cursor.isNull(it) }
                ?.let { cursor.getString(it) } ?: ""
            var learned = cursor.getColumnIndex("islearned").takeIf { !cursor.isNull(it) }
                ?.let { cursor.getInt(it) } ?: 0
            var simple = cursor.getColumnIndex("issimple").takeIf { !cursor.isNull(it) }
                ?.let { cursor.getInt(it) } ?: 0
            var collect = cursor.getColumnIndex("iscollect").takeIf { !cursor.isNull(it) }
                ?.let { cursor.getInt(it) } ?: 0
            val word = dao5.findFirstWordByWordId(wordId)
            var wordTable = word?.copy(
                isLearned = learned, isSimple = simple, isCollect = collect
            )
            // Only words already present in the new book database receive the old status flags.
            wordTable = wordTable ?: continue
            // Collected and simple words are also written to the global vocabulary database,
            // tagged "word".
            if(wordTable.isCollect == 1){
                dao3.insertWord(CollectWordEntity(wordTable.word,wordTable.fullMeaning,"word"))
            }
            if(wordTable.isSimple == 1){
                dao4.insertWord(SimpleWordEntity(wordTable.word,wordTable.fullMeaning,"word"))
            }
            // The book row is updated only after the global inserts. If one of those throws, this
            // word keeps its old flags.
            dao5.updateWord(wordTable)
        }
        cursor.close()
    }

}
