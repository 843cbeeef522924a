/*
 * Packages one book's learning database into a zip archive for sync or local backup.
 * createBackZipFile wraps _getBackupFilePath in a Result. _getBackupFilePath opens the book's
 * database, reads the daily count from the app database, and hands the DAOs to buildBackupFile on
 * the IO dispatcher. buildBackupFile writes a config file and one JSON file per table into a
 * temporary folder, zips that folder and deletes it, so only the zip remains.
 */
package com.lorvato.renviro.sync.book

import android.content.Context
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.google.gson.Gson
import com.quasalor.db.book.dao.BatchDao
import com.quasalor.db.book.dao.BookAlgorithmDao
import com.quasalor.db.book.dao.CleanUpRecordDao
import com.quasalor.db.book.dao.LearningDataDao
import com.quasalor.db.book.dao.SummaryDao
import com.quasalor.db.book.dao.TodayTaskDao
import com.quasalor.db.book.dao.WordDao
import com.lorvato.renviro.backup.sync.GsonProviderAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object SyncFileCreator {

    /**
     * Built on first use and shared by every table write; the cast assumes the provider returns a
     * Gson instance.
     */
    val gson: Gson by lazy { GsonProviderAction(2).invoke() as Gson }

    // 创建备份数据文件
    suspend fun _getBackupFilePath(context: Context,bookId:String):String?{
        // An empty id yields null, which createBackZipFile turns into a failure rather than
        // creating a nameless folder.
        if (bookId.isEmpty()) return null
        val bookDb = BookDataBase.getInstance(
            BookDBManager.application,
            bookId
        )
        val bookEntity = AppDataBase.getInstance(context).bookDao().selectById(bookId)
        // If the app database has no row for this book, the config records 10 as the daily number.
        val dailyNum = bookEntity?.dailyNum ?: 10
        val learningDataDao = bookDb.learningDataDao
        val batchDao = bookDb.batchDao
        val summaryDao = bookDb.summaryDao
        val todayTaskDao = bookDb.todayTaskDao
        val cleanUpRecordDao = bookDb.cleanUpRecordDao
        val wordDao = bookDb.wordDao
        val algorithmDao = bookDb.bookAlgorithmDao
        // The DAO queries and all file I/O in buildBackupFile run on the IO dispatcher; the caller
        // resumes with the zip path.
        return withContext(Dispatchers.IO) {
            buildBackupFile(
                context,
                bookId,
                dailyNum,
                algorithmDao,
                learningDataDao,
                batchDao,
                summaryDao,
                todayTaskDao,
                cleanUpRecordDao,
                wordDao
            )
        }
    }

    // 创建本地备份
    suspend fun createBackZipFile(context: Context,bookId: String): Result<String>{
        // Two failure paths lead to the same Result type: a null path gives a failure with its own
        // message, and any exception thrown while building is wrapped as it is.
        return try {
            val backFilePath = _getBackupFilePath(context,bookId)
                ?: return Result.failure(Exception("创建文件失败"))
            Result.success(backFilePath)
        }catch (e:Exception){
            Result.failure(e)
        }
    }

    /**
     * Writes the book's learning data as the JSON files that DataRestore reads, in a folder named
     * after the book, and zips it; returns the zip's path.
     */
    private suspend fun buildBackupFile(
        context: Context,
        bookId: String,
        dailyNum: Int,
        algorithmDao: BookAlgorithmDao,
        learningDataDao: LearningDataDao,
        batchDao: BatchDao,
        summaryDao: SummaryDao,
        todayTaskDao: TodayTaskDao,
        cleanUpRecordDao: CleanUpRecordDao,
        wordDao: WordDao
    ): String {
        // getExternalFilesDir returns null when external storage is unavailable, so the app's
        // internal files folder is used instead.
        val root = context.getExternalFilesDir("sync") ?: File(context.filesDir, "sync")
        // The millisecond timestamp gives each run its own scratch folder, so files from an
        // earlier run are not mixed into this zip.
        val workDir = File(root, "backup_${System.currentTimeMillis()}")
        val bookDir = File(workDir, bookId)
        bookDir.mkdirs()
        val config = JSONObject()
            .put("book_id", bookId)
            .put("daily_num", dailyNum)
            .put("version", 1)
        File(bookDir, "config.json").writeText(config.toString())
        val algorithm = algorithmDao.findFirst()
        // When the book has no algorithm row, BookAlgorithmTable.json is left out of the archive
        // entirely.
        if (algorithm != null) {
            val json = JSONObject()
                .put("ReviewTimes", algorithm.reviewTimes)
                .put("intervalBeforeReview_1", algorithm.intervalBeforeReview1)
                .put("intervalBeforeReview_2", algorithm.intervalBeforeReview2)
                .put("intervalBeforeReview_3", algorithm.intervalBeforeReview3)
                .put("intervalBeforeReview_4", algorithm.intervalBeforeReview4)
                .put("intervalBeforeReview_5", algorithm.intervalBeforeReview5)
                .put("isRecollectInLearn", algorithm.isRecollectInLearn)
                .put("isSpellInLearn", algorithm.isSpellInLearn)
                .put("isSelectChineseInLearn", algorithm.isSelectChineseInLearn)
                .put("isSelectWordInLearn", algorithm.isSelectWordInLearn)
                .put("isSelectByVoiceInLearn", algorithm.isSelectByVoiceInLearn)
                .put("isRecollectInReview", algorithm.isRecollectInReview)
                .put("isSpellInReview", algorithm.isSpellInReview)
                .put("isSelectChineseInReview", algorithm.isSelectChineseInReview)
                .put("isSelectWordInReview", algorithm.isSelectWordInReview)
                .put("isSelectByVoiceInReview", algorithm.isSelectByVoiceInReview)
            File(bookDir, "BookAlgorithmTable.json").writeText(json.toString())
        }
        File(bookDir, "LearningDataTable.json").writeText(gson.toJson(learningDataDao.selectAll()))
        File(bookDir, "BatchTable.json").writeText(gson.toJson(batchDao.getAllBatches()))
        File(bookDir, "SummaryTable.json").writeText(gson.toJson(summaryDao.getAll()))
        File(bookDir, "TodayTaskTable.json").writeText(gson.toJson(todayTaskDao.selectAll()))
        File(bookDir, "CleanUpRecordTable.json").writeText(gson.toJson(cleanUpRecordDao.getAll()))
        // The three word files hold only lists of wordId values, not whole word records.
        File(bookDir, "learned_words.json").writeText(gson.toJson(wordDao.getLearnedWords().map { it.wordId }))
        File(bookDir, "collect_words.json").writeText(gson.toJson(wordDao.getCollectedWords().map { it.wordId }))
        File(bookDir, "simple_words.json").writeText(gson.toJson(wordDao.getSimpleWords().map { it.wordId }))

        // The zip sits beside the scratch folder, not inside it, so the delete below keeps it;
        // book id b1 gives a name like b1_<millis>.zip.
        val zipFile = File(root, "${bookId}_${System.currentTimeMillis()}.zip")
        // Only files directly inside bookDir are added; if listFiles returns null the zip is
        // written with no entries.
        ZipOutputStream(FileOutputStream(zipFile)).use { zip ->
            bookDir.listFiles()?.forEach { file ->
                zip.putNextEntry(ZipEntry("$bookId/${file.name}"))
                file.inputStream().use { it.copyTo(zip) }
                // Each entry is closed before the next putNextEntry, and use closes the stream,
                // which completes the zip.
                zip.closeEntry()
            }
        }
        // Removes the scratch folder and everything in it once the archive is written.
        workDir.deleteRecursively()
        return zipFile.absolutePath
    }
}
