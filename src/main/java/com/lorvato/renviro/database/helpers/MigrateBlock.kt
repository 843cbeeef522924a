/*
 * Migrates one book into the app's databases. It reads the chosen book identifier and a daily
 * count from a key-value store, fetches the book's info and file URL over the network, then
 * downloads and decrypts the file. It then clears any stored copy of that book and rebuilds its
 * data from the decrypted file. Step text and progress go to the constructor callbacks on the main
 * dispatcher, while download and decryption run on the IO dispatcher. Each failure passes done to
 * a report method and returns early.
 */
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
        // Falls back to "K" when no target has been stored.
        val wordId = mmkv.decodeString("target") ?: "K"
        // Defaults to 50 when unset; the value is only used later when building the book table
        // row.
        val gap = MMKV.mmkvWithID("target_config").decodeInt("daily_num", 50)
        withContext(Dispatchers.Main) {
            OldAppDataMigrator.stepStarted(start, stepText)
        }
        val r = BookApi.getApi().getBookInfo(wordId)
        // Any status other than 200 ends the run, and so does the file URL check below.
        if (r.status != 200) {
            withContext(Dispatchers.Main) {
                OldAppDataMigrator.reportBookInfoMessage(done, r)
            }
            return
        }
        val data = r.data
        val bookId = data.id
        val wordCount = data.wordCount
        val netData = BookApi.getApi().getBookFileUrl(bookId)
        if (netData.status != 200) {
            withContext(Dispatchers.Main) {
                OldAppDataMigrator.reportBookFileMessage(netData, done)
            }
            return
        }
        withContext(Dispatchers.Main) {
            OldAppDataMigrator.stepDownloadingBook(stepText)
        }
        val url = netData.data.url
        // The file name is the current time in milliseconds, so each run downloads to a new cache
        // file.
        val cacheFile = File(context.externalCacheDir, System.currentTimeMillis().toString())
        val encryptFilePath =
            withContext(Dispatchers.IO) { OldAppDataMigrator.downloadFile(url, cacheFile) }
        // A null path means the download failed.
        if (encryptFilePath == null) {
            withContext(Dispatchers.Main) {
                OldAppDataMigrator.reportDownloadFailure(done)
            }
            return
        }
        val decryptFile = File(context.filesDir, "${System.currentTimeMillis()}.db")
        Logger.logDebug(
            StringDecoder.decode(-85124706150L, StringPool.pool) + encryptFilePath +
                StringDecoder.decode(-145254248294L, StringPool.pool) + decryptFile
        )
        withContext(Dispatchers.IO) {
            FileDecryptor(encryptFilePath, decryptFile).run()
        }
        // Only the encrypted download is removed; the decrypted database file stays in filesDir.
        encryptFilePath.delete()
        val appDataBookDao = AppDataBase.getInstance(context.applicationContext).bookDao()
        val appBook = appDataBookDao.selectById(data.id)
        // An existing row for this book is removed and an event with code 1 is posted, before the
        // book's stored data is deleted and reopened.
        if (appBook != null) {
            appDataBookDao.deleteById(data.id)
            org.greenrobot.eventbus.EventBus.getDefault().post(BookEvent(1, bookId))
        }
        BookDBManager.deleteBookData(bookId)
        val bookDb = BookDataBase.getInstance(BookDBManager.application, data.id)
        withContext(Dispatchers.Main) {
            OldAppDataMigrator.stepProcessingBook(stepText)
        }

        // Becomes true only when the word write, the book database migration and the network
        // request all succeed.
        var success = false
        val decryptFilePath = decryptFile.absolutePath
        val updateWords = OldAppDataMigrator.writeDbToRoom(
            context, bookId, decryptFilePath, progress
        )
        if (updateWords) {
            withContext(Dispatchers.Main) {
                MigrateStep7(stepText)()
            }
            val updateBookDB = OldAppDataMigrator.migrateDBData(context, bookDb)
            if (updateBookDB) {
                val bookL = data.toBookTable(gap)
                val markBook = arrayOf(bookL)
                appDataBookDao.insertAll(*markBook)
                val resultSimpleData = requestNetResult {
                    MigrateStep8(data)()
                }
                if (resultSimpleData.isSuccess) {
                    success = true
                } else {
                    // Rolls back the row inserted just above, so a failed request leaves no book
                    // entry behind.
                    appDataBookDao.deleteById(data.id)
                }
            }
        }
        if (success) {
            // Algorithm data and the later fix-up are written only after a full success.
            OldAppDataMigrator.writeBookAlgorithmData(bookDb)
            bookDb.fixSimpleData()
            org.greenrobot.eventbus.EventBus.getDefault().post(BookEvent(0, bookId))
            // 执行旧文件删除逻辑
            withContext(Dispatchers.IO) { OldAppDataMigrator.deleteOldFile(context) }
            withContext(Dispatchers.Main) {
                OldAppDataMigrator.reportEmptyMessage(done)
            }
        } else {
            withContext(Dispatchers.Main) {
                OldAppDataMigrator.reportProcessingFailure(done)
            }
        }
    }
}
