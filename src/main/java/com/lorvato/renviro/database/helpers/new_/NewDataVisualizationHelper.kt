/*
 * Reads a book's per-word learning records through its Room database and shapes them into plain
 * arrays and item lists for the home task list, the review table, the per-list chart, the word
 * dialog and the practice list. Each public method opens the book database by id through
 * getBookDatabase and runs counts and selects on its learning data DAO; a few also read the book
 * row from the app database for its daily word count. Lists are numbered by the list column,
 * reviewtimes holds the number of reviews a record has passed, and learndate and reviewdate1 to
 * reviewdate5 hold step days as strings that LocalDate.parse reads. The object keeps no state, so
 * its methods may be called in any order.
 */
package com.lorvato.renviro.database.helpers.new_

import androidx.sqlite.db.SimpleSQLiteQuery
import app.config.isMidnightBoundaryEnabled
import app.log2.Logger
import app.log2.Logger.logDebug
import app.log2.TodayDate
import com.lorvato.renviro.RenviRoApp
import com.lorvato.renviro.module.learning.helper.LearningProgressStageType
import com.lorvato.renviro.module.main.data.WordItem
import com.lorvato.renviro.module.main.home.HomeFragmentRecyclerViewAdapter
import com.lorvato.renviro.module.main.review.CustomizedPracticeItem
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.app.tables.BookTable
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.book.dao.WordDao
import com.quasalor.db.cmmon.table.RoomWordTable
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import kotlin.math.ceil
import kotlin.math.roundToInt

object NewDataVisualizationHelper {
    /**
     * ReviewList数据转换为ReviewItem数据
     */
    fun buildDayItem
                (reviewNum: Int, newLearningNum: Int, currentDate: String): HomeFragmentRecyclerViewAdapter.ReviewItem {

        // Days from currentDate to today, so a currentDate three days back gives 3 and a future
        // one gives a negative count.
        var dateTag: Long = 0


        // Before 4:00 the learning day still counts as the previous day, unless the boundary is midnight
        val day_of_learn_today = TodayDate.today()
        val day_of_learn_before = LocalDate.parse(currentDate)
        // The !! throws if today() yields null, and LocalDate.parse throws on a string it cannot
        // read.
        dateTag = ChronoUnit.DAYS.between(day_of_learn_before, day_of_learn_today!!)

        val reviewItem = HomeFragmentRecyclerViewAdapter.ReviewItem()
        // reviewCount carries the review stage number (0 for new learning), not a word count.
        reviewItem.reviewCount = reviewNum
        // listId receives a list number from every caller here, including the 100000 marker for
        // the summary row.
        reviewItem.listId = newLearningNum
        reviewItem.daysSinceReview = dateTag.toInt()

        // Left empty here; getTodayTaskListData overwrites it by comparing listId with the current
        // position.
        reviewItem.status = ""


        return reviewItem
    }

    /**
     * Every book-database access in this object goes through this lookup by book id.
     */
    fun getBookDatabase(bookId: String) = BookDataBase.getInstance(BookDBManager.application, bookId)

