package com.lorvato.renviro.database.helpers.new_

import app.config.isMidnightBoundaryEnabled
import app.log2.TodayDate
import com.lorvato.renviro.module.learning.helper.LearningProgressStageType
import com.lorvato.renviro.module.main.review.CustomizedPracticeItem
import com.lorvato.renviro.module.main.review.WordInfoItem
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.cmmon.entity.LearningData
import com.quasalor.db.cmmon.entity.SummaryEntity
import com.quasalor.db.cmmon.table.RoomWordTable
import java.time.LocalDate
import java.time.LocalTime

/**
 * The day's bookkeeping of a book's study tables: setting up a new day, recording answers and
 * stages, and the word queries of the customized practice.
 */
object NewInternalDBHelper {

    /** A word of a practice list; [word] holds the word id that the practice screen selects. */
    data class PracticeWord(val listNum: Int, val word: String)

    fun getBookDataBase(bookId: String): BookDataBase =
        BookDataBase.getInstance(BookDBManager.application, bookId)

    /** The learning day: it starts at 04:00 unless the midnight boundary is on. */
    private fun learningDate(): String {
        return TodayDate.today().toString()
    }

    /** A new learning day: the queues left from an earlier day are cleared. */
    suspend fun initTableInNewDate(bookId: String) {
        val db = getBookDataBase(bookId)
        db.batchDao.deleteAllBatches()
        db.todayTaskDao.deleteAll()
        db.summaryDao.deleteAll()
    }

    /** Stores the stage reached on [date]. */
    suspend fun updateWordRecord(bookId: String, date: String, stage: String) {
        getBookDataBase(bookId).cleanUpRecordDao.updateRecord(date, stage)
    }

    /**
     * Records one answer of the question [type] on [wordId] in the stage the day is in. A wrong
     * answer counts a mistake and queues the word for the summary; a right one takes the question
     * off the batch. Once a word has no question left in the batch, a review moves it to the next
     * review and the summary lets it go.
     */
    suspend fun learningCorrectnessRecord(bookId: String, isCorrect: Boolean, wordId: String, type: String) {
        val db = getBookDataBase(bookId)
        val date = learningDate()
        val dao = db.learningDataDao
        val stage = db.cleanUpRecordDao.getLatest()
        if (isCorrect) db.batchDao.deleteBatchByWordAndType(wordId, type)
        val done = db.batchDao.findBatchByWordId(wordId) == null
        when (stage) {
            LearningProgressStageType.STUDY.toString() -> {
                val data = dao.selectByWordId(wordId) ?: newLearningData(db, wordId, date)
                if (!isCorrect) {
                    data.learnWrong++
                    dao.update(data)
                }
            }
            LearningProgressStageType.EBBINGHAUS_REVIEW.toString() -> {
                val data = dao.selectByWordId(wordId) ?: return
                val round = data.reviewTimes + 1
                if (round > 5) return
                if (!isCorrect) addReviewWrong(data, round)
                if (done) {
                    data.reviewTimes = round
                    setReviewDate(data, round, date)
                }
                dao.update(data)
            }
            LearningProgressStageType.SUMMARY.toString() -> {
                if (done) db.summaryDao.deleteByWordId(wordId)
                return
            }
            else -> return
        }
        if (!isCorrect && db.summaryDao.findByWordId(wordId) == null) {
            db.summaryDao.insert(SummaryEntity(wordId = wordId))
        }
    }

    /** The word's first learning record: it joins today's list, or a new one after the last. */
    private suspend fun newLearningData(db: BookDataBase, wordId: String, date: String): LearningData {
        val dao = db.learningDataDao
        val list = dao.findLatestByDate(date)?.list ?: ((dao.findLatest()?.list ?: 0) + 1)
        dao.insertIsNotExist(
            LearningData(
                wordId = wordId, list = list, reviewTimes = 0, learnDate = date, learnWrong = 0,
                reviewDate1 = null, reviewWrong1 = 0, reviewDate2 = null, reviewWrong2 = 0,
                reviewDate3 = null, reviewWrong3 = 0, reviewDate4 = null, reviewWrong4 = 0,
                reviewDate5 = null, reviewWrong5 = 0,
            )
        )
        db.wordDao.findFirstWordByWordId(wordId)?.let {
            if (it.isLearned != 1) db.wordDao.updateWord(it.copy(isLearned = 1))
        }
        return dao.selectByWordId(wordId)!!
    }

