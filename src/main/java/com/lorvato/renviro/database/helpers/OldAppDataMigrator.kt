/*
 * Copies an older install's SQLite tables and study settings into the current book database and a
 * global vocabulary database, and supplies the status and result callbacks for the migration flow.
 * migrate runs a MigrateBlock and sends any exception to a failure report on the main thread. The
 * internal members are step helpers: per-table copiers, a settings writer, a file downloader and
 * small callback wrappers. Each table copier reads one table from an open SQLiteDatabase and
 * closes its cursor in finally, and most skip rows whose word id the new word DAO cannot find. All
 * copiers except migrateWordTableStatus turn failure into a false result instead of throwing.
 */
package com.lorvato.renviro.database.helpers

import android.content.Context
import com.quasalor.http.bean.Response
import com.quasalor.http.bean.book.BookFileUrlRequestBean
import com.quasalor.http.bean.book.BookListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import android.database.sqlite.SQLiteDatabase
import com.quasalor.db.cmmon.entity.BookAlgorithm
import com.quasalor.db.cmmon.entity.CleanUpRecord
import com.quasalor.db.cmmon.entity.LearningData
import com.quasalor.db.cmmon.entity.SummaryEntity
import com.quasalor.db.cmmon.entity.TodayTaskEntity
import app.db.entity.CollectWordEntity
import app.db.entity.SimpleWordEntity
import app.storage.StudyConfigStorage
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.book.table.BatchTable
import com.quasalor.db.global.GlobalVocabularyDataBase
import java.util.Arrays

/**
 * Holds no fields, so each call works only on the databases, context and callbacks passed in.
 */
object OldAppDataMigrator {

    /**
     * Moves the old install's book and learning data into the current databases (MigrateBlock).
     * done receives "" on success, otherwise the message to show.
     */
    suspend fun migrate(
        ctx: Context,
        start: () -> Unit,
        stepText: (String) -> Unit,
        progress: (Int, Int) -> Unit,
        done: suspend (String) -> Unit
    ) {
        // Any exception from the block, including one thrown by a callback it invokes, ends up in
        // the catch below.
        try {
            MigrateBlock(ctx, progress, start, stepText, done).run()
        } catch (e: Exception) {
            // The failure report runs on Dispatchers.Main, whatever dispatcher migrate was called
            // from.
            withContext(Dispatchers.Main) {
                notifyMigrationFailure(done, e)
            }
        }
    }