    /**
     * Builds the words of one list page. Pages up to the latest learned list come from learning
     * records with their wrong counts; later pages, up to as many lists as the unlearned words
     * fill, come from the word table with no counts; any other page yields an empty list.
     */
    suspend fun getDialogRecyclerViewItems(page: Int, bookId: String): ArrayList<WordItem> {
        // 获取书信息
        val appDatabase = AppDataBase.getInstance(RenviRoApp.instance)
        val appDao = appDatabase.bookDao()
        // The book row must exist; the !! throws otherwise.
        val bookTable: BookTable = appDao.selectById(bookId)!!

        val database: BookDataBase = getBookDatabase(bookId)
        val wordDao: WordDao = database.wordDao
        val wordlist: ArrayList<WordItem> = ArrayList()
        val learningDataDao = database.learningDataDao

        // 1、获取到最近的ListId
        val lastLearningData = learningDataDao.findLatest()
        var list_start_num = 0
        // With no learning records list_start_num stays 0, so every page counts as unlearned.
        if (lastLearningData != null) list_start_num = lastLearningData.list
        val daily_num = bookTable.dailyNum
        val learned_word_num = wordDao.countLearnedWords() // 已学习单词

        // Example: 95 words, 40 learned and daily_num 20 give ceil(55 / 20) = 3 pending lists,
        // pages start+1 to start+3.
        val plist_num = ceil((wordDao.countWords() - learned_word_num).toDouble() / daily_num).roundToInt()
        val list_end_num = list_start_num + plist_num
        if (page <= list_start_num){
            val all = learningDataDao.selectByList(page)
            all.forEach {
                // 1、获取到word
                var wordId = it.wordId
                val wordItem = WordItem()
                val roomWord: RoomWordTable? = wordDao.findFirstWordByWordId(wordId)
                // Records whose word is missing from the word table are skipped instead of adding
                // a blank row.
                if(roomWord == null)return@forEach
                wordItem.wordId = wordId
                wordItem.word = roomWord.word
                // The stage fills learnWrong plus one reviewWrong per passed review, so stage 2
                // sets the first three counts; a stage outside 0 to 5 leaves all six null.
                val stage = it.reviewTimes
                if(stage == 0){
                    wordItem.firstCount = it.learnWrong.toString()
                }
                if (stage == 1){
                    wordItem.firstCount = it.learnWrong.toString()
                    wordItem.secondCount = it.reviewWrong1.toString()
                }
                if (stage == 2){
                    wordItem.firstCount = it.learnWrong.toString()
                    wordItem.secondCount = it.reviewWrong1.toString()
                    wordItem.thirdCount = it.reviewWrong2.toString()
                }
                if (stage == 3){
                    wordItem.firstCount = it.learnWrong.toString()
                    wordItem.secondCount = it.reviewWrong1.toString()
                    wordItem.thirdCount = it.reviewWrong2.toString()
                    wordItem.fourthCount = it.reviewWrong3.toString()
                }
                if (stage == 4){
                    wordItem.firstCount = it.learnWrong.toString()
                    wordItem.secondCount = it.reviewWrong1.toString()
                    wordItem.thirdCount = it.reviewWrong2.toString()
                    wordItem.fourthCount = it.reviewWrong3.toString()
                    wordItem.fifthCount = it.reviewWrong4.toString()
                }
                if (stage == 5){
                    wordItem.firstCount = it.learnWrong.toString()
                    wordItem.secondCount = it.reviewWrong1.toString()
                    wordItem.thirdCount = it.reviewWrong2.toString()
                    wordItem.fourthCount = it.reviewWrong3.toString()
                    wordItem.fifthCount = it.reviewWrong4.toString()
                    wordItem.sixthCount = it.reviewWrong5.toString()
                }
                wordlist.add(wordItem)
            }
        }
        if (list_start_num < page && page <= list_end_num){
            // Skips the learned words plus the earlier unlearned pages; with list_start_num 4,
            // daily_num 20 and 80 learned, page 6 gives (6 - 4 - 1) * 20 + 80 = 100.
            val skip_word_num = (page - list_start_num - 1) * daily_num + learned_word_num
            logDebug("learned_word_num: $learned_word_num")
            logDebug("offset: ${skip_word_num}")
            // These words carry no wrong counts, so the totals loop below sets their totalCount to
            // 0.
            val wordsList = wordDao.getWordPage(size = daily_num, offset = skip_word_num)
            wordsList.forEach {
                val wordItem = WordItem()
                wordItem.wordId = it.wordId
                wordItem.word = it.word
                wordlist.add(wordItem)
            }
        }

        // 计算各项累加
        for (index in wordlist.indices) {
            val wordItem = wordlist[index]
            val first = wordItem.firstCount
            val second = wordItem.secondCount
            val third = wordItem.thirdCount
            val fourth = wordItem.fourthCount
            val fifth = wordItem.fifthCount
            val sixth = wordItem.sixthCount
            var total = 0
            val count = intArrayOf(0, 0, 0, 0, 0, 0)
            // Null or empty counts become "0" only inside this array; the item's own count fields
            // are not written back.
            val counts = arrayOf(first, second, third, fourth, fifth, sixth)
            for (n in count.indices) {
                if (counts[n] == null || counts[n]!!.isEmpty()) {
                    counts[n] = "0"
                }
                count[n] = counts[n]!!.toInt()
                // Example: first "2", second "1" and the rest null give total 3.
                total += count[n]
            }
            wordlist[index].totalCount = total
        }


        return wordlist
    }

    // The Ebbinghaus review view rows and the learning screen's top counts of a book.
    suspend fun getEbbinghausViewData(bookId: String): Array<Array<String>>{
        // Returns one row per list from 1 to the latest list: list number, word count, learn date,
        // review dates 1 to 5, the countBySimple count and the review times. Absent dates are
        // empty strings and absent review times "0".
        val dao = getBookDatabase(bookId).learningDataDao
        val curTimeMilli = System.currentTimeMillis()
        // The row count is the list number of the record findLatest returns, so a book with no
        // records yields an empty array.
        val maxNum = dao.findLatest()?.list ?: 0
        val array = Array(maxNum){ Array(10){ "" } }
        for (i in 0 until maxNum) {
            // Row i describes list i + 1, since lists start at 1.
            array[i][0] = (i + 1).toString()
            array[i][1] = dao.countByList(i + 1).toString()
            array[i][2] = dao.selectLatestByList(i + 1)?.learnDate ?: ""
            array[i][3] = dao.selectByListAndDate(i + 1, "reviewdate1")?.reviewDate1 ?: ""
            array[i][4] = dao.selectByListAndDate(i + 1, "reviewdate2")?.reviewDate2 ?: ""
            array[i][5] = dao.selectByListAndDate(i + 1, "reviewdate3")?.reviewDate3 ?: ""
            array[i][6] = dao.selectByListAndDate(i + 1, "reviewdate4")?.reviewDate4 ?: ""
            array[i][7] = dao.selectByListAndDate(i + 1, "reviewdate5")?.reviewDate5 ?: ""
            array[i][8] = dao.countBySimple(i + 1).toString()
            array[i][9] = dao.selectByListAndDate(i + 1, "reviewtimes")?.reviewTimes?.toString() ?: "0"
        }
        return array
    }

