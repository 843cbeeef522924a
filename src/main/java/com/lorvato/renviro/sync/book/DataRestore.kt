package com.lorvato.renviro.sync.book

import android.content.Context
import app.api.BookApi
import app.log2.AppContextHolder
import app.log2.Logger
import com.quasalor.core.Core
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.app.tables.BookTable
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.http.bean.book.BookFileUrlRequestBean
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.database.helpers.ExternalBookDBHelper
import com.lorvato.renviro.module.book.toBookTable
import app.event.BookEvent
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import state.LoadState
import strings.StringDecoder
import strings.StringPool
import t6.c_2

object DataRestore {
    suspend inline fun downloadFile(context: Context, url: String): File? {
        val filePath = File(
            context.externalCacheDir,
            System.currentTimeMillis().toString()
        )
        return withContext(Dispatchers.IO) {
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()
            // use() closes the response. A non-success status returns null, which restore reports
            // as a failed download.
            client.newCall(request).execute().use { resp ->
                if (!resp.isSuccessful) {
                    //未下载成功
                    return@withContext null
                }
                //开始下载文件
                val responseBody = resp.body ?: return@withContext filePath
                responseBody.byteStream().use { input ->
                    FileOutputStream(filePath).use { output ->
                        input.copyTo(output)
                    }
                }
                filePath
            }
        }
    }


    // 解密函数
    suspend inline fun decryptFile(inputFile: File, outputFile: File): Boolean {
        Logger.logDebug(
            StringDecoder.decode(-85124706150L, StringPool.pool) + inputFile +
                StringDecoder.decode(-145254248294L, StringPool.pool) + outputFile
        )
        return withContext(Dispatchers.IO) {
            try {
                val cipher = Cipher.getInstance(StringDecoder.decode(-570456010598L, StringPool.pool))
                val secretKey = SecretKeySpec(
                    Core.k(AppContextHolder.application),
                    StringDecoder.decode(-660650323814L, StringPool.pool)
                )
                val ivSpec = IvParameterSpec(Core.v(AppContextHolder.application))
                // The cipher is set up before either file is opened, so a key or IV failure
                // returns false before outputFile is created.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)

                FileInputStream(inputFile).use { encryptedInputStream ->
                    outputFile.outputStream().use { decryptedOutputStream ->
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        while (encryptedInputStream.read(buffer).also { bytesRead = it } != -1) {
                            // update() passes on only what it can process so far and may return an
                            // empty array; bytesRead limits it to the bytes actually read into the
                            // buffer.
                            val decryptedData = cipher.update(buffer, 0, bytesRead)
                            decryptedOutputStream.write(decryptedData)
                        }
                        // 处理最后的块
                        val finalBlock = cipher.doFinal()
                        // doFinal() writes out the remaining buffered bytes. A wrong key or IV, or
                        // truncated input, can throw here, and the catch turns that into false.
                        decryptedOutputStream.write(finalBlock)

                    }
                }
                true
            } catch (e: Exception) {
                Logger.logDebug(StringDecoder.decode(-677830192998L, StringPool.pool) + e.message)
                false
            }
        }
    }

    // 解压函数
    suspend fun unzip(zipFile: File, destinationDir: File): Boolean = withContext(Dispatchers.IO) {
        var size: Int
        val buffer = ByteArray(4096)

        if (!destinationDir.exists()) {
            destinationDir.mkdirs()
        }

        try {
            val zipInputStream = ZipInputStream(FileInputStream(zipFile))
            var zipEntry = zipInputStream.nextEntry
            while (zipEntry != null) {
                // Canonical paths resolve ".." segments, and the added separator stops a sibling
                // such as "dest2" from passing as "dest". An entry resolving outside
                // destinationDir throws, the catch returns false, and entries written before it
                // stay on disk.
                val newFile = File(destinationDir, zipEntry.name)
                // 拒绝指向目标目录之外的条目
                if (!newFile.canonicalPath.startsWith(destinationDir.canonicalPath + File.separator)) {
                    throw SecurityException("Zip entry outside of target dir: " + zipEntry.name)
                }
                if (!zipEntry.isDirectory) {
                    val fileOutputStream = FileOutputStream(newFile)
                    // read() stops at the end of the current entry, not at the end of the archive.
                    while (zipInputStream.read(buffer).also { size = it } > 0) {
                        fileOutputStream.write(buffer, 0, size)
                    }
                    fileOutputStream.close()
                } else {
                    newFile.mkdirs()
                }
                zipInputStream.closeEntry()
                zipEntry = zipInputStream.nextEntry
            }
            zipInputStream.close()
            return@withContext true
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logDebug(e.message)
            return@withContext false
        }
    }