    /**
     * Runs migrateAppDataDatabase on the IO dispatcher and turns its outcome into a Boolean. It
     * returns false when that call throws, after printing the stack trace and logging the message
     * as an error.
     */
    internal suspend fun migrateDBData(
        ctx: Context, baseDB: BookDataBase
    ): Boolean {
        var result = false
        try {
            withContext(Dispatchers.IO) {
                migrateAppDataDatabase(ctx, baseDB)
                // Set only when migrateAppDataDatabase returns without throwing.
                result = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logError(message = (e.message ?: ""))
        }
        return result
    }


    /**
     * Replaces the book algorithm table's contents with one row built from the study settings
     * store. deleteAll runs first, so calling this again replaces the row instead of adding a
     * second one.
     */
    internal suspend fun writeBookAlgorithmData(baseDB: BookDataBase) {
        val dao = baseDB.bookAlgorithmDao
        dao.deleteAll()
        // The second arguments are fallbacks: four review rounds, and intervals 1 to 5 for the
        // five review steps. For example, with nothing stored, interval3 becomes 3.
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
        // The two voice flags are read without an explicit fallback, so their value for a missing
        // key depends on decodeBool itself.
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
        // Local names differ from the fields (chooseEnglish... feeds isSelectWord...), but each
        // field gets the setting read under the key with the same name.
        dao.insert(
            BookAlgorithm(
                reviewTimes = reviewTime,
                intervalBeforeReview1 = interval1,
                intervalBeforeReview2 = interval2,
                intervalBeforeReview3 = interval3,
                intervalBeforeReview4 = interval4,
                intervalBeforeReview5 = interval5,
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
     * Uses the same pattern as migrateDBData around writeDbToRoomBody, and hands callback to the
     * body unchanged. The result stays false if the body throws, and the error is logged.
     */
    internal suspend fun writeDbToRoom(
        ctx: Context,
        newFilePrefix: String,
        totalFileName: String,
        callback: (Int, Int) -> Unit
    ): Boolean {
        var result = false
        try {
            withContext(Dispatchers.IO) {
                writeDbToRoomBody(newFilePrefix, ctx, totalFileName, callback)
                result = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logError(message = (e.message ?: ""))
        }
        return result
    }

    /**
     * Removes AppDataBase.db from the app's database directory on the IO dispatcher. A missing
     * file is skipped, and the Boolean from delete is ignored, so a delete that does nothing is
     * not reported.
     */
    suspend fun deleteOldFile(ctx: Context) {
        withContext(Dispatchers.IO) {
            val oldFile = ctx.getDatabasePath("AppDataBase.db")
            if (oldFile.exists()) {
                oldFile.delete()
            }
        }
    }

    /**
     * Copies word ids from the old todaytasktable into todayTaskDao. It keeps only ids that
     * findWordByWordId resolves in the new book database. Any exception returns false without
     * logging, and this method does not undo rows inserted before the failure.
     */
    internal suspend fun migrateTodayTaskTable(
        baseDb: BookDataBase, db: SQLiteDatabase
    ): Boolean {
        var result = false
        try {
            val dao1 = baseDb.wordDao
            val dao2 = baseDb.todayTaskDao
            val cursor2 = db.rawQuery("select * from todaytasktable;", null)
            try {
            while (cursor2.moveToNext()) {
                val id = cursor2.getString(cursor2.getColumnIndex("wordid"))
                // word serves only as an existence check. A task for a word not in the current
                // book database is dropped.
                val word = dao1.findWordByWordId(id) ?: continue
                val table = TodayTaskEntity(
                    wordId = id
                )
                dao2.insert(table)
            }
            } finally {
                // Closing in finally releases the cursor even when a DAO call throws partway
                // through the loop.
                cursor2.close()
            }
            result = true
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Copies wordid and type pairs from batchtable into batchDao, following the same rules as
     * migrateTodayTaskTable: unknown ids are skipped and exceptions become false silently.
     */
    internal suspend fun migrateBatchTable(baseDB: BookDataBase, db: SQLiteDatabase): Boolean {
        var result = false
        try {
            val dao1 = baseDB.wordDao
            val dao2 = baseDB.batchDao
            val sql = "select * from batchtable;"
            val cursor = db.rawQuery(sql, null)
            try {
            while (cursor.moveToNext()) {
                val id = cursor.getString(cursor.getColumnIndex("wordid"))
                val word = dao1.findWordByWordId(id) ?: continue
                val type = cursor.getString(cursor.getColumnIndex("type"))
                val batchTable = BatchTable(
                    wordId = id,
                    type = type
                )
                dao2.insertBatch(batchTable)
            }
            } finally {
                cursor.close()
            }
            result = true
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Copies per-word learning progress. It skips words unknown to the new database and rows with
     * simple = 1, so words marked simple get no learning record. Unlike the other copiers, it logs
     * the exception message at debug level.
     */
    internal suspend fun migrateLearningTable(
        baseDB: BookDataBase, db: SQLiteDatabase
    ): Boolean {
        var result = false
        try {
            val dao1 = baseDB.wordDao
            val dao2 = baseDB.learningDataDao
            val sql = "select * from learningdatatable;"
            val cursor = db.rawQuery(sql, null)
            try {
            while (cursor.moveToNext()) {
                val cols = cursor.columnNames
                // Column names are logged once per row, so a table of n rows produces n identical
                // debug lines.
                Logger.logDebug(Arrays.toString(cols))
                val id = cursor.getString(cursor.getColumnIndex("wordid"))
                val word = dao1.findWordByWordId(id) ?: continue
                if (cursor.getInt(cursor.getColumnIndex("simple")) == 1) continue
                // learndate and the five review dates stay null when the stored value is NULL
                // instead of being read as text. The list, count and wrong-answer columns are read
                // as integers.
                val learningData = LearningData(
                    wordId = id,
                    list = cursor.getInt(cursor.getColumnIndex("list")),
                    reviewTimes = cursor.getInt(cursor.getColumnIndex("reviewtimes")),
                    learnDate = cursor.getColumnIndex("learndate").takeIf { !cursor.isNull(it) }
                        ?.let { cursor.getString(it) },
                    learnWrong = cursor.getInt(cursor.getColumnIndex("learnwrong")),
                    reviewDate1 = cursor.getColumnIndex("reviewdate1").takeIf { !cursor.isNull(it) }
                        ?.let { cursor.getString(it) },
                    reviewWrong1 = cursor.getInt(cursor.getColumnIndex("reviewwrong1")),
                    reviewDate2 = cursor.getColumnIndex("reviewdate2").takeIf { !cursor.isNull(it) }
                        ?.let { cursor.getString(it) },
                    reviewWrong2 = cursor.getInt(cursor.getColumnIndex("reviewwrong2")),
                    reviewDate3 = cursor.getColumnIndex("reviewdate3").takeIf { !cursor.isNull(it) }
                        ?.let { cursor.getString(it) },
                    reviewWrong3 = cursor.getInt(cursor.getColumnIndex("reviewwrong3")),
                    reviewDate4 = cursor.getColumnIndex("reviewdate4").takeIf { !cursor.isNull(it) }
                        ?.let { cursor.getString(it) },
                    reviewWrong4 = cursor.getInt(cursor.getColumnIndex("reviewwrong4")),
                    reviewDate5 = cursor.getColumnIndex("reviewdate5").takeIf { !cursor.isNull(it) }
                        ?.let { cursor.getString(it) },
                    reviewWrong5 = cursor.getInt(cursor.getColumnIndex("reviewwrong5")),
                )
                dao2.insert(learningData)
            }
            } finally {
                cursor.close()
            }
            result = true
        } catch (e: Exception) {
            Logger.logDebug("e: " + e.message)
        }
        return result
    }

    /**
     * Recreates summary rows from word id alone, skipping ids that findWordByWordId does not find.
     * Failures return false without logging.
     */
    internal suspend fun migrateSummaryTable(baseDB: BookDataBase, db: SQLiteDatabase): Boolean {
        var result = false
        try {
            val dao1 = baseDB.wordDao
            val dao2 = baseDB.summaryDao
            val cursor2 = db.rawQuery("select * from summarytable;", null)
            try {
            while (cursor2.moveToNext()) {
                val id = cursor2.getString(cursor2.getColumnIndex("wordid"))
                val word = dao1.findWordByWordId(id) ?: continue
                val table = SummaryEntity(wordId = id)
                dao2.insert(table)
            }
            } finally {
                cursor2.close()
            }
            result = true
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Copies stage and date pairs with no word-existence check. It writes through upsert, unlike
     * the insert used by the other copiers.
     */
    internal suspend fun migrateCleanupRecordTable(baseDB: BookDataBase, db: SQLiteDatabase): Boolean {
        var result = false
        try {
            val dao2 = baseDB.cleanUpRecordDao
            val cursor2 = db.rawQuery("select * from cleanuprecordtable;", null)
            try {
            while (cursor2.moveToNext()) {
                val stage = cursor2.getString(cursor2.getColumnIndex("stage"))
                val day = cursor2.getString(cursor2.getColumnIndex("date"))
                val table = CleanUpRecord(date = day, stage = stage)
                dao2.upsert(table)
            }
            } finally {
                cursor2.close()
            }
            result = true
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Moves the learned, simple and collected flags from the old wordtable onto matching words in
     * the new book database. It also mirrors collected and simple words into the global vocabulary
     * database. There is no catch, so any exception reaches the caller after the cursor is closed.
     */
    internal suspend fun migrateWordTableStatus(
        ctx: Context, baseDb: BookDataBase, db: SQLiteDatabase
    ) {
        val db3 = GlobalVocabularyDataBase.getInstance(ctx)
        val dao3 = db3.wordDao()
        val dao4 = db3.phraseDao()
        var sql = "select * from wordtable;"
        val dao5 = baseDb.wordDao
        var cursor = db.rawQuery(sql, null)
        try {
        while (cursor.moveToNext()) {
            // NULL columns fall back to an empty id or a 0 flag. For example, a row with islearned
            // NULL, issimple 1 and iscollect 0 gives learned 0, simple 1 and collect 0. That word
            // then gets only a SimpleWordEntity, and its isLearned is stored as 0.
            var wordId = cursor.getColumnIndex("wordid").takeIf { !cursor.isNull(it) }
                ?.let { cursor.getString(it) } ?: ""
            var learned = cursor.getColumnIndex("islearned").takeIf { !cursor.isNull(it) }
                ?.let { cursor.getInt(it) } ?: 0
            var simple = cursor.getColumnIndex("issimple").takeIf { !cursor.isNull(it) }
                ?.let { cursor.getInt(it) } ?: 0
            var collect = cursor.getColumnIndex("iscollect").takeIf { !cursor.isNull(it) }
                ?.let { cursor.getInt(it) } ?: 0
            // Only the first match is used. A row with no match is skipped before anything is
            // written for it.
            val word = dao5.findFirstWordByWordId(wordId)
            var wordTable = word?.copy(
                isLearned = learned, isSimple = simple, isCollect = collect
            )
            wordTable = wordTable ?: continue
            if(wordTable.isCollect == 1){
                // Collected words go to the word DAO and simple words to the phrase DAO, both
                // tagged with the type text "word".
                dao3.insertWord(CollectWordEntity(wordTable.word,wordTable.fullMeaning,"word"))
            }
            if(wordTable.isSimple == 1){
                dao4.insertWord(SimpleWordEntity(wordTable.word,wordTable.fullMeaning,"word"))
            }
            // The update runs after the global inserts, so if either insert throws, this word's
            // flags stay unchanged in the book database.
            dao5.updateWord(wordTable)
        }
        } finally {
            cursor.close()
        }
    }

    /**
     * Fetches url with a new OkHttpClient, using a blocking execute on the IO dispatcher, and
     * streams the body into filePath, overwriting any existing file. It returns null for a non-2xx
     * status, and exceptions from execute reach the caller.
     */
    internal suspend fun downloadFile(url: String, filePath: File): File? = withContext(Dispatchers.IO) {
        val client = OkHttpClient()
        val request = Request.Builder().url(url).build()
        client.newCall(request)
            .execute()
            .use {
                if (!it.isSuccessful) return@use null
                // A response without a body still yields the target path
                val body = it.body ?: return@use filePath
                // use closes both streams even if copyTo fails partway, which can leave a partial
                // file at filePath.
                body.byteStream().use { inputStream ->
                    FileOutputStream(filePath).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
                return@use filePath
            }
    }

    /**
     * Calls start before stepText, then shows the status text for requesting data.
     */
    internal fun stepStarted(start: () -> Unit, stepText: (String) -> Unit) {
        start.invoke()
        stepText("正在请求数据")
    }

    /**
     * Passes the fixed processing-failure text to done.
     */
    internal suspend fun reportProcessingFailure(done: suspend (String) -> Unit) {
        done("处理数据失败")
    }

    /**
     * Passes an empty message to done.
     */
    internal suspend fun reportEmptyMessage(done: suspend (String) -> Unit) {
        done("")
    }

    /**
     * Forwards the book list response's msg text to done unchanged.
     */
    internal suspend fun reportBookInfoMessage(
        done: suspend (String) -> Unit,
        bookInfoResponse: Response<BookListData>
    ) {
        done(bookInfoResponse.msg)
    }

    /**
     * Logs the file URL response's msg at debug level, then forwards the same text to done.
     */
    internal suspend fun reportBookFileMessage(
        bookFileUrlResponse: Response<BookFileUrlRequestBean>,
        done: suspend (String) -> Unit
    ) {
        Logger.logDebug("migrate: ${bookFileUrlResponse.msg}")
        done(bookFileUrlResponse.msg)

    }

    /**
     * Shows the status text for downloading the book.
     */
    internal fun stepDownloadingBook(stepText: (String) -> Unit) {
        stepText("正在下载词书")
    }

    /**
     * Passes the fixed book-download-failure text to done.
     */
    internal suspend fun reportDownloadFailure(done: suspend (String) -> Unit) {
        done("词书下载失败")
    }

    /**
     * Shows the status text for processing the downloaded book data.
     */
    internal fun stepProcessingBook(stepText: (String) -> Unit) {
        stepText("正在处理词书数据")
    }
}
