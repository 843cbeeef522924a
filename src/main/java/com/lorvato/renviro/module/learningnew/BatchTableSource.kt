/*
 * Builds and serves a per-book queue of quiz items kept in the batch table, one row per word and
 * question type, for a review stage, a study stage and a summary stage. Each stage getter first
 * drops head rows whose word is flagged simple, returns the current head row if rows remain, and
 * otherwise refills the queue. Review words come from due learning data, study words come from
 * today's task table in chunks of at most 8, and summary words come from the summary table. The
 * write helpers turn word ids into rows for each enabled question type, and the getters then read
 * the first row.
 */
package com.lorvato.renviro.module.learningnew

import androidx.sqlite.db.SimpleSQLiteQuery
import app.config.isMidnightBoundaryEnabled
import app.log2.Logger.logDebug
import app.log2.TodayDate
import com.quasalor.db.cmmon.entity.BookAlgorithm
import com.quasalor.db.cmmon.entity.LearningData
import com.quasalor.db.cmmon.entity.TodayTaskEntity
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.book.table.BatchTable
import com.lorvato.renviro.module.learning.types.FragmentType
import java.time.LocalDate
import java.time.LocalTime

object BatchTableSource {

    /**
     * Repeatedly inspects the head row. If its word's isSimple is nonzero, the flag is set to 1,
     * the word's learning data is removed and every batch row for that word is deleted. It stops
     * at an empty table, at a word id with no word row, or at the first head word whose isSimple
     * is 0.
     */
    suspend fun deleteSimpleBeforeReturnBatchTableItem(bookId: String) {
        val db = BookDataBase.getInstance(BookDBManager.application, bookId)
        val wordTableDao = db.wordDao
        val learningDataTableDao = db.learningDataDao
        val batchTableDao = db.batchDao
        while (true) {
            val curItem = batchTableDao.findFirstBatch() ?: return
            val wordId = curItem.wordId

            val wordTableItem = wordTableDao.findFirstWordByWordId(wordId) ?: return
            if (wordTableItem.isSimple == 0) return

            wordTableDao.updateWord(wordTableItem.copy(isSimple = 1))
            if (learningDataTableDao.selectByWordId(wordId) != null) {
                learningDataTableDao.deleteByWordId(wordId)
            }
            // Deleting by word id removes this word's rows for all question types, not only the
            // head row, and it gives the loop a new head on the next pass.
            batchTableDao.deleteBatchByWordId(wordId)
        }
    }

    suspend fun getBatchTableItemInEbbinghausStage(bookId: String): BatchTable? {
        val db = BookDataBase.getInstance(BookDBManager.application, bookId)
        val batchTableDao = db.batchDao
        // The purge runs before the count so that a simple word left at the head is not returned.
        deleteSimpleBeforeReturnBatchTableItem(bookId)
        if (batchTableDao.countBatches() > 0) {
            return batchTableDao.findFirstBatch()
        }
        val wordIdList = getWordIdListInEbbinghausStage(bookId).ifEmpty {
            return null
        }
        writeEbbinghausToBatchTable(bookId, wordIdList)
        return batchTableDao.findFirstBatch()
    }


    suspend fun getBatchTableItemInStudyStage(
        stageNumber: Int,
        bookId: String
    ): BatchTable? {
        val db = BookDataBase.getInstance(BookDBManager.application, bookId)
        val batchTableDao = db.batchDao
        deleteSimpleBeforeReturnBatchTableItem(bookId)
        logDebug(batchTableDao.countBatches().toString())
        if (batchTableDao.countBatches() > 0) {
            return batchTableDao.findFirstBatch()
        }
        // A chunk of up to 8 word ids, or null once the daily quota is met or no unlearned words
        // remain.
        var item = getWordIdListInStudyStage(stageNumber, bookId)
        while (true) {
            if (item == null) {
                logDebug("\uff08LearningActivityManager\uff09\u4e0d\u5b58\u5728\u8981\u8fdb\u884c\u5b66\u4e60\u7684\u5355\u8bcd")
                return null
            }
            logDebug(item.toString())
            writeStudyToBatchTable(bookId, item)
            // The table can stay empty after a write when the chunk is empty or no learn-stage
            // question type is enabled, and then nothing can be served.
            if (batchTableDao.countBatches() <= 0) return null
            // If every word just written was simple, the purge empties the table and the next
            // chunk of today's tasks is pulled; the loop ends when a batch survives, nothing is
            // written, or no words remain.
            deleteSimpleBeforeReturnBatchTableItem(bookId)
            if (batchTableDao.countBatches() <= 0) {
                item = getWordIdListInStudyStage(stageNumber, bookId)
                continue
            }
            break
        }
        val r = batchTableDao.findFirstBatch()
        logDebug("\uff08LearningActivityManager\uff09\u8fd4\u56de\u4e00\u6761\u5b66\u4e60\u7684\u6570\u636e")
        return r
    }

