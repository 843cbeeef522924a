package com.lorvato.renviro.database.helpers.new_

import config.isMidnightBoundaryEnabled
import log.logDebug
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.app.tables.BookTable
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.book.dao.WordDao
import com.quasalor.db.cmmon.table.RoomWordTable
import com.lorvato.renviro.RenviRoApp
import com.lorvato.renviro.module.main.data.WordItem
import com.lorvato.renviro.module.main.home.HomeFragmentRecyclerViewAdapter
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

        var dateTag: Long = 0


        // Before 4:00 the learning day still counts as the previous day, unless the boundary is midnight
        val day_of_learn_today = if (isMidnightBoundaryEnabled()) {
            LocalDate.now()
        } else {
            LocalDate.now()!!.minusDays(if (LocalTime.now()!! < LocalTime.of(4, 0)) 1 else 0)
        }
        // currentDate must be ISO yyyy-MM-dd or parse throws. A date one day before the learning
        // day gives 1, and a later date gives a negative value.
        val day_of_learn_before = LocalDate.parse(currentDate)
        dateTag = ChronoUnit.DAYS.between(day_of_learn_before, day_of_learn_today!!)

        val reviewItem = HomeFragmentRecyclerViewAdapter.ReviewItem()
        reviewItem.reviewCount = reviewNum
        reviewItem.listId = newLearningNum
        reviewItem.daysSinceReview = dateTag.toInt()

        reviewItem.status = ""


        return reviewItem
    }

    fun getBookDatabase(bookId: String) = BookDataBase.getInstance(BookDBManager.application, bookId)

    suspend fun getDialogRecyclerViewItems(page: Int, bookId: String): ArrayList<WordItem> {
        // 获取书信息
        val appDatabase = AppDataBase.getInstance(RenviRoApp.application)
        val appDao = appDatabase.appDao()
        val bookTable: BookTable = appDao.selectById(bookId)

        val database: BookDataBase = getBookDatabase(bookId)
        val wordDao: WordDao = database.wordDao
        val wordlist: ArrayList<WordItem> = ArrayList()
        val learningDataDao = database.learningDataDao

        // 1、获取到最近的ListId
        val lastLearningData = learningDataDao.findLatest()
        var list_start_num = 0
        // Without any learning data, every page from 1 is treated as unlearned.
        if (lastLearningData != null) list_start_num = lastLearningData.reviewedTotal
        val daily_num = bookTable.dailyNum
        val learned_word_num = wordDao.countLearnedWords() // 已学习单词

        // Number of pages still needed for the unlearned words, rounded up. With 95 unlearned
        // words and daily_num 20, this gives 5. daily_num must be positive: if it is 0 and no
        // words are left, 0/0 is NaN and roundToInt throws.
        val plist_num = ceil((wordDao.countWords() - learned_word_num).toDouble() / daily_num).roundToInt()
        val list_end_num = list_start_num + plist_num
        // Pages 1..list_start_num come from recorded learning data. Pages up to list_end_num are
        // read straight from the word table. Any page beyond that returns an empty list.
        if (page <= list_start_num){
            val all = learningDataDao.selectByList(page)
            all.forEach {
                // 1、获取到word
                var wordId = it.wordId
                val wordItem = WordItem()
                val roomWord: RoomWordTable? = wordDao.findFirstWordByWordId(wordId)
                // Entries whose word is missing from the word table are dropped, so the page can
                // hold fewer items than the learning data.
                if(roomWord == null)return@forEach
                wordItem.wordId = wordId
                wordItem.word = roomWord.word
                var improtant = false
                if (!roomWord.isSimple) {
                    improtant = true
                }

                val stage = it.stage
                // A higher stage fills more review counts. Counts left unset, including all counts
                // for a stage outside 0..5, are summed as zero below.
                if(stage == 0){
                    wordItem.firstCount = it.firstReview.toString()
                }
                if (stage == 1){
                    wordItem.firstCount = it.firstReview.toString()
                    wordItem.secondCount = it.secondReview.toString()
                }
                if (stage == 2){
                    wordItem.firstCount = it.firstReview.toString()
                    wordItem.secondCount = it.secondReview.toString()
                    wordItem.thirdCount = it.thirdReview.toString()
                }
                if (stage == 3){
                    wordItem.firstCount = it.firstReview.toString()
                    wordItem.secondCount = it.secondReview.toString()
                    wordItem.thirdCount = it.thirdReview.toString()
                    wordItem.fourthCount = it.fourthReview.toString()
                }
                if (stage == 4){
                    wordItem.firstCount = it.firstReview.toString()
                    wordItem.secondCount = it.secondReview.toString()
                    wordItem.thirdCount = it.thirdReview.toString()
                    wordItem.fourthCount = it.fourthReview.toString()
                    wordItem.fifthCount = it.fifthReview.toString()
                }
                if (stage == 5){
                    wordItem.firstCount = it.firstReview.toString()
                    wordItem.secondCount = it.secondReview.toString()
                    wordItem.thirdCount = it.thirdReview.toString()
                    wordItem.fourthCount = it.fourthReview.toString()
                    wordItem.fifthCount = it.fourthReview.toString()
                    wordItem.sixthCount = it.fifthReview.toString()
                }
                wordlist.add(wordItem)
            }
        }
        if (list_start_num < page && page <= list_end_num){
            // Offset into the word table for a page of unlearned words: it skips the learned
            // words, then one full daily batch for each earlier unlearned page. With daily_num 20,
            // learned_word_num 50, list_start_num 3 and page 5, this gives (5-3-1)*20+50 = 70.
            val skip_word_num = (page - list_start_num - 1) * daily_num + learned_word_num
            logDebug("learned_word_num: $learned_word_num")
            logDebug("offset: ${skip_word_num}")
            val wordsList = wordDao.getWordPage(skip_word_num,daily_num)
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
            val counts = arrayOf(first, second, third, fourth, fifth, sixth)
            for (n in count.indices) {
                if (counts[n] == null || counts[n]!!.isEmpty()) {
                    counts[n] = "0"
                }
                count[n] = counts[n]!!.toInt()
                total += count[n]
            }
            wordlist[index].totalCount = total
        }


        return wordlist
    }

}