    /**
     * Returns the reviews due today, the words still to learn today and the summary count, in that
     * order.
     */
    suspend fun getLearActivityTopCountData(
        bookId: String,
    ): Triple<Int, Int, Int> {
        val bookDatabase = getBookDatabase(bookId)
        // 计算待学习单词数量 = 每日单词数 - 已学习单词数
        val newNum = bookDatabase.bookTable().dailyNum
        val dao = bookDatabase.bookAlgorithmDao
        val learningDataDao = bookDatabase.learningDataDao
        val learnedCount = learningDataDao.todayLearnedCount()
        // Example: daily count 20 and 12 learned today give 8; 25 learned gives 0, never a
        // negative number.
        val toLearnCount = if (newNum > learnedCount) newNum - learnedCount else 0
        // 根据单词学习数据和艾宾浩斯算法设置 获取今日待复习数量
        val algorithmEntity = dao.getOrDefault()
        // 计算总结数量
        val summaryNum = bookDatabase.summaryDao.countAll()
        // Both arrays are indexed by stage: dates[s] names the column of step s, and nums[s] is
        // the interval before review s + 1.
        val dates = arrayOf("learndate", "reviewdate1", "reviewdate2", "reviewdate3", "reviewdate4", "reviewdate5")
        val nums = arrayOf(algorithmEntity.intervalBeforeReview1, algorithmEntity.intervalBeforeReview2, algorithmEntity.intervalBeforeReview3, algorithmEntity.intervalBeforeReview4, algorithmEntity.intervalBeforeReview5)
        // With no cleanup record, or in the initialization stage, the book is treated as in
        // review; any other stage leaves reviewCount at 0.
        var stage = bookDatabase.cleanUpRecordDao.getLatest()
        if (stage == null) {
            stage = LearningProgressStageType.EBBINGHAUS_REVIEW.toString()
        }
        // 初始化阶段按艾宾浩斯复习阶段处理
        if (stage == LearningProgressStageType.INITIALIZATION.toString()) {
            stage = LearningProgressStageType.EBBINGHAUS_REVIEW.toString()
        }
        var reviewCount = 0
        if (stage == LearningProgressStageType.EBBINGHAUS_REVIEW.toString()) {
            // Stage s = reviewTimes - i runs from reviewTimes - 1 down to 0, so reviewTimes must
            // be at most 5 to stay inside nums. Example: reviewTimes 5 and i = 1 count records at
            // stage 4 whose reviewdate4 lies at least intervalBeforeReview5 days back.
            for (i in 1..algorithmEntity.reviewTimes) {
                // Current learning day; unless the midnight boundary is enabled, a day starts at 4:00
                val date = TodayDate.today()
                val stageSql =
                    "select count(*) from learning_data where reviewtimes = ? and ${dates[algorithmEntity.reviewTimes - i]} <= ?;"
                // The <= in the query compares date strings as text, which orders correctly for
                // the fixed-width form LocalDate.toString gives.
                val cur = date.plusDays(-(nums[algorithmEntity.reviewTimes - i].toLong()))
                val stageQuery = SimpleSQLiteQuery(
                    stageSql,
                    arrayOf(algorithmEntity.reviewTimes - i, cur.toString())
                )
                reviewCount += learningDataDao.rawQuery(stageQuery)
            }
        }
        return Triple(reviewCount, toLearnCount, summaryNum)
    }

