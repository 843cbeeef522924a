/*
 * Restores per-book study data from a zipped backup. The path-based restore unzips the archive
 * into a fresh timestamped folder and treats each subfolder as one book, named by its book id.
 * Books already in the app database get their book-database tables rewritten from fixed-name JSON
 * files in that folder. Books not held locally go through restore(unzipDir, context), which
 * fetches the book from BookApi, downloads and decrypts its database, migrates it into Room,
 * writes the BookTable row and then runs the same restorers. The table restorers replace their
 * table's contents, while the learned, collect and simple restorers only set flags on words. Rows
 * whose wordId is not in the book's word table are skipped, so the words must already be present.
 */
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
import org.greenrobot.eventbus.EventBus
import com.quasalor.db.book.table.BatchTable
import com.quasalor.db.global.GlobalVocabularyDataSource
import com.lorvato.renviro.database.helpers.new_.AllBookSetter
import com.quasalor.db.cmmon.entity.BookAlgorithm
import com.quasalor.db.cmmon.entity.CleanUpRecord
import com.quasalor.db.cmmon.entity.LearningData
import com.quasalor.db.cmmon.entity.SummaryEntity
import com.quasalor.db.cmmon.entity.TodayTaskEntity
import json.JsonUtils
import org.json.JSONArray
import java.util.zip.ZipInputStream
import androidx.sqlite.db.SimpleSQLiteQuery