    private fun addReviewWrong(data: LearningData, round: Int) {
        when (round) {
            1 -> data.reviewWrong1++
            2 -> data.reviewWrong2++
            3 -> data.reviewWrong3++
            4 -> data.reviewWrong4++
            else -> data.reviewWrong5++
        }
    }

    private fun setReviewDate(data: LearningData, round: Int, date: String) {
        when (round) {
            1 -> data.reviewDate1 = date
            2 -> data.reviewDate2 = date
            3 -> data.reviewDate3 = date
            4 -> data.reviewDate4 = date
            else -> data.reviewDate5 = date
        }
    }

    /** Marks the word "too simple" in the book and drops its learning data and queued tasks. */
    suspend fun classifiedAsSimple(bookId: String, wordId: String) {
        val db = getBookDataBase(bookId)
        db.wordDao.updateSimpleFlag(wordId, 1)
        db.resetWhenSimple(wordId)
    }

    private fun LearningData.wrongTimes() =
        learnWrong + reviewWrong1 + reviewWrong2 + reviewWrong3 + reviewWrong4 + reviewWrong5

    /** Ids of the words of list [list] whose mistakes number more than [from] and at most [to]. */
    suspend fun getWrongTimesWordIds(bookId: String, list: String, from: String, to: String): List<String> {
        val low = from.toInt()
        val high = to.toInt()
        return getBookDataBase(bookId).learningDataDao.selectByList(list.toInt())
            .filter { it.wrongTimes() in (low + 1)..high }
            .map { it.wordId }
    }

    /**
     * The words of a practice list: a learned list is read from the learning data, a list not yet
     * learned is the matching page of the words still to learn.
     */
    private suspend fun listWords(bookId: String, item: CustomizedPracticeItem): List<Pair<RoomWordTable, LearningData?>> {
        val db = getBookDataBase(bookId)
        val learned = db.learningDataDao.selectByList(item.list_num)
        if (learned.isNotEmpty()) {
            return learned.mapNotNull { data -> db.wordDao.findFirstWordByWordId(data.wordId)?.let { it to data } }
        }
        val dailyNum = AppDataBase.getInstance(BookDBManager.application).bookDao().selectById(bookId)?.dailyNum ?: return emptyList()
        val lastList = db.learningDataDao.findLatest()?.list ?: 0
        val offset = (item.list_num - lastList - 1) * dailyNum
        if (offset < 0 || dailyNum <= 0) return emptyList()
        return db.wordDao.getUnlearnedWordPage(size = dailyNum, offset = offset).map { it to null }
    }

    /** Whether a word of a practice list belongs to the tab [type] of the practice screen. */
    private fun matches(word: RoomWordTable, data: LearningData?, type: String): Boolean = when (type) {
        "未学词" -> data == null
        "收藏词" -> word.isCollect == 1
        "危险词" -> data != null && data.wrongTimes() in 1..3
        "高危词" -> data != null && data.wrongTimes() >= 4
        "零错词" -> data != null && data.wrongTimes() == 0
        else -> true
    }

    /** The practice lists with the number of their words that fit the tab [type]. */
    suspend fun getCustomizedPracticeWordInfo(
        bookId: String,
        items: List<CustomizedPracticeItem>,
        type: String
    ): ArrayList<CustomizedPracticeItem> {
        val result = ArrayList<CustomizedPracticeItem>()
        for (item in items) {
            item.finding_result = listWords(bookId, item).count { matches(it.first, it.second, type) }
            result.add(item)
        }
        return result
    }

    /** The words of one practice list that fit the tab [type]. */
    suspend fun getPracticeWords(
        bookId: String,
        position: Int,
        item: CustomizedPracticeItem,
        type: String
    ): List<PracticeWord> = listWords(bookId, item)
        .filter { matches(it.first, it.second, type) }
        .map { PracticeWord(item.list_num, it.first.wordId) }

    /** The words of one practice list that fit the tab [type], for the list dialog. */
    suspend fun getListWordInfoList(
        bookId: String,
        unitIndex: Int,
        item: CustomizedPracticeItem,
        type: String
    ): List<WordInfoItem> = listWords(bookId, item)
        .filter { matches(it.first, it.second, type) }
        .map { WordInfoItem(item.list_num, it.first.word, it.first.wordId) }
}
