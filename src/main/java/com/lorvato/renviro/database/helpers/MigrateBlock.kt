package com.lorvato.renviro.database.helpers

import android.content.Context
import app.api.BookApi
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.http.ktx.requestNetResult
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.module.book.toBookTable
import app.event.BookEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.DebugFlags
import app.log2.Logger
import strings.StringDecoder
import strings.StringPool
import java.io.File

class MigrateBlock(
    private val context: Context,
    private val progress: (max: Int, value: Int) -> Unit,
    private val start: () -> Unit,
    private val stepText: (text: String) -> Unit,
    private val done: suspend (text: String) -> Unit
) {
    suspend fun run() {
        val mmkv = MMKV.mmkvWithID("target_config")
        // Falls back to "K" when no target is stored; the daily count falls back to 50.
        val wordId = mmkv.decodeString("target") ?: "K"
        val gap = MMKV.mmkvWithID("target_config").decodeInt("daily_num", 50)
        withContext(Dispatchers.Main) {
            OldAppDataMigrator.migrateStep1(start, stepText)
        }
        val r = BookApi.getApi().getBookInfo(wordId)
        // Any status other than 200 reports through done and ends the run.
        if (r.status != 200) {
            withContext(Dispatchers.Main) {
                OldAppDataMigrator.migrateStep2(done, r)
            }
            return
        }
        val data = r.data
        val bookId = data.id
        val wordCount = data.wordCount
        val netData = BookApi.getApi().getBookFileUrl(bookId)
        if (netData.status != 200) {
            withContext(Dispatchers.Main) {
                OldAppDataMigrator.migrateStep3(netData, done)
            }
            return
        }
        withContext(Dispatchers.Main) {
            OldAppDataMigrator.migrateStep4(stepText)
        }
        val url = netData.data.url
        // Timestamp names keep each run's cache and decrypted files apart.
        val cacheFile = File(context.externalCacheDir, System.currentTimeMillis().toString())
        val encryptFilePath =
            withContext(Dispatchers.IO) { OldAppDataMigrator.downloadFileTask(url, cacheFile) }
        if (encryptFilePath == null) {
            withContext(Dispatchers.Main) {
                OldAppDataMigrator.migrateStep5(done)
            }
            return
        }
        val decryptFile = File(context.filesDir, "${System.currentTimeMillis()}.db")
        DebugFlags.level
        Logger.debug(
            StringDecoder.decode(-85124706150L, StringPool.pool) + encryptFilePath +
                StringDecoder.decode(-145254248294L, StringPool.pool) + decryptFile
        )
        withContext(Dispatchers.IO) {
            OldAppDataMigrator.decryptFileTask(encryptFilePath, decryptFile)
        }
        // The encrypted download is removed right after the decryption call returns, whatever that
        // call produced.
        encryptFilePath.delete()
        val appDataBookDao = AppDataBase.getInstance(context.applicationContext).appDao()
        val appBook = appDataBookDao.selectById(data.id)
        if (appBook != null) {
            appDataBookDao.deleteById(data.id)
            t6.c.b().e(BookEvent(1, bookId))
        }
        // Any existing book record and data for this id are cleared before the book database is
        // opened, so the migration writes into a fresh database.
        BookDBManager.deleteBookData(bookId)
        val bookDb = BookDataBase.getInstance(BookDBManager.application, data.id)
        withContext(Dispatchers.Main) {
            OldAppDataMigrator.migrateStep6(stepText)
        }

        // Success needs three results in order: words written to Room, book data migrated, and the
        // network step succeeding.
        var success = false
        val decryptFilePath = decryptFile.absolutePath
        val updateWords = OldAppDataMigrator.writeDbToRoom(
            context, bookId, decryptFilePath, progress
        )
        if (updateWords) {
            withContext(Dispatchers.Main) {
                OldAppDataMigrator.migrateStep7(stepText)
            }
            val updateBookDB = OldAppDataMigrator.migrateDBData(context, bookDb)
            if (updateBookDB) {
                val bookL = data.toBookTable(gap)
                val markBook = arrayOf(bookL)
                // The book row is inserted before the network step, yet success still depends on
                // that step.
                appDataBookDao.insertAll(markBook)
                val resultSimpleData = requestNetResult {
                    OldAppDataMigrator.migrateStep8(data)
                }
                if (resultSimpleData.isSuccess) {
                    success = true
                }
            }
        }
        // Old app files are deleted only after every step succeeded, so a failed run leaves the
        // old data in place for another attempt.
        if (success) {
            OldAppDataMigrator.writeBookAlgorithmData(bookDb)
            bookDb.fixSimpleData()
            t6.c.b().e(BookEvent(0, bookId))
            // 执行旧文件删除逻辑
            withContext(Dispatchers.IO) { OldAppDataMigrator.deleteOldFileTask(context) }
            withContext(Dispatchers.Main) {
                OldAppDataMigrator.migrateStep11(done)
            }
        } else {
            withContext(Dispatchers.Main) {
                OldAppDataMigrator.migrateStep10(done)
            }
        }
    }
}