    /**
     * The summary table is only read here, not cleared, so each refill writes the same summary
     * words again.
     */
    suspend fun getBatchTableItemInSummaryStage(bookId: String): BatchTable? {
        deleteSimpleBeforeReturnBatchTableItem(bookId)
        val db = BookDataBase.getInstance(BookDBManager.application, bookId)
        val batchTableDao = db.batchDao
        val curItem = batchTableDao.findFirstBatch()
        if (curItem != null) return curItem
        val wordIdList = getWordIdListInSummaryStage(bookId) ?: return null
        writeEbbinghausToBatchTable(bookId, wordIdList)
        return batchTableDao.findFirstBatch()
    }

    /**
     * Scans review levels from the highest down. Pass i uses level k = reviewTimes - i and selects
     * rows whose reviewtimes equals k and whose date column dateArr[k] is on or before today minus
     * algArr[k] days. With reviewTimes 4, pass 1 checks reviewtimes 3 against reviewdate3 with
     * intervalBeforeReview4, and pass 4 checks reviewtimes 0 against learndate with
     * intervalBeforeReview1. reviewTimes must be between 1 and 5 for the array lookups.
     */
    suspend fun getWordIdListInEbbinghausStage(bookId: String): List<String> {
        val db = BookDataBase.getInstance(BookDBManager.application, bookId)
        val learningDataDao = db.learningDataDao
        val algorithm = db.bookAlgorithmDao.getOrDefault()
        val algArr = arrayOf(
            algorithm.intervalBeforeReview1, algorithm.intervalBeforeReview2,
            algorithm.intervalBeforeReview3, algorithm.intervalBeforeReview4,
            algorithm.intervalBeforeReview5
        )
        val dateArr = arrayOf(
            "learndate", "reviewdate1", "reviewdate2",
            "reviewdate3", "reviewdate4", "reviewdate5"
        )
        val ladderLevel = algorithm.reviewTimes
        if (ladderLevel < 1) return emptyList()

        var learningData: List<LearningData> = emptyList()
        for (i in 1..ladderLevel) {
            val sql = "select * from learning_data where reviewtimes = ? and " +
                    "${dateArr[ladderLevel-i]} <= ? " +
                    "order by list asc;"
            // 凌晨 4 点之前仍算作前一天
            val today = TodayDate.today()
            // The cutoff is bound as its toString text, so SQL compares it as a string against the
            // stored date column.
            val params: Array<Any> = arrayOf(
                ladderLevel-i,
                today.plusDays(-algArr[ladderLevel - i].toLong())
                    .toString()
            )
            val query = SimpleSQLiteQuery(sql, params)
            learningData = learningDataDao.rawQueryForResult(query)
            // The first level with any due rows wins, and lower levels are not queried on that
            // call.
            if (learningData.isNotEmpty()) break
            if (i == ladderLevel) {
                return emptyList()
            }
        }
        // Rows are ordered by list ascending, so only the words sharing the smallest due list
        // value are returned.
        val curList = learningData[0].list
        learningData = learningData.filter { it.list==curList }
        return learningData.map { it.wordId }
    }

    /**
     * When the task table is empty and fewer than stageNumber words were learned today, it is
     * filled with the missing count of unlearned words. For example, stageNumber 20 with 5 learned
     * inserts 15 tasks. The next chunk is then taken and removed. A non-empty task table is used
     * as is, without checking the quota.
     */
    suspend fun getWordIdListInStudyStage(
        stageNumber: Int,
        bookId: String
    ): List<String>? {

        val db = BookDataBase.getInstance(BookDBManager.application, bookId)
        val todayTaskDao = db.todayTaskDao
        val learningDataTableDao = db.learningDataDao
        val wordTableDao = db.wordDao

        val todayLearned = learningDataTableDao.todayLearnedCount()
        val todayTaskCount = todayTaskDao.countAll()

        if (todayTaskCount == 0) {
            if (todayLearned >= stageNumber) {
                logDebug("learningDataTableDao.todayLearnedCount > 0")
                return null
            }
            val items = wordTableDao.getUnlearnedWordPage(size = stageNumber - todayLearned, offset = 0)
                .ifEmpty { return null }
            for (item in items) {
                todayTaskDao.insert(TodayTaskEntity(0, item.wordId))
            }
        }

        val r = mutableListOf<String>()
        val lengthOfTodayTaskTable = todayTaskDao.countAll()
        logDebug("lengthOfTodayTaskTable: $lengthOfTodayTaskTable")
        // Same as min(count, 8). With 15 tasks, successive calls return 8 and then 7 ids.
        val takeSize = if (lengthOfTodayTaskTable <= 8) {
            lengthOfTodayTaskTable
        } else {
            8
        }
        val taken = todayTaskDao.selectLimited(takeSize)
        r.addAll(taken.map { it.wordId })
        // Deleting the taken rows consumes the chunk, so the next call gets the following tasks.
        for (item in taken) {
            todayTaskDao.deleteByWordId(item.wordId)
        }
        return r
    }