object DataRestore {
    suspend inline fun downloadFile(context: Context, url: String): File? {
        val filePath = File(
            context.externalCacheDir,
            System.currentTimeMillis().toString()
        )
        return withContext(Dispatchers.IO) {
            // A new client is built on each call; execute() blocks, which is why this runs on
            // Dispatchers.IO.
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()
            // use closes the response, and with it the body stream, on every exit, including the
            // early returns.
            client.newCall(request).execute().use { resp ->
                if (!resp.isSuccessful) {
                    //未下载成功
                    return@withContext null
                }
                //开始下载文件
                val responseBody = resp.body ?: return@withContext filePath
                // copyTo streams the body in chunks, so a large book file is never held in memory
                // at once.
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
        // Returns true only if every chunk was read, decrypted and written without an exception.
        // Any exception from the cipher or the streams is logged and yields false, and outputFile
        // may then be partly written; restore deletes it in that case.
        return withContext(Dispatchers.IO) {
            try {
                // The cipher, key and IV are created fresh on each call, so no cipher state
                // carries over from one file to the next.
                val cipher = Cipher.getInstance(StringDecoder.decode(-570456010598L, StringPool.pool))
                val secretKey = SecretKeySpec(
                    Core.k(AppContextHolder.application),
                    StringDecoder.decode(-660650323814L, StringPool.pool)
                )
                val ivSpec = IvParameterSpec(Core.v(AppContextHolder.application))
                // init must come before any update; a key or IV that does not fit the
                // transformation throws here and ends in the catch.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)

                FileInputStream(inputFile).use { encryptedInputStream ->
                    outputFile.outputStream().use { decryptedOutputStream ->
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        // read returns -1 at end of stream, and also assigns bytesRead before the
                        // comparison. A 2500-byte input is fed to the cipher as 1024, 1024 and
                        // then 452 bytes.
                        while (encryptedInputStream.read(buffer).also { bytesRead = it } != -1) {
                            // For a block cipher, update returns only the data that completes
                            // blocks so far and keeps the remainder inside the cipher for the next
                            // call.
                            val decryptedData = cipher.update(buffer, 0, bytesRead)
                            decryptedOutputStream.write(decryptedData)
                        }
                        // 处理最后的块
                        val finalBlock = cipher.doFinal()
                        // doFinal releases the bytes still held by the cipher; without this write,
                        // the tail of the data would be missing from outputFile.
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

    /**
     * 恢复词书
     */
    suspend fun restore(
        unzipDir: File,
        context: Context,
    ): LoadState {
        // Both vars are set inside the IO block. isNewAdd later selects which BookEvent code is
        // posted.
        var bookId = ""
        var isNewAdd = true
        val result = withContext(Dispatchers.IO) {
            //数据库信息
            val configFile = File(unzipDir.absolutePath, "config.json")
            // config.json must exist with book_id and daily_num. Nothing in this method catches,
            // so a missing file or key throws to the caller.
            val json = JSONObject(configFile.readText())
            bookId = json.getString("book_id")
            val num = json.getInt("daily_num")
            json.getLong("version")

            // Any status other than 200 ends the restore before anything is written locally.
            val bookInfo = BookApi.getApi().getBookInfo(bookId)
            if (bookInfo.status != 200) {
                Logger.logDebug("词书信息获取失败")
                return@withContext LoadState.Error("词书信息获取失败")
            }
            // The cast throws if the response data is not a BookListData.
            val data = bookInfo.data as BookListData
            //检查应用内是否存在这个数据
            val dao = AppDataBase.getInstance(context).bookDao()
            //只需要考虑数据的存在的情况就可以了，存在只进行更新即可
            var bookTable: BookTable? = dao.selectById(data.id)

            // 下载文件包
            //下载此数据包
            Logger.logDebug("下载文件")
            // From here on, the id returned by the server replaces the one read from config.json.
            // It names the file URL, the Room database and the event.
            bookId = data.id
            //先获取文件的链接
            val response = BookApi.getApi().getBookFileUrl(bookId)
            if (response.status != 200) {
                Logger.logDebug("文件链接获取失败: ${response.msg}")
                return@withContext LoadState.Error(response.msg)
            }
            val urlObject = response.data as BookFileUrlRequestBean
            val url = urlObject.url
            val downloadFile: File? = downloadFile(context, url)

            if (downloadFile == null) {
                // 下载文件失败处理
                Logger.logDebug("文件下载失败")
                return@withContext LoadState.Error("文件下载失败")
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
                decryptFile.delete()
                Logger.logDebug("文件解密失败")
                return@withContext LoadState.Error("文件解密失败")
            }
            //开始移植数据
            //NOTICE: 将数据表迁移至room中
            val writeDbToRoom = ExternalBookDBHelper.writeDbToRoom(
                context, bookId,
                decryptFile.absolutePath,
                null
            )
            // The decrypted copy is deleted right after migration, whatever the result; from then
            // on the data lives only in Room.
            decryptFile.delete()
            // The BookTable row is written only after a successful migration. A row found earlier
            // by data.id is updated and marks the book as not new; otherwise a fresh row is
            // inserted. A failed migration therefore leaves the app table as it was.
            val done: LoadState = if (writeDbToRoom) {
                Logger.logDebug("重置数据 $bookTable")
                if (bookTable != null) {
                    isNewAdd = false
                    dao.update(data.toBookTable(num))
                } else {
                    bookTable = data.toBookTable(num)
                    dao.insertAll(bookTable)
                }
                LoadState.Success
            } else {
                LoadState.Error("数据库写入失败")
            }
            Logger.logDebug("done: $done")
            // bookTable is null here only when migration failed and no row existed before. That
            // case returns the missing-book error, not the migration error.
            if (bookTable == null) {
                Logger.logDebug("词书不存在")
                return@withContext LoadState.Error("词书不存在")
            } else if (done != LoadState.Success) {
                return@withContext done
            }
            //NOTICE:开始对其他表进行恢复
            val bookDataBase = BookDataBase.getInstance(
                BookDBManager.application, bookId
            )
            //leaning algorithm
            Logger.logDebug("1")
            // The restorers run in this order with no catch. A missing or malformed JSON file
            // throws, skips the remaining steps and keeps the steps already done.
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
            // The collect and simple restorers also push flags to GlobalVocabularyDataSource and
            // AllBookSetter, which is why they need the context and the BookTable.
            restoreCollectWords(bookDataBase, unzipDir, context, bookTable)
            //容易数据表
            Logger.logDebug("9")
            restoreSimpleWords(bookDataBase, unzipDir, context, bookTable)
            Logger.logDebug("done: aaaaaa")
            //最后修复数据
            bookDataBase.fixSimpleData()
            // runCatching keeps a failed delete from turning a finished restore into an exception.
            // The outer restore also deletes the whole backup folder.
            runCatching { unzipDir.deleteRecursively() }
            // Event code 0 is posted for a newly inserted book and 2 for one whose row was
            // updated.
            if (isNewAdd) {
                EventBus.getDefault().post(BookEvent(0, bookId))
            } else {
                EventBus.getDefault().post(BookEvent(2, bookId))
            }
            LoadState.Success
        }
        return result
    }



    /**
     * 恢复批处理表的数据。
     * @param db 词书数据库实例。
     * @param bookDataFile 包含批处理表数据文件的目录。
     */
    suspend fun restoreBatchTable(db: BookDataBase, bookDataFile: File) {
        // 批处理表数据文件
        val batchTableFile = File(bookDataFile, "BatchTable.json")

        // 获取批处理表的数据库访问对象
        val batchDao = db.batchDao
        val wordDao = db.wordDao

        // The count is logged before the table is cleared.
        Logger.logDebug(batchDao.countBatches().toString())

        // 清空当前数据库中的批处理表数据
        batchDao.deleteAllBatches()

        // Clearing batch_table's row in sqlite_sequence restarts its AUTOINCREMENT ids. Restored
        // rows then number 1, 2, 3 in file order, not after the deleted ones. The other table
        // restorers reset their sequences the same way.
        db.rawQueryDao.rawQuery(SimpleSQLiteQuery("delete from sqlite_sequence where name = 'batch_table'"))

        // 从JSON文件中解析出批处理表的数据
        parseJsonObjectList(batchTableFile.readText())
            .forEach {
                val wordId = it.getString("wordId")
                // Entries whose word is not in this book are dropped. For example, 10 entries with
                // 2 unknown wordIds restore 8 rows.
                if (wordDao.findWordByWordId(wordId) == null) {
                    return@forEach
                }
                val type = it.getString("type")
                batchDao.insertBatch(
                    BatchTable(
                        wordId = wordId, type = type
                    )
                )
            }
    }

    /**
     * 恢复词书算法表数据
     *
     * 从备份文件中读取词书算法表的数据，并将其恢复到数据库中。
     *
     * @param db 数据库实例，表示将数据恢复到哪个数据库中。
     * @param file 包含词书算法表数据文件的目录。
     */
    suspend fun restoreBookAlgorithmTable(db: BookDataBase, file: File) {
        // 读取JSON格式的备份数据
        val jsonString = File(file, "BookAlgorithmTable.json").readText()
        // The file holds a single object, not an array. Keys are case-sensitive: "ReviewTimes"
        // starts with a capital letter, unlike the rest. The get calls throw on a missing key
        // after deleteAll has already run.
        val jsonObject = JSONObject(jsonString)

        // 获取词书算法表的数据库操作接口
        val dao = db.bookAlgorithmDao

        // 删除原有数据
        dao.deleteAll()

        // 解析JSON数据并创建BookAlgorithm实体
        val bookAlgorithm = BookAlgorithm(
            id = 0L,
            reviewTimes = jsonObject.getInt("ReviewTimes"),
            intervalBeforeReview1 = jsonObject.getInt("intervalBeforeReview_1"),
            intervalBeforeReview2 = jsonObject.getInt("intervalBeforeReview_2"),
            intervalBeforeReview3 = jsonObject.getInt("intervalBeforeReview_3"),
            intervalBeforeReview4 = jsonObject.getInt("intervalBeforeReview_4"),
            intervalBeforeReview5 = jsonObject.getInt("intervalBeforeReview_5"),
            isRecollectInLearn = jsonObject.getBoolean("isRecollectInLearn"),
            isSpellInLearn = jsonObject.getBoolean("isSpellInLearn"),
            isSelectChineseInLearn = jsonObject.getBoolean("isSelectChineseInLearn"),
            isSelectWordInLearn = jsonObject.getBoolean("isSelectWordInLearn"),
            isSelectByVoiceInLearn = jsonObject.getBoolean("isSelectByVoiceInLearn"),

            isRecollectInReview = jsonObject.getBoolean("isRecollectInReview"),
            isSpellInReview = jsonObject.getBoolean("isSpellInReview"),
            isSelectChineseInReview = jsonObject.getBoolean("isSelectChineseInReview"),
            isSelectWordInReview = jsonObject.getBoolean("isSelectWordInReview"),
            isSelectByVoiceInReview = jsonObject.getBoolean("isSelectByVoiceInReview")
        )

        // 将解析后的数据插入数据库
        dao.insert(bookAlgorithm)
    }

    // 恢复清理记录表的数据
    suspend fun restoreCleanUpRecordTable(db: BookDataBase, file: File) {
        val dataFile = File(file, "CleanUpRecordTable.json")
        val dao = db.cleanUpRecordDao
        // Records are not checked against the word table; every entry in the file is written back.
        dao.deleteAll()
        db.rawQueryDao.rawQuery(SimpleSQLiteQuery("delete from sqlite_sequence where name = 'clean_up_record_table'"))
        // 从dataFile文件中读取并解析数据
        parseJsonObjectList(dataFile.readText()).forEach {
            // getString returns non-string JSON values such as numbers as text, so date and stage
            // are stored as strings either way.
            val date = it.getString("date")
            val stage = it.getString("stage")
            val cleanUpRecord = CleanUpRecord(
                date = date,
                stage = stage
            )
            // 写入数据库
            dao.upsert(cleanUpRecord)
        }
    }

    /**
     * 恢复收藏单词
     * 从给定的文件中读取收藏的单词，并将它们标记为已收藏
     *
     * @param db BookDataBase 数据库实例，用于操作数据库
     * @param file File 存储收藏单词文件的目录
     */

    suspend fun restoreCollectWords(db: BookDataBase, file: File, context: Context, bookTable: BookTable) {
        val wordDao = db.wordDao
        Logger.logDebug("8")
        // 从收藏文件读取收藏的单词
        val words = parseStringList(File(file, "collect_words.json").readText())

        // 将收藏的单词标记为已收藏
        words.forEach {
            // Nothing is cleared first, so words already collected stay collected; this only adds
            // flags. Unknown ids are skipped.
            val wordTable = wordDao.findWordByWordId(it) ?: return@forEach
            // copy keeps every other column of the word row and changes only isCollect.
            wordDao.updateWord(wordTable.copy(isCollect = 1))
            // The global vocabulary gets the word's text and full meaning. bookTable.isWord() is
            // passed through as the last argument.
            GlobalVocabularyDataSource.setCollect(context, wordTable.word, wordTable.fullMeaning, true, bookTable.isWord())
            AllBookSetter.setCollect(context, wordTable.word, true)
        }
    }

    /**
     * Sets isLearned to 1 on each listed word found in this book. Other words keep their current
     * flag.
     */
    suspend fun restoreLearnedWords(db: BookDataBase, file: File) {
        val wordDao = db.wordDao
        val words = parseStringList(File(file, "learned_words.json").readText())
        words.forEach {
            val wordTable = wordDao.findWordByWordId(it) ?: return@forEach
            wordDao.updateWord(wordTable.copy(isLearned = 1))
        }
    }

    suspend fun restoreLearningDataTable(db: BookDataBase, file: File) {
        val dataFile = File(file, "LearningDataTable.json")

        val dao = db.learningDataDao
        val wordDao = db.wordDao
        dao.deleteAll()
        db.rawQueryDao.rawQuery(SimpleSQLiteQuery("delete from sqlite_sequence where name = 'learning_data'"))

        val items = parseJsonObjectList(dataFile.readText())
        items.forEach {
            val wordId = it.getString("wordId")
            // Learning records for words missing from this book are skipped rather than inserted.
            if (wordDao.findWordByWordId(wordId) == null) {
                return@forEach
            }
            // The date fields are read with optNullableString, so the file may leave them out.
            // list, reviewTimes and every wrong counter use getInt and must be present, or the
            // call throws.
            val learningData = LearningData(
                wordId = wordId,
                list = it.getInt("list"),
                reviewTimes = it.getInt("reviewTimes"),
                learnDate = JsonUtils.optNullableString("learnDate", it),
                learnWrong = it.getInt("learnWrong"),
                reviewDate1 = JsonUtils.optNullableString("reviewDate1", it),
                reviewWrong1 = it.getInt("reviewWrong1"),
                reviewDate2 = JsonUtils.optNullableString("reviewDate2", it),
                reviewWrong2 = it.getInt("reviewWrong2"),
                reviewDate3 = JsonUtils.optNullableString("reviewDate3", it),
                reviewWrong3 = it.getInt("reviewWrong3"),
                reviewDate4 = JsonUtils.optNullableString("reviewDate4", it),
                reviewWrong4 = it.getInt("reviewWrong4"),
                reviewDate5 = JsonUtils.optNullableString("reviewDate5", it),
                reviewWrong5 = it.getInt("reviewWrong5"),
            )
            dao.insert(learningData)
        }
    }

    /**
     * Works like restoreCollectWords, but sets isSimple in the book, in the global vocabulary and
     * through AllBookSetter. It adds flags only.
     */
    suspend fun restoreSimpleWords(db: BookDataBase, file: File, context: Context, bookTable: BookTable) {
        val wordDao = db.wordDao
        Logger.logDebug("9")
        val words = parseStringList(File(file, "simple_words.json").readText())
        words.forEach {
            val wordTable = wordDao.findWordByWordId(it) ?: return@forEach
            wordDao.updateWord(wordTable.copy(isSimple = 1))
            GlobalVocabularyDataSource.setSimple(context, wordTable.word, wordTable.fullMeaning, true, bookTable.isWord())
            AllBookSetter.setSimple(context, wordTable.word, true)
        }
    }

    suspend fun restoreSummaryTable(db: BookDataBase, dataDir: File) {
        val dataFile = File(dataDir, "SummaryTable.json")
        val dao = db.summaryDao
        val wordDao = db.wordDao
        dao.deleteAll()
        db.rawQueryDao.rawQuery(SimpleSQLiteQuery("delete from sqlite_sequence where name = 'summary_table'"))
        // Only wordId is carried over from each entry; any other field in the JSON is ignored.
        val list = parseJsonObjectList(dataFile.readText())
        list.forEach { item ->
            val wordId = item.getString("wordId")
            if (wordDao.findWordByWordId(wordId) == null) {
                return@forEach
            }
            // The id is passed as 0L, and each restored row holds just the wordId.
            val summary = SummaryEntity(id = 0L, wordId = wordId)
            dao.insert(summary)
        }
    }

    suspend fun restoreTodayTaskTable(db: BookDataBase, dataDir: File) {
        val dataFile = File(dataDir, "TodayTaskTable.json")
        val dao = db.todayTaskDao
        val wordDao = db.wordDao

        dao.deleteAll()
        db.rawQueryDao.rawQuery(SimpleSQLiteQuery("delete from sqlite_sequence where name = 'today_task_table'"))
        // Same replace-and-filter steps as restoreSummaryTable, applied to today_task_table.
        val list = parseJsonObjectList(dataFile.readText())
        list.forEach { item ->
            val wordId = item.getString("wordId")
            if (wordDao.findWordByWordId(wordId) == null) {
                return@forEach
            }
            val task = TodayTaskEntity(id = 0L, wordId = wordId)
            dao.insert(task)
        }
    }

    /**
     * 解析字符串列表
     * @param json JSON字符串表示的列表数据
     * @return 解析后的字符串列表
     */

    fun parseStringList(json: String): ArrayList<String> {
        // An empty array "[]" gives an empty list. Text that is not a JSON array throws
        // JSONException.
        val data = ArrayList<String>()
        // JSONArray用于解析JSON数组
        val jsonArray = JSONArray(json)
        for (i in 0 until jsonArray.length()) {
            // getString also returns numeric elements as text, so ids written as numbers still
            // come back as strings.
            val item = jsonArray.getString(i)
            data.add(item)
        }
        return data
    }
    /**
     * @param json 包含JSON格式数据的字符串
     * @return 返回一个包含解析后的JsonObject对象的列表
     */
    fun parseJsonObjectList(json: String): ArrayList<JSONObject> {
        // Every element must be an object; getJSONObject throws on a string or number element, and
        // the whole parse fails.
        val data = ArrayList<JSONObject>()
        // 将字符串解析为JSON数组
        val jsonArray = JSONArray(json)
        // 遍历JSON数组，解析每个对象并添加到data列表中
        for (i in 0 until jsonArray.length()) {
            val item = jsonArray.getJSONObject(i)
            data.add(item)
        }
        return data
    }

    /**
     * 将备份压缩包解压到目标目录
     * @param targetDir 解压目标目录
     * @param zipFile 备份压缩包
     * @return 解压是否成功
     */
    private suspend fun unzip(targetDir: File, zipFile: File): Boolean = withContext(Dispatchers.IO) {
        try {
            targetDir.mkdirs()
            // The trailing separator makes the prefix check exact. Without it, a target
            // /x/restore_1 would also accept an entry that resolves into /x/restore_12.
            val targetPath = targetDir.canonicalPath + File.separator
            ZipInputStream(zipFile.inputStream()).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val outFile = File(targetDir, entry.name)
                    // 防止条目路径跳出目标目录
                    if (!outFile.canonicalPath.startsWith(targetPath)) {
                        // Stops at the first entry that resolves outside the target. Files already
                        // extracted stay, and the caller deletes the folder.
                        return@withContext false
                    }
                    if (entry.isDirectory) {
                        outFile.mkdirs()
                    } else {
                        // Parent folders are created because a file entry may come before its
                        // directory entry, or without one.
                        outFile.parentFile?.mkdirs()
                        outFile.outputStream().use { zip.copyTo(it) }
                    }
                    // nextEntry would also close the current entry. The explicit close keeps each
                    // step self-contained.
                    zip.closeEntry()
                    entry = zip.nextEntry
                }
            }
            true
        } catch (e: Exception) {
            // Any zip or IO error becomes false without being logged.
            false
        }
    }

    /**
     * 恢复备份文件
     * @param context 用于访问和操作应用程序资源的上下文
     * @param dataFilePath 数据文件的路径
     * @return 返回备份恢复的状态
     */
    suspend fun restore(context: Context, dataFilePath: String): LoadState {
        Logger.logDebug("dataFilePath: $dataFilePath")

        // 获取备份目录，优先使用外部存储
        val backUpDir: File =
            context.getExternalFilesDir("backup") ?: File(context.filesDir, "backup")

        // 创建备份恢复文件夹
        val backup = File(backUpDir, "restore_${System.currentTimeMillis()}")

        // 如果文件夹已存在，删除
        if (backup.exists()) {
            // The millisecond name makes a clash unlikely; any leftover folder with that name is
            // still cleared so old files cannot mix in.
            backup.deleteRecursively()
        }

        // 数据文件引用
        val data = File(dataFilePath)

        // 解压备份文件
        val success = unzip(backup, data)

        // 解压失败
        if (!success) {
            // The partly extracted folder is removed before reporting the failure.
            Logger.logDebug("解压失败")
            runCatching { backup.deleteRecursively() }
            return LoadState.Error("解压失败")
        }

        // 记录恢复失败的词书，以及是否全部恢复成功
        var failedBook: String? = null
        // These are written inside the IO block below and read when it builds the result.
        var allRestored = true

        // 恢复数据
        val result = withContext(Dispatchers.IO) {
            // Only subdirectories count as books; loose top-level files are ignored. If listFiles
            // returns null, no book is processed and the result is Success.
            backup.listFiles()?.filter { it.isDirectory }?.forEach { bookDir ->
                try {
                    // The folder name is used directly as the book id for the lookup.
                    val bookTable = AppDataBase.getInstance(context).bookDao().selectById(bookDir.name)
                    if (bookTable == null) {
                        // A book this device doesn't hold yet is fetched and added with its data
                        // (restore(unzipDir, context)); its error names the step that failed.
                        val state = restore(bookDir, context)
                        if (state is LoadState.Error) {
                            // failedBook keeps only the latest failure. Here it holds the error
                            // message, while the catch below stores the folder name.
                            failedBook = state.message
                            allRestored = false
                        }
                        return@forEach
                    }
                    // An existing book takes this path. Unlike restore(unzipDir, context), it does
                    // not call fixSimpleData, post a BookEvent or fetch anything from the server.
                    val db = BookDataBase.getInstance(BookDBManager.application, bookTable.id)
                    restoreBookAlgorithmTable(db, bookDir)
                    restoreBatchTable(db, bookDir)
                    restoreCleanUpRecordTable(db, bookDir)
                    restoreLearningDataTable(db, bookDir)
                    restoreSummaryTable(db, bookDir)
                    restoreTodayTaskTable(db, bookDir)
                    restoreLearnedWords(db, bookDir)
                    restoreCollectWords(db, bookDir, context, bookTable)
                    restoreSimpleWords(db, bookDir, context, bookTable)
                } catch (e: Exception) {
                    // A throw in any step stops only this book. Its earlier steps stay applied,
                    // and the loop goes on with the next folder.
                    failedBook = bookDir.name
                    allRestored = false
                }
            }
            // For example, if three book folders are present and only the second fails, the result
            // is an Error naming the second; with no failure, it is Success.
            if (allRestored) LoadState.Success else LoadState.Error("恢复失败：$failedBook")
        }
        // The unzipped backup is removed after both success and failure, so each call starts from
        // a fresh folder.
        runCatching { backup.deleteRecursively() }
        return result
    }
}
