package com.lorvato.renviro.sync.book

import android.content.Context
import com.quasalor.db.app.tables.BookTable
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.book.table.BatchTable
import com.quasalor.db.global.GlobalVocabularyDataSource
import com.lorvato.renviro.database.helpers.new_.AllBookSetter
import entity.BookAlgorithm
import entity.CleanUpRecord
import entity.LearningData
import entity.SummaryEntity
import entity.TodayTaskEntity
import files.FileUtils
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.Logger
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.zip.ZipInputStream
import state.LoadState

object DataRestore {


    /**
     * 恢复批处理表的数据。
     * @param db 词书数据库实例。
     * @param bookDataFile 包含批处理表数据文件的目录。
     */
    suspend fun restoreBatchTable(db: BookDataBase, bookDataFile: File) {
        // 批处理表数据文件
        val batchTableFile = File(bookDataFile, "BatchTable.json")

        // 获取批处理表的数据库访问对象
        val batchDao = db.getBatchDao()
        val wordDao = db.getWordDao()

        // Logs the row count before the table is cleared.
        Logger.logDebug(batchDao.countBatches().toString())

        // 清空当前数据库中的批处理表数据
        batchDao.deleteAllBatches()

        // Resets the AUTOINCREMENT counter for batch_table so restored rows are numbered from 1
        // again. It must come after deleteAllBatches(), because the ids of the cleared rows are no
        // longer in use.
        db.getRawQueryDao().rawQuery("delete from sqlite_sequence where name = 'batch_table'")

        // 从JSON文件中解析出批处理表的数据
        parseJsonObjectList(FileUtils.readText(batchTableFile))
            .forEach {
                val wordId = it.getString("wordId")
                // Backup rows whose wordId has no word in this book's word table are dropped, not
                // inserted.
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
        val jsonString = FileUtils.readText(File(file, "BookAlgorithmTable.json"))
        // This file holds a single JSON object, not an array, because the book keeps one algorithm
        // row. Any missing key makes getInt/getBoolean throw.
        val jsonObject = JSONObject(jsonString)

        // 获取词书算法表的数据库操作接口
        val dao = db.getBookAlgorithmDao()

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
        val dao = db.getCleanUpRecordDao()
        dao.deleteAll()
        // Resets the id counter for clean_up_record_table. It runs after deleteAll() so the
        // restored records get fresh ids starting from 1.
        db.getRawQueryDao().rawQuery("delete from sqlite_sequence where name = 'clean_up_record_table'")
        // 从dataFile文件中读取并解析数据
        parseJsonObjectList(FileUtils.readText(dataFile)).forEach {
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
        val wordDao = db.getWordDao()
        Logger.logDebug("8")
        // 从收藏文件读取收藏的单词
        val words = parseStringList(FileUtils.readText(File(file, "collect_words.json")))

        // 将收藏的单词标记为已收藏
        words.forEach {
            // Ids with no matching word are skipped. A found word is flagged in this book and also
            // in the global vocabulary and in the all-book store.
            val wordTable = wordDao.findWordByWordId(it) ?: return@forEach
            wordDao.updateWord(wordTable.copy(collected = 1))
            GlobalVocabularyDataSource.setCollect(context, wordTable.word, wordTable.fullMeaning, true, bookTable.isWord())
            AllBookSetter.setCollect(context, wordTable.word, true)
        }
    }

    suspend fun restoreLearnedWords(db: BookDataBase, file: File) {
        val wordDao = db.getWordDao()
        val words = parseStringList(FileUtils.readText(File(file, "learned_words.json")))
        words.forEach {
            // Ids with no matching word are skipped. Unlike collected and simple words, the
            // learned flag is only set in this book's database.
            val wordTable = wordDao.findWordByWordId(it) ?: return@forEach
            wordDao.updateWord(wordTable.copy(learned = 1))
        }
    }

    suspend fun restoreLearningDataTable(db: BookDataBase, file: File) {
        val dataFile = File(file, "LearningDataTable.json")

        val dao = db.getLearningDataDao()
        val wordDao = db.getWordDao()
        dao.deleteAll()
        // Resets the learning_data id counter once the old rows are gone, so the ids of restored
        // rows start over.
        db.getRawQueryDao().rawQuery("delete from sqlite_sequence where name = 'learning_data'")

        val items = parseJsonObjectList(FileUtils.readText(dataFile))
        items.forEach {
            val wordId = it.getString("wordId")
            if (wordDao.findWordByWordId(wordId) == null) {
                return@forEach
            }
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
                reviewStartDate = 1
            )
            dao.insert(learningData)
        }
    }

    suspend fun restoreSimpleWords(db: BookDataBase, file: File, context: Context, bookTable: BookTable) {
        val wordDao = db.getWordDao()
        Logger.logDebug("9")
        val words = parseStringList(FileUtils.readText(File(file, "simple_words.json")))
        words.forEach {
            // Ids with no matching word are skipped. A found word is flagged in this book and also
            // in the global vocabulary and in the all-book store.
            val wordTable = wordDao.findWordByWordId(it) ?: return@forEach
            wordDao.updateWord(wordTable.copy(simple = 1))
            GlobalVocabularyDataSource.setSimple(context, wordTable.word, wordTable.fullMeaning, true, bookTable.isWord())
            AllBookSetter.setSimple(context, wordTable.word, true)
        }
    }

    suspend fun restoreSummaryTable(db: BookDataBase, dataDir: File) {
        val dataFile = File(dataDir, "SummaryTable.json")
        val dao = db.getSummaryDao()
        val wordDao = db.getWordDao()
        dao.deleteAll()
        // Resets the summary_table id counter after clearing, so the ids of restored rows start
        // over.
        db.getRawQueryDao().rawQuery("delete from sqlite_sequence where name = 'summary_table'")
        val list = parseJsonObjectList(FileUtils.readText(dataFile))
        list.forEach { item ->
            val wordId = item.getString("wordId")
            if (wordDao.findWordByWordId(wordId) == null) {
                return@forEach
            }
            val summary = SummaryEntity(id = 0L, wordId = wordId)
            dao.insert(summary)
        }
    }

    suspend fun restoreTodayTaskTable(db: BookDataBase, dataDir: File) {
        val dataFile = File(dataDir, "TodayTaskTable.json")
        val dao = db.getTodayTaskDao()
        val wordDao = db.getWordDao()

        dao.deleteAll()
        // Resets the today_task_table id counter after clearing, so the ids of restored rows start
        // over.
        db.getRawQueryDao().rawQuery("delete from sqlite_sequence where name = 'today_task_table'")
        val list = parseJsonObjectList(FileUtils.readText(dataFile))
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
        val data = ArrayList<String>()
        // JSONArray用于解析JSON数组
        val jsonArray = JSONArray(json)
        for (i in 0 until jsonArray.length()) {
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
        val data = ArrayList<JSONObject>()
        // 将字符串解析为JSON数组
        val jsonArray = JSONArray(json)
        // 遍历JSON数组，解析每个对象并添加到data列表中
        for (i in 0 until jsonArray.length()) {
            // Throws if any element is not an object, so one bad element fails the whole file, not
            // just that element.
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
            // The trailing separator keeps a sibling such as "restore_1x" from passing the prefix
            // check for "restore_1".
            val targetPath = targetDir.canonicalPath + File.separator
            ZipInputStream(zipFile.inputStream()).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    // The entry name comes from the archive and may contain ".." or absolute
                    // parts. The canonical check below catches these.
                    val outFile = File(targetDir, entry.name)
                    // 防止条目路径跳出目标目录
                    if (!outFile.canonicalPath.startsWith(targetPath)) {
                        // Stops at the first entry that escapes the target. Entries already
                        // written stay on disk.
                        return@withContext false
                    }
                    if (entry.isDirectory) {
                        outFile.mkdirs()
                    } else {
                        outFile.parentFile?.mkdirs()
                        // copyTo reads only up to the end of the current entry.
                        outFile.outputStream().use { zip.copyTo(it) }
                    }
                    zip.closeEntry()
                    entry = zip.nextEntry
                }
            }
            true
        } catch (e: Exception) {
            // Any I/O or zip error is reported to the caller as false, not thrown.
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
            FileUtils.deleteFile(backup)
        }

        // 数据文件引用
        val data = File(dataFilePath)

        // 解压备份文件
        val success = unzip(backup, data)

        // 解压失败
        if (!success) {
            Logger.logDebug("解压失败")
            return LoadState.ErrorState("解压失败")
        }

        // 记录恢复失败的词书，以及是否全部恢复成功
        var failedBook: String? = null
        var allRestored = true

        // 恢复数据
        val result = withContext(Dispatchers.IO) {
            // If listFiles() returns null, no book is touched and the result is still Success.
            backup.listFiles()?.filter { it.isDirectory }?.forEach { bookDir ->
                try {
                    // Folders whose name matches no book are skipped without counting as a
                    // failure.
                    val bookTable = BookTable.find(context, bookDir.name) ?: return@forEach
                    val db = BookDataBase.getInstance(context, bookTable)
                    // Tables are replaced one after another with no transaction around them. An
                    // exception partway through leaves the earlier tables of this book already
                    // restored. The learned, collected and simple flags are applied last, onto the
                    // existing word rows.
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
                    // Each failing book overwrites this value, so the message names only the last
                    // book that failed. The other books are still attempted.
                    failedBook = bookDir.name
                    allRestored = false
                }
            }
            if (allRestored) LoadState.Success else LoadState.ErrorState("恢复失败：$failedBook")
        }
        return result
    }

}