    suspend fun getWordIdListInSummaryStage(bookId: String): List<String>? {
        val db = BookDataBase.getInstance(BookDBManager.application, bookId)
        val summaryDao = db.summaryDao
        if (summaryDao.countAll() == 0) return null
        return summaryDao.getAll().map { it.wordId }
    }

    suspend fun writeEbbinghausToBatchTable(bookId: String, wordIdList: List<String>) {
        val db = BookDataBase.getInstance(BookDBManager.application, bookId)
        // When no algorithm row is stored, a built-in default is used.
        val algorithm = db.bookAlgorithmDao.findFirst()
            ?: BookAlgorithm(0, 4, 1, 2, 3, 4, 5, false, true, true, false, false, true, false, false, false, false)

        // Uses the review-stage flags. The study writer reads the separate learn-stage flags.
        val types = mutableListOf<FragmentType>()
        if (algorithm.isRecollectInReview) types.add(FragmentType.RECOLLECT)
        if (algorithm.isSelectChineseInReview) types.add(FragmentType.SELECT_CHINESE)
        if (algorithm.isSelectWordInReview) types.add(FragmentType.SELECT_WORD)
        if (algorithm.isSpellInReview) types.add(FragmentType.SPELL)
        if (algorithm.isSelectByVoiceInReview) types.add(FragmentType.VOICE)
        // With no review type enabled nothing is written, and callers then find an empty table.
        if (types.isEmpty()) return
        val r = mutableListOf<BatchTable>()
        for (item in types) {
            for (wordid in wordIdList) {
                // One row per enabled type per word. For example, 2 types and 3 words give 6 rows,
                // shuffled so that types and words are interleaved.
                r.add(BatchTable(0, wordid, item.toString()))
            }
        }
        r.shuffle()
        for (item in r) {
            db.batchDao.insertBatch(item)
        }
    }

    /**
     * 将学习阶段的单词按题型写入 batch 表
     * @param wordidList List<String> （注意！！要在具体学习的阶段调用）
     */
    suspend fun writeStudyToBatchTable(
        bookId: String,
        wordidList: List<String>
    ) {
        if (wordidList.isEmpty()) return
        val db = BookDataBase.getInstance(BookDBManager.application, bookId)
        val batchTableDao = db.batchDao
        val algorithm = db.bookAlgorithmDao.findFirst()
            ?: BookAlgorithm(0, 4, 1, 2, 3, 4, 5, false, true, true, false, false, true, false, false, false, false)
        val types = mutableListOf<FragmentType>()
        // Uses the learn-stage flags, not the review-stage ones.
        if (algorithm.isRecollectInLearn) types.add(FragmentType.RECOLLECT)
        if (algorithm.isSelectChineseInLearn) types.add(FragmentType.SELECT_CHINESE)
        if (algorithm.isSelectWordInLearn) types.add(FragmentType.SELECT_WORD)
        if (algorithm.isSpellInLearn) types.add(FragmentType.SPELL)
        if (algorithm.isSelectByVoiceInLearn) types.add(FragmentType.VOICE)
        if (types.isEmpty()) return
        // 先按顺序写入第一种题型
        val firstAnimation = types.removeAt(0)
        // Rows for the first enabled type are inserted in list order before any shuffled rows.
        // With 3 words and types RECOLLECT, SELECT_CHINESE and SPELL, this writes 3 ordered
        // RECOLLECT rows followed by 6 shuffled rows.
        for (i in wordidList) {
            batchTableDao.insertBatch(BatchTable(0, i, firstAnimation.toString()))
        }
        // 但是如果 list 为空，就要return
        if (types.isEmpty()) return
        // 将动画的序列写入 batch 表
        val r = mutableListOf<BatchTable>()
        for (item in types) {
            for (wordid in wordidList) {
                r.add(BatchTable(0, wordid, item.toString()))
            }
        }
        // Only the remaining types are shuffled, and they are appended after the ordered
        // first-type rows.
        r.shuffle()
        for (item in r) {
            db.batchDao.insertBatch(item)
        }
    }
}