    // Fills a 6 x 5 table of counts for one list, one row per stage
    // (learning, review1 .. review5).
    suspend fun getLineBarChartViewData(listnum: Int,id: String): Array<IntArray> {
        // Columns per stage row: 0 the list's word count, 1 words without the next step's date, 2
        // words with no wrong answers at that stage, 3 words with 1 to 3 wrong answers, 4 words
        // with more than 3.
        val res = Array(6) { IntArray(5) }
        val learningDataDao = getBookDatabase(id).learningDataDao
        // The flags run from stage 5 down to stage 0: hasLearna tests reviewtimes 5 and
        // hasReviewdata4 tests reviewtimes 0.
        var hasLearna = learningDataDao.countByListAndReviewTimes(listnum, 5) > 0
        var hasReviewa = learningDataDao.countByListAndReviewTimes(listnum, 4) > 0
        var hasReviewdata1 = learningDataDao.countByListAndReviewTimes(listnum, 3) > 0
        var hasReviewdata2 = learningDataDao.countByListAndReviewTimes(listnum, 2) > 0
        var hasReviewdata3 = learningDataDao.countByListAndReviewTimes(listnum, 1) > 0
        var hasReviewdata4 = learningDataDao.countByListAndReviewTimes(listnum, 0) > 0
        val para = "list = ? and"
        //初始化，加载新词和wrong
        val reviewWrongMessages = arrayOf("learnwrong",
            "reviewwrong1","reviewwrong2",
            "reviewwrong3","reviewwrong4",
            "reviewwrong5")
        // Columns 0, 3 and 4 are filled for all six rows whatever the list's progress.
        for (i in 0..5) {
            res[i][0] = learningDataDao.countByList(listnum)
            // A count of 0 falls in neither band, and counts above 10000 are left out of column 4.
            res[i][3] = learningDataDao.countBy("$para ${reviewWrongMessages[i]} > ? and ${reviewWrongMessages[i]} <= ?",
                arrayOf(listnum, 0, 3))
            res[i][4] = learningDataDao.countBy("$para ${reviewWrongMessages[i]} > ? and ${reviewWrongMessages[i]} <= ?",
                arrayOf(listnum, 3, 10000))
        }
        // Each branch fires when the list has records at one stage and none at the stage just
        // below (this first one only needs stage 0). It fills columns 1 and 2 for rows 0 to that
        // stage and sets column 1 of that stage's row to 0; branches run in order, so a later
        // match overwrites earlier rows.
        if(hasReviewdata4){
            res[0][1] = 0
            res[0][2] = learningDataDao.countBy("$para learnwrong = ?", arrayOf(listnum, 0))
        }
        if(!hasReviewdata4 && hasReviewdata3){
            // Example: 20 words of which 15 have reviewdate1 give 5 still waiting for review 1.
            res[0][1] = res[0][0] - learningDataDao.countBy("$para reviewdate1 is not null", arrayOf(listnum))
            res[0][2] = learningDataDao.countBy("$para learnwrong = ? and reviewdate1 is not null", arrayOf(listnum, 0))
            res[1][1] = 0
            res[1][2] = learningDataDao.countBy("$para reviewwrong1 = ? and reviewdate1 is not null", arrayOf(listnum, 0))
        }
        if(!hasReviewdata3 && hasReviewdata2){
            res[0][1] = res[0][0] - learningDataDao.countBy("$para reviewdate1 is not null", arrayOf(listnum))
            res[0][2] = learningDataDao.countBy("$para learnwrong = ? and reviewdate1 is not null", arrayOf(listnum, "0"))
            res[0][2] = learningDataDao.countBy("$para learnwrong = ? and reviewdate1 is not null", arrayOf(listnum, "0"))
            res[1][1] = res[0][0] - learningDataDao.countBy("$para reviewdate2 is not null", arrayOf(listnum))
            res[1][2] = learningDataDao.countBy("$para reviewwrong1 = ? and reviewdate1 is not null", arrayOf(listnum, "0"))
            res[2][1] = 0
            res[2][2] = learningDataDao.countBy("$para reviewwrong2 = ? and reviewdate2 is not null", arrayOf(listnum, "0"))
        }
        if(!hasReviewdata2 && hasReviewdata1){
            res[0][1] = res[0][0] - learningDataDao.countBy("$para reviewdate1 is not null", arrayOf(listnum))
            res[0][2] = learningDataDao.countBy("$para learnwrong = ? and reviewdate1 is not null", arrayOf(listnum, "0"))
            res[1][1] = res[0][0] - learningDataDao.countBy("$para reviewdate2 is not null", arrayOf(listnum))
            res[1][2] = learningDataDao.countBy("$para reviewwrong1 = ? and reviewdate1 is not null", arrayOf(listnum, "0"))
            res[2][1] = res[0][0] - learningDataDao.countBy("$para reviewdate3 is not null", arrayOf(listnum))
            res[2][2] = learningDataDao.countBy("$para reviewwrong2 = ? and reviewdate2 is not null", arrayOf(listnum, "0"))
            res[3][1] = 0
            res[3][2] = learningDataDao.countBy("$para reviewwrong3 = ? and reviewdate3 is not null", arrayOf(listnum, "0"))
        }
        if(!hasReviewdata1 && hasReviewa){
            res[0][1] = res[0][0] - learningDataDao.countBy("$para reviewdate1 is not null", arrayOf(listnum))
            res[0][2] = learningDataDao.countBy("$para learnwrong = ? and reviewdate1 is not null", arrayOf(listnum, "0"))
            res[1][1] = res[0][0] - learningDataDao.countBy("$para reviewdate2 is not null", arrayOf(listnum))
            res[1][2] = learningDataDao.countBy("$para reviewwrong1 = ? and reviewdate1 is not null", arrayOf(listnum, "0"))
            res[2][1] = res[0][0] - learningDataDao.countBy("$para reviewdate3 is not null", arrayOf(listnum))
            res[2][2] = learningDataDao.countBy("$para reviewwrong2 = ? and reviewdate2 is not null", arrayOf(listnum, "0"))
            res[3][1] = res[0][0] - learningDataDao.countBy("$para reviewdate4 is not null", arrayOf(listnum))
            res[3][2] = learningDataDao.countBy("$para reviewwrong3 = ? and reviewdate3 is not null", arrayOf(listnum, "0"))
            res[4][1] = 0
            res[4][2] = learningDataDao.countBy("$para reviewwrong4 = ? and reviewdate4 is not null", arrayOf(listnum, "0"))
        }
        if(!hasReviewa && hasLearna){
            res[0][1] = res[0][0] - learningDataDao.countBy("$para reviewdate1 is not null", arrayOf(listnum))
            res[0][2] = learningDataDao.countBy("$para learnwrong = ? and reviewdate1 is not null", arrayOf(listnum, "0"))
            res[1][1] = res[0][0] - learningDataDao.countBy("$para reviewdate2 is not null", arrayOf(listnum))
            res[1][2] = learningDataDao.countBy("$para reviewwrong1 = ? and reviewdate1 is not null", arrayOf(listnum, "0"))
            res[2][1] = res[0][0] - learningDataDao.countBy("$para reviewdate3 is not null", arrayOf(listnum))
            res[2][2] = learningDataDao.countBy("$para reviewwrong2 = ? and reviewdate2 is not null", arrayOf(listnum, "0"))
            res[3][1] = res[0][0] - learningDataDao.countBy("$para reviewdate4 is not null", arrayOf(listnum))
            res[3][2] = learningDataDao.countBy("$para reviewwrong3 = ? and reviewdate3 is not null", arrayOf(listnum, "0"))
            res[4][1] = res[0][0] - learningDataDao.countBy("$para reviewdate5 is not null", arrayOf(listnum))
            res[4][2] = learningDataDao.countBy("$para reviewwrong4 = ? and reviewdate4 is not null", arrayOf(listnum, "0"))
            res[5][1] = 0
            res[5][2] = learningDataDao.countBy("$para reviewwrong5 = ? and reviewdate5 is not null", arrayOf(listnum, "0"))
        }
        return res
    }

