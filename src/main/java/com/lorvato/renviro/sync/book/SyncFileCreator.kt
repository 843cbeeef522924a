package com.lorvato.renviro.sync.book

import android.content.Context
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.google.gson.Gson
import com.lorvato.renviro.backup.sync.GsonProviderAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SyncFileCreator {

    val gson: Gson by lazy(GsonProviderAction(2))

    // 创建备份数据文件
    suspend fun _getBackupFilePath(context: Context,bookId:String):String?{
        // An empty id gives null, which createBackZipFile turns into a failure.
        if (bookId.isEmpty()) return null
        val bookDb = BookDataBase.getInstance(
            BookDBManager.application,
            bookId
        )
        val bookEntity = AppDataBase.getInstance(context).appDao().getBook(bookId)
        // Uses 10 when no daily count is found.
        val dailyNum = bookEntity?.dailyNum ?: 10
        val learningDataDao = bookDb.learningDataDao()
        val batchDao = bookDb.batchDao()
        val summaryDao = bookDb.summaryDao()
        val todayTaskDao = bookDb.todayTaskDao()
        val cleanUpRecordDao = bookDb.cleanUpRecordDao()
        val wordDao = bookDb.getWordDao()
        val algorithmDao = bookDb.bookAlgorithmDao()
        // Only the file building moves to the IO dispatcher; the database lookups above run on the
        // caller's dispatcher.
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
        // Exceptions thrown while building are returned as a failure instead of being thrown on.
        return try {
            val backFilePath = _getBackupFilePath(context,bookId)
                ?: return Result.failure(Exception("创建文件失败"))
            Result.success(backFilePath)
        }catch (e:Exception){
            Result.failure(e)
        }
    }

}
