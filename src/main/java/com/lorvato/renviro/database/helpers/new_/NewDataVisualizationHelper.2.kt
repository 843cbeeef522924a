package com.lorvato.renviro.database.helpers.new_

import androidx.sqlite.db.SimpleSQLiteQuery
import config.isMidnightBoundaryEnabled
import com.lorvato.renviro.module.learning.helper.LearningProgressStageType
import java.time.LocalDate
import java.time.LocalTime

// Builds the Ebbinghaus review view rows and the learning activity top counts for a book,
// reading them from the book database.
object NewDataVisualizationHelper {
    suspend fun getEbbinghausViewData(bookId: String): Array<Array<String>>{
        val dao = getBookDatabase(bookId).getLearningDataDao()
        val curTimeMilli = System.currentTimeMillis()
        val maxNum = dao.findLatest()?.listNumber ?: 0
        // Row i is list i+1, with columns: list number, word count, learn date, review dates 1-5,
        // countBySimple, review times. An empty book gives no rows.
        val array = Array(maxNum){ Array(10){ "" } }
        for (i in 0 until maxNum) {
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

    suspend fun getLearActivityTopCountData(
        bookId: String,
    ): Triple<Int, Int, Int> {
        val bookDatabase = getBookDatabase(bookId)
        // 计算待学习单词数量 = 每日单词数 - 已学习单词数
        val newNum = bookDatabase.getBookTable().dailyNum
        val dao = bookDatabase.getBookAlgorithmDao()
        val learningDataDao = bookDatabase.getLearningDataDao()
        val learnedCount = learningDataDao.todayLearnedCount()
        // Clamped so learning beyond the daily quota never shows a negative count.
        val toLearnCount = if (newNum > learnedCount) newNum - learnedCount else 0
        // 根据单词学习数据和艾宾浩斯算法设置 获取今日待复习数量
        val algorithmEntity = dao.getOrDefault()
        // 计算总结数量
        val summaryNum = bookDatabase.getSummaryDao().getSummaryCount()
        val dates = arrayOf("learndate", "reviewdate1", "reviewdate2", "reviewdate3", "reviewdate4", "reviewdate5")
        val nums = arrayOf(algorithmEntity.reviewInterval1, algorithmEntity.reviewInterval2, algorithmEntity.reviewInterval3, algorithmEntity.reviewInterval4, algorithmEntity.reviewInterval5)
        var stage = NewInternalDBHelper.getBookDataBase(bookId).getStageDao().getStage()
        if (stage == null) {
            stage = LearningProgressStageType.EBBINGHAUS_REVIEW.toString()
        }
        // 初始化阶段按艾宾浩斯复习阶段处理
        if (stage == LearningProgressStageType.INITIALIZATION.toString()) {
            stage = LearningProgressStageType.EBBINGHAUS_REVIEW.toString()
        }
        var reviewCount = 0
        // Any other stage reports zero reviews.
        if (stage == LearningProgressStageType.EBBINGHAUS_REVIEW.toString()) {
            for (i in 1..algorithmEntity.stageCount) {
                // Current learning day; unless the midnight boundary is enabled, a day starts at 4:00
                val date = if (isMidnightBoundaryEnabled()) {
                    LocalDate.now()
                } else {
                    // At 02:30 the learning day is still yesterday.
                    val date0400 = LocalTime.of(4, 0)
                    val curTime = LocalTime.now()
                    var date = LocalDate.now()
                    if (curTime < date0400) {
                        date = date.minusDays(1)
                    }
                    date
                }
                val stageSql =
                    "select count(*) from learning_data where reviewtimes = ? and ${dates[algorithmEntity.stageCount - i]} <= ?;"
                // The date column is compared as text against ISO yyyy-MM-dd, so stored dates must
                // use the same form.
                val cur = date.plusDays(-(nums[algorithmEntity.stageCount - i].toLong()))
                val stageQuery = SimpleSQLiteQuery(
                    stageSql,
                    arrayOf(algorithmEntity.stageCount - i, cur.toString())
                )
                reviewCount += learningDataDao.rawQuery(stageQuery) ?: 0
            }
        }
        // Order is review, to-learn, summary.
        return Triple(reviewCount, toLearnCount, summaryNum)
    }

}