    // Loads the learning and review date labels of one day for the line and bar chart.
    suspend fun getLineBarChartViewDate(day: Int, bookId: String): Array<String?> {
        // Returns labels for learning and reviews 1 to 5; a day past the latest list keeps the
        // "未进行" defaults.
        val dao = getBookDatabase(bookId).learningDataDao
        val dateArray = arrayOf<String?>("未进行", "未进行", "未进行", "未进行", "未进行", "未进行")
        val currentDay = dao.findLatest()?.list ?: 0
        if (day > currentDay) return dateArray
        val review5num = dao.countByListAndReviewTimes(day, 5)
        val review4num = dao.countByListAndReviewTimes(day, 4)
        val review3num = dao.countByListAndReviewTimes(day, 3)
        val review2num = dao.countByListAndReviewTimes(day, 2)
        val review1num = dao.countByListAndReviewTimes(day, 1)
        val learnnum = dao.countByListAndReviewTimes(day, 0)
        var maxFinshedIndex = 0
        // Later checks overwrite earlier ones, so the last match wins. Example: records at stage 3
        // and none at stage 2 give index 3, showing dates for learning through review 3.
        if (learnnum > 0 || review1num > 0) maxFinshedIndex = 1
        if (review1num == 0 && review2num > 0) maxFinshedIndex = 2
        if (review2num == 0 && review3num > 0) maxFinshedIndex = 3
        if (review3num == 0 && review4num > 0) maxFinshedIndex = 4
        if (review4num == 0 && review5num > 0) maxFinshedIndex = 5
        dateArray[0] = dao.selectByListAndDate(day, "learndate")?.learnDate
        dateArray[1] = dao.selectByListAndDate(day, "reviewdate1")?.reviewDate1
        dateArray[2] = dao.selectByListAndDate(day, "reviewdate2")?.reviewDate2
        dateArray[3] = dao.selectByListAndDate(day, "reviewdate3")?.reviewDate3
        dateArray[4] = dao.selectByListAndDate(day, "reviewdate4")?.reviewDate4
        dateArray[5] = dao.selectByListAndDate(day, "reviewdate5")?.reviewDate5
        for (i in 0..5) {
            // A missing date, or a step past maxFinshedIndex, shows "未完成".
            if (dateArray[i] == null || i > maxFinshedIndex) {
                dateArray[i] = "未完成"
                continue
            }
            //截掉日期的前5个字符
            try {
                // For the form LocalDate.toString produces, dropping five characters leaves month
                // and day; a shorter string throws, is caught and stays whole.
                val date = dateArray[i]?.substring(5)
                dateArray[i] = date
            } catch (ignored: Throwable) {
            }
        }
        return dateArray
    }