    /**
     * 恢复词书
     */
    suspend fun restore(
        unzipDir: File,
        context: Context,
    ): LoadState {
        // Both values are assigned inside the IO block and are read afterwards by the event
        // choice.
        var bookId = ""
        var isNewAdd = true
        val result = withContext(Dispatchers.IO) {
            //数据库信息
            val configFile = File(unzipDir.absolutePath, "config.json")
            val json = JSONObject(configFile.readText())
            bookId = json.getString("book_id")
            val num = json.getInt("daily_num")
            // The value is discarded, but a config.json without a numeric "version" still makes
            // getLong throw out of restore.
            json.getLong("version")

            val bookInfo = BookApi.getApi().getBookInfo(bookId)
            if (bookInfo.status != 200) {
                Logger.logDebug("词书信息获取失败")
                return@withContext LoadState.ErrorState("词书信息获取失败")
            }
            // Throws ClassCastException if the payload is not BookListData.
            val data = bookInfo.data as BookListData
            //检查应用内是否存在这个数据
            val dao = AppDataBase.getInstance(context).appDao()
            //只需要考虑数据的存在的情况就可以了，存在只进行更新即可
            var bookTable: BookTable? = dao.selectById(data.id)

            // 下载文件包
            //下载此数据包
            Logger.logDebug("下载文件")
            // From here on, the server's id replaces the id read from config.json for the
            // database, the file link and the event.
            bookId = data.id
            //先获取文件的链接
            val response = BookApi.getApi().getBookFileUrl(bookId)
            if (response.status != 200) {
                Logger.logDebug("文件链接获取失败: ${response.msg}")
                return@withContext LoadState.ErrorState(response.msg)
            }
            val urlObject = response.data as BookFileUrlRequestBean
            val url = urlObject.url
            val downloadFile: File? = downloadFile(context, url)

            if (downloadFile == null) {
                // 下载文件失败处理
                Logger.logDebug("文件下载失败")
                return@withContext LoadState.ErrorState("文件下载失败")
            }
            // 解密文件
            val decryptFile = File(
                context.filesDir,
                "${System.currentTimeMillis()}.db"
            )
            Logger.logDebug("decryptFile: $decryptFile")
            val decryptResult = decryptFile(
                downloadFile,
                decryptFile
            )
            // The encrypted download is removed whether or not decryption succeeded.
            downloadFile.delete() // 删除下载的加密文件

            if (!decryptResult) {
                // 解密失败处理
                Logger.logDebug("文件解密失败")
                return@withContext LoadState.ErrorState("文件解密失败")
            }
            //开始移植数据
            //NOTICE: 将数据表迁移至room中
            val writeDbToRoom = ExternalBookDBHelper.writeDbToRoom(
                context, bookId,
                decryptFile.absolutePath,
                null
            )
            // An existing row is updated and a missing one is inserted. isNewAdd becomes false
            // only when a row already existed.
            val done: LoadState = if (writeDbToRoom) {
                Logger.logDebug("重置数据 $bookTable")
                if (bookTable != null) {
                    isNewAdd = false
                    dao.update(data.toBookTable(num))
                } else {
                    bookTable = data.toBookTable(num)
                    dao.insertAll(bookTable)
                }
                LoadState.SuccessState
            } else {
                LoadState.ErrorState("数据库写入失败")
            }
            Logger.logDebug("done: $done")
            // bookTable can only still be null when writeDbToRoom failed for a book that had no
            // row.
            if (bookTable == null) {
                Logger.logDebug("词书不存在")
                return@withContext LoadState.ErrorState("词书不存在")
            } else if (done != LoadState.SuccessState) {
                return@withContext done
            }
            //NOTICE:开始对其他表进行恢复
            val bookDataBase = BookDataBase.getInstance(
                BookDBManager.application, bookId
            )
            //leaning algorithm
            Logger.logDebug("1")
            // These tables are restored only after the book row and its Room data exist. The
            // collect and simple word steps also receive bookTable.
            restoreBookAlgorithmTable(bookDataBase, unzipDir)
            //数据恢复
            Logger.logDebug("2")
            restoreLearningDataTable(bookDataBase, unzipDir)
            Logger.logDebug("3")
            restoreBatchTable(bookDataBase, unzipDir)
            //统计信息
            Logger.logDebug("4")
            restoreSummaryTable(bookDataBase, unzipDir)
            Logger.logDebug("5")
            restoreTodayTaskTable(bookDataBase, unzipDir)
            //NOTICE: 清理记录
            Logger.logDebug("6")
            restoreCleanUpRecordTable(bookDataBase, unzipDir)
            //NOTICE: 已完成的词
            Logger.logDebug("7")
            restoreLearnedWords(bookDataBase, unzipDir)
            //收录单词表
            Logger.logDebug("8")
            restoreCollectWords(bookDataBase, unzipDir, context, bookTable)
            //容易数据表
            Logger.logDebug("9")
            restoreSimpleWords(bookDataBase, unzipDir, context, bookTable)
            Logger.logDebug("done: aaaaaa")
            //最后修复数据
            bookDataBase.fixSimpleData()
            // The unzipped folder is removed only on full success; every early return leaves it in
            // place. A failed delete is ignored.
            runCatching { unzipDir.deleteRecursively() }
            // The event's first argument is 0 for a newly added book and 2 for one that already
            // existed.
            if (isNewAdd) {
                c_2.b().e(BookEvent(0, bookId))
            } else {
                c_2.b().e(BookEvent(2, bookId))
            }
            LoadState.SuccessState
        }
        return result
    }
}
