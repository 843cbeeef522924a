package com.lorvato.renviro.database.helpers.new_

import com.quasalor.db.app.AppDataBase
import com.lorvato.renviro.RenviRoApp
import com.lorvato.renviro.module.main.review.CustomizedPracticeItem
import config.isMidnightBoundaryEnabled
import java.time.LocalDate
import java.time.LocalTime
import kotlin.math.ceil
import kotlin.math.roundToInt

object NewDataVisualizationHelper {

    /**
     * 获取复习练习列表项
     *
     * @param bookId 单词书 ID，用于获取单词书信息
     */
    suspend fun getPracticeRecyclerViewProtoData(bookId: String): ArrayList<CustomizedPracticeItem> {

        // 获取所在词书数据库的数据访问对象
        val appDao = AppDataBase.getInstance(RenviRoApp.application).appDao()
        // This throws if no book matches bookId.
        val book = appDao.selectById(bookId)!!
        val bookDB = getBookDatabase(bookId)
        val wordsDao = bookDB.wordDao()
        // 获得单词书总长度
        val bookLength = wordsDao.countWords()
        val practiceItems = ArrayList<CustomizedPracticeItem>()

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
        val unfinishedLen =
            ceil(((bookLength - learnedWords).toFloat() / dailyNum).toDouble()).roundToInt()
        var finishedLen = viewData.size
        // Placeholder lists are numbered on from the scheduled ones. The pre-increment makes the
        // first one viewData.size + 1.
        while (finishedLen < viewData.size + unfinishedLen) {
            val item = CustomizedPracticeItem()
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
        val learningDataDao = getBookDatabase(bookId).learningDataDao()
        val today =
            if (isMidnightBoundaryEnabled()) {
                LocalDate.now()
            } else {
                // 凌晨 4 点前仍算作前一天
                val date = LocalDate.now()
                val threshold = LocalTime.of(4, 0)

                // Before 04:00 the date is still the previous day, so a 01:00 session counts
                // toward yesterday.
                if (LocalTime.now() < threshold) date.minusDays(1) else date
            }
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
        // A word counts once for each stage that has an error dated today. A word wrong in both
        // learning and review 1 adds 2.
        return error1 + error2 + error3 + error4 + error5 + error6
    }
}