    /**
     * 获取复习练习列表项
     *
     * @param bookId 单词书 ID，用于获取单词书信息
     */
    suspend fun getPracticeRecyclerViewProtoData(bookId: String): ArrayList<CustomizedPracticeItem> {

        // 获取所在词书数据库的数据访问对象
        val appDao = AppDataBase.getInstance(RenviRoApp.instance).bookDao()
        // The book row must exist; the !! throws otherwise.
        val book = appDao.selectById(bookId)!!
        val bookDB = getBookDatabase(bookId)
        val wordsDao = bookDB.wordDao
        // 获得单词书总长度
        val bookLength = wordsDao.countWords()
        val practiceItems = ArrayList<CustomizedPracticeItem>()

        // One item per learned list, taken from columns 0, 1, 2 and 9 of the review table;
        // finding_result and total_num both get the list's word count.
        val viewData = getEbbinghausViewData(bookId)
        for (data in viewData) {
            val item = CustomizedPracticeItem()

            item.list_num = data[0].toInt()
            item.finding_result = data[1].toInt()
            item.total_num = data[1].toInt()
            item.learn_date = data[2]
            item.review_times = data[9].toInt()
            practiceItems.add(item)
        }
        // 将未完成的列表添加到 Item
        val learnedWords = wordsDao.countLearnedWords()
        val dailyNum = book.dailyNum
        // Example: 95 words, 40 learned and dailyNum 20 give ceil(55 / 20) = 3 further items with
        // dailyNum words each.
        val unfinishedLen =
            ceil(((bookLength - learnedWords).toFloat() / dailyNum).toDouble()).roundToInt()
        var finishedLen = viewData.size
        while (finishedLen < viewData.size + unfinishedLen) {
            val item = CustomizedPracticeItem()
            // The pre-increment numbers these items from viewData.size + 1, right after the last
            // learned list.
            item.list_num = ++finishedLen
            item.finding_result = dailyNum
            item.total_num = dailyNum
            item.review_times = 0
            practiceItems.add(item)
        }
        return practiceItems
    }

    /** 获取今日错误汇总数 */
    suspend fun getTodayErrorSummaryCount(bookId: String): Int {
        // Sums, over learning and reviews 1 to 5, the records whose step date is today and whose
        // wrong count for that step is above 0, so a word wrong in two steps today counts twice.
        val learningDataDao = getBookDatabase(bookId).learningDataDao
        val today = TodayDate.today()
                .toString()

        val error1 =
            learningDataDao.countBy("learndate = ? and learnwrong > ?", arrayOf(today, 0))
        val error2 =
            learningDataDao.countBy("reviewdate1 = ? and reviewwrong1 > ?", arrayOf(today, 0))
        val error3 =
            learningDataDao.countBy("reviewdate2 = ? and reviewwrong2 > ?", arrayOf(today, 0))
        val error4 =
            learningDataDao.countBy("reviewdate3 = ? and reviewwrong3 > ?", arrayOf(today, 0))
        val error5 =
            learningDataDao.countBy("reviewdate4 = ? and reviewwrong4 > ?", arrayOf(today, 0))
        val error6 =
            learningDataDao.countBy("reviewdate5 = ? and reviewwrong5 > ?", arrayOf(today, 0))
        return error1 + error2 + error3 + error4 + error5 + error6
    }

    // Today's task list, built from the learning records and the book's review schedule.
    /**
     * 获取今天的任务列表
     * @return 今天的任务列表
     */
    suspend fun getTodayTaskListData(bookId: String): ArrayList<HomeFragmentRecyclerViewAdapter.ReviewItem> {
        // Builds the home list: an item for each list with a review step due or done today, then
        // today's new-learning item, then the summary item with listId 100000. Each item's status
        // then comes from comparing its listId with the position the latest cleanup record
        // implies.
        val bookDataBase = getBookDatabase(bookId)
        val learningDao = bookDataBase.learningDataDao
        val bookAlgorithm = bookDataBase.bookAlgorithmDao.getOrDefault()
        // index is the book's review count and indexes planArray, so it must lie between 0 and 5.
        val index = bookAlgorithm.reviewTimes
        var today: LocalDate
        today = TodayDate.today()
        val todayString = today.toString()
        val bookTable: BookTable =
            AppDataBase.getInstance(RenviRoApp.instance).bookDao().selectById(bookId)!!
        val list = ArrayList<HomeFragmentRecyclerViewAdapter.ReviewItem>()

        val planArray = arrayOf(
            "learnDate",
            "reviewDate1",
            "reviewDate2",
            "reviewDate3",
            "reviewDate4",
            "reviewDate5"
        )
        // 每一次复习前需要间隔的天数
        val reviewNumArray = arrayOf(
            bookAlgorithm.intervalBeforeReview1,
            bookAlgorithm.intervalBeforeReview2,
            bookAlgorithm.intervalBeforeReview3,
            bookAlgorithm.intervalBeforeReview4,
            bookAlgorithm.intervalBeforeReview5
        )
        Logger.logDebug("${index} ${planArray[index]}")
        // The newest record at stage index whose date for that step is not today; its list minus
        // one is the lowest list scanned. SQLite matches these camelCase column names without
        // regard to case.
        val firstLearnedItemToday =
            learningDao.executeBy(
                "reviewtimes = ? and ${planArray[index]} != ? order by id desc limit 1",
                arrayOf(index, todayString)
            )

        Logger.logDebug("first_learned_item_today: ${firstLearnedItemToday?.list}")

        val maxLearnedItem = learningDao.findLatest()
        // With no such record, or list 0, the scan starts at list 0.
        val minListNum =
            if (firstLearnedItemToday == null || firstLearnedItemToday.list - 1 < 0) {
                0
            } else {
                firstLearnedItemToday.list - 1
            }
        val maxListNum = maxLearnedItem?.list ?: 0
        Logger.logDebug("minList: $minListNum maxList:$maxListNum")
        for (currentList in minListNum..maxListNum) {
            Logger.logDebug("=============================当前查询第${currentList}个list")
            val reviewTimes5 = learningDao.countByListAndReviewTimes(currentList, 5)
            val reviewTimes5Flag = reviewTimes5 > 0
            val reviewTimes1 = learningDao.countByListAndDate(todayString, currentList)
            // A list with records at stage 5 only gets an item when its newest reviewdate5 is
            // today; the rest of the checks are skipped for it.
            if (reviewTimes5Flag) {
                val wordNum = learningDao.countBy("list = ? and reviewtimes = ?", arrayOf(currentList, 5))
                Logger.logDebug("wordNum: $wordNum ")
                if (wordNum != 0) {
                    val lastReviewedItem = learningDao.executeBy(
                        "list = ? order by reviewdate5 desc limit 1",
                        arrayOf(currentList)
                    )
                    val reviewDate5 = lastReviewedItem?.reviewDate5
                    if (reviewDate5 != null && reviewDate5 == todayString) {
                        list.add(buildDayItem(5, currentList, reviewDate5))
                    }
                }
                continue
            }
            val reviewTimes4Flag = learningDao.countByListAndReviewTimes(currentList, 4) > 0
            val reviewTimes3Flag = learningDao.countByListAndReviewTimes(currentList, 3) > 0
            val reviewTimes2Flag = learningDao.countByListAndReviewTimes(currentList, 2) > 0
            val reviewTimes1Flag = learningDao.countByListAndReviewTimes(currentList, 1) > 0
            val reviewTimes0Flag = learningDao.countByListAndReviewTimes(currentList, 0) > 0
            Logger.logDebug(
                "list: $currentList review_0: $reviewTimes0Flag review_1: $reviewTimes1Flag" +
                    " review_2: $reviewTimes2Flag review_3: $reviewTimes3Flag" +
                    " review_4: $reviewTimes4Flag review_5: $reviewTimes5Flag"
            )
            val reviewedToday1 = learningDao.countBy("list = ? and reviewdate1 = ?", arrayOf(currentList, todayString))
            val reviewedToday2 = learningDao.countBy("list = ? and reviewdate2 = ?", arrayOf(currentList, todayString))
            val reviewedToday3 = learningDao.countBy("list = ? and reviewdate3 = ?", arrayOf(currentList, todayString))
            val reviewedToday4 = learningDao.countBy("list = ? and reviewdate4 = ?", arrayOf(currentList, todayString))
            val reviewedToday5 = learningDao.countBy("list = ? and reviewdate5 = ?", arrayOf(currentList, todayString))
            // Both arrays are indexed by stage; reviewNumOfToday[0] holds the countByListAndDate
            // result for today.
            val reviewFlags = booleanArrayOf(
                reviewTimes0Flag,
                reviewTimes1Flag,
                reviewTimes2Flag,
                reviewTimes3Flag,
                reviewTimes4Flag,
                reviewTimes5Flag
            )
            val reviewNumOfToday = intArrayOf(
                reviewTimes1,
                reviewedToday1,
                reviewedToday2,
                reviewedToday3,
                reviewedToday4,
                reviewedToday5
            )
            // 学习日期以及第 1 到 5 次复习日期
            val dates = arrayOfNulls<String>(6)
            // A list with no records keeps all six dates null.
            if (learningDao.countBy("list = ?", arrayOf(currentList)) > 0) {
                val startTime = System.currentTimeMillis()
                dates[0] = learningDao.selectByListAndDate(currentList, "learndate")?.learnDate
                dates[1] = learningDao.selectByListAndDate(currentList, "reviewdate1")?.reviewDate1
                dates[2] = learningDao.selectByListAndDate(currentList, "reviewdate2")?.reviewDate2
                dates[3] = learningDao.selectByListAndDate(currentList, "reviewdate3")?.reviewDate3
                dates[4] = learningDao.selectByListAndDate(currentList, "reviewdate4")?.reviewDate4
                dates[5] = learningDao.selectByListAndDate(currentList, "reviewdate5")?.reviewDate5
                Logger.logDebug("list-${currentList}排序耗时: ${System.currentTimeMillis() - startTime}")
            }
            // 从第 4 次复习往前找到最近一次已进行的复习
            for (j in 4 downTo 1) {
                Logger.logDebug("getTodayTaskListData: 当前查询第${j}次复习")
                if (!reviewFlags[j + 1] && reviewFlags[j]) {
                    Logger.logDebug("review_num_of_today[j]: ${reviewNumOfToday[j]} list:$currentList")
                    learningDao.countByList(currentList)
                    if (reviewNumOfToday[j] == 0) {
                        if (reviewFlags[j - 1]) {
                            val date = dates[j - 1]
                            if (date != null) {
                                list.add(buildDayItem(j, currentList, date))
                            }
                            Logger.logDebug("列入一条数据")
                        } else {
                            // dates[j] must be set here, since LocalDate.parse does not accept
                            // null.
                            val lastReviewDate = LocalDate.parse(dates[j])
                            val currentDate = TodayDate.today()
                            // Example: all records at stage 2, reviewdate2 five days ago,
                            // intervalBeforeReview3 of 4 and reviewTimes 5 give 5 >= 4 and 5 > 2,
                            // so a stage 3 item is added.
                            if (lastReviewDate.until(currentDate, ChronoUnit.DAYS).toInt() >= reviewNumArray[j] &&
                                index > j
                            ) {
                                val date = dates[j]
                                if (date != null) {
                                    Logger.logDebug("add: $currentList")
                                    list.add(buildDayItem(j + 1, currentList, date))
                                }
                                Logger.logDebug("列入一条数据")
                            }
                        }
                    } else {
                        val date = dates[j - 1]
                        if (date != null) {
                            Logger.logDebug("add: $currentList")
                            list.add(buildDayItem(j, currentList, date))
                        }
                        Logger.logDebug("列入一条数据")
                    }
                    break
                }
            }
            // Runs apart from the loop above, so a list with stages 0 and 2 but none at 1 can get
            // two items. Example: learned two days ago with intervalBeforeReview1 of 1 gives a
            // stage 1 item.
            if (!reviewTimes1Flag && reviewTimes0Flag) {
                val firstItem = learningDao.executeBy("list = ? order by id limit 1", arrayOf(currentList))
                val learnDate = firstItem?.learnDate
                Logger.logDebug("learn_date: $learnDate $todayString")
                if (learnDate != null && learnDate != todayString) {
                    val date = LocalDate.parse(learnDate)
                    val currentDate = TodayDate.today()
                    val days = date.until(currentDate, ChronoUnit.DAYS).toInt()
                    if (days >= reviewNumArray[0]) {
                        list.add(buildDayItem(1, currentList, learnDate))
                        Logger.logDebug("列入一条数据")
                    }
                }
            }
        }
        val dailyNum = bookTable.dailyNum
        val reviewLearningCount = learningDao.countBy(
            "reviewtimes = ? and learndate = ?", arrayOf(
                0,
                todayString
            )
        )
        // With nothing at stage 0 learned today, the new-learning item points at the next list;
        // otherwise at the current latest list.
        if (reviewLearningCount == 0) {

            list.add(buildDayItem(0, maxListNum + 1, todayString))
        } else {
            Logger.logDebug("aaaaaaa: ${maxListNum}")
            list.add(buildDayItem(0, maxListNum, todayString))
        }
        // 固定显示错误总结
        getTodayErrorSummaryCount(bookId)

        // 100000 sits above any real list number here, so the status loop puts the summary after
        // every list.
        list.add(buildDayItem(0, 100000, todayString))

        // 获取当前阶段
        val stage1 = bookDataBase.cleanUpRecordDao.getLatest()
        val stageDate = TodayDate.today()
        val stageToday = stageDate.toString()
        // listValue marks the current position: -1 leaves every item "未开始", 100000 finishes every
        // list and starts the summary, 200000 finishes everything, and an unknown stage gives 0.
        val listValue = when (stage1) {
            null -> {
                -1
            }
            LearningProgressStageType.EBBINGHAUS_REVIEW.toString() -> {
                val latestReviewedItem = learningDao.executeBy(
                    "reviewdate1 = ? or reviewdate2 = ? or reviewdate3 = ? or reviewdate4 = ? or reviewdate5 = ? order by id desc limit 1",
                    arrayOf(stageToday, stageToday, stageToday, stageToday, stageToday)
                )
                Logger.logDebug(latestReviewedItem.toString())
                if (latestReviewedItem != null) {
                    val listNum = latestReviewedItem.list
                    Logger.logInfo("listNum", "listNum: $listNum")
                    listNum
                } else {
                    -1
                }
            }
            // In study, the position is the list of the newest record learned today, else the list
            // after the latest record, or 1 with no records.
            LearningProgressStageType.STUDY.toString() -> {
                val latestLearnedToday = learningDao.findLatestByDate(todayString)
                if (latestLearnedToday != null) {
                    latestLearnedToday.list
                } else {
                    val latestItem = learningDao.findLatest()
                    if (latestItem == null) 1 else latestItem.list + 1
                }
            }
            LearningProgressStageType.SUMMARY.toString() -> {
                100000
            }
            LearningProgressStageType.FINISH.toString() -> {
                200000
            }
            LearningProgressStageType.INITIALIZATION.toString() -> {
                -1
            }
            else -> {
                0
            }
        }
        // Example: listValue 3 marks lists 1 and 2 "已完成", list 3 "进行中", and list 4 and the summary
        // "未开始".
        for (reviewItem in list) {
            if (reviewItem.listId < listValue) {
                reviewItem.status = "已完成"
            } else if (reviewItem.listId == listValue) {
                reviewItem.status = "进行中"
            } else if (reviewItem.listId > listValue) {
                reviewItem.status = "未开始"
            }
            Logger.logDebug("listNum: ${reviewItem.listId} ${listValue} ${stage1} ${reviewItem.status} ${reviewItem.reviewCount}")
        }

        return list

    }
}
