package com.lorvato.renviro.database.helpers.new_

import com.quasalor.db.app.AppDataBase
import com.quasalor.db.app.tables.BookTable
import com.lorvato.renviro.RenviRoApp
import com.lorvato.renviro.module.learning.helper.LearningProgressStageType
import com.lorvato.renviro.module.main.home.HomeFragmentRecyclerViewAdapter
import config.isMidnightBoundaryEnabled
import app.log2.Logger
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.ChronoUnit

// This part of NewDataVisualizationHelper builds today's task list from the learning
// records and the book's review schedule.
// Members used here and declared with the rest of the object:
// fun buildDayItem(reviewCount: Int, listId: Int, date: String): HomeFragmentRecyclerViewAdapter.ReviewItem
// fun getBookDatabase(bookId: String): BookDataBase
// suspend fun getTodayErrorSummaryCount(bookId: String): Int
object NewDataVisualizationHelper {

    /**
     * 获取今天的任务列表
     * @return 今天的任务列表
     */
    suspend fun getTodayTaskListData(bookId: String): ArrayList<HomeFragmentRecyclerViewAdapter.ReviewItem> {
        val bookDataBase = getBookDatabase(bookId)
        val learningDao = bookDataBase.getLearningDataDao()
        val bookAlgorithm = bookDataBase.getBookAlgorithmDao().getOrDefault()
        val index = bookAlgorithm.currentIndex
        var today: LocalDate
        // Without the midnight boundary a day starts at 04:00. Example: at 02:30 on the 10th,
        // today is the 9th.
        if (isMidnightBoundaryEnabled()) {
            today = LocalDate.now()
        } else {
            // 未开启零点分界，4 点为分界
            today = LocalDate.now()
            // 获取当前时间点
            val time1 = LocalTime.of(4, 0)
            // 判断是否在 4 点之前
            if (LocalTime.now().compareTo(time1) < 0) {
                today = today.minusDays(1)
            }
        }
        val todayString = today.toString()
        val bookTable: BookTable =
            AppDataBase.getInstance(RenviRoApp.application).appDao().selectById(bookId)!!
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
            bookAlgorithm.learnNum,
            bookAlgorithm.reviewNum1,
            bookAlgorithm.reviewNum2,
            bookAlgorithm.reviewNum3,
            bookAlgorithm.reviewNum4
        )
        // index selects a column from planArray, so it must be in 0..5.
        Logger.logDebug("${index} ${planArray[index]}")
        // Takes the newest word at stage index whose date for that stage is not today. Scanning
        // then starts one list before it. Example: listNum 7 gives a start of list 6.
        val firstLearnedItemToday =
            learningDao.executeBy(
                "reviewtimes = ? and ${planArray[index]} != ? order by id desc limit 1",
                arrayOf(index, todayString)
            )

        Logger.logDebug("first_learned_item_today: ${firstLearnedItemToday?.listNum}")

        val maxLearnedItem = learningDao.findLatest()
        val minListNum =
            if (firstLearnedItemToday == null || firstLearnedItemToday.listNum - 1 < 0) {
                0
            } else {
                firstLearnedItemToday.listNum - 1
            }
        val maxListNum = maxLearnedItem?.listNum ?: 0
        Logger.logDebug("minList: $minListNum maxList:$maxListNum")
        // The range is inclusive. With no records at all it is 0..0, so list 0 is still checked.
        for (currentList in minListNum..maxListNum) {
            Logger.logDebug("=============================当前查询第${currentList}个list")
            val reviewTimes5 = learningDao.countByListAndReviewTimes(currentList, 5)
            val reviewTimes5Flag = reviewTimes5 > 0
            val reviewTimes1 = learningDao.countByListAndDate(todayString, currentList)
            // A list with any word at stage 5 only shows an item when its latest reviewDate5 is
            // today. The stage checks below are skipped for it.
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
            val reviewFlags = booleanArrayOf(
                reviewTimes0Flag,
                reviewTimes1Flag,
                reviewTimes2Flag,
                reviewTimes3Flag,
                reviewTimes4Flag,
                reviewTimes5Flag
            )
            // Slot 0 counts words of the list learned today, and slots 1 to 5 count words reviewed
            // today at each stage. It is indexed by the same j as reviewFlags.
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
            if (learningDao.countBy("list = ?", arrayOf(currentList)) > 0) {
                val startTime = System.currentTimeMillis()
                dates[0] = learningDao.findByListAndColumn(currentList, "learndate")?.learnDate
                dates[1] = learningDao.findByListAndColumn(currentList, "reviewdate1")?.reviewDate1
                dates[2] = learningDao.findByListAndColumn(currentList, "reviewdate2")?.reviewDate2
                dates[3] = learningDao.findByListAndColumn(currentList, "reviewdate3")?.reviewDate3
                dates[4] = learningDao.findByListAndColumn(currentList, "reviewdate4")?.reviewDate4
                dates[5] = learningDao.findByListAndColumn(currentList, "reviewdate5")?.reviewDate5
                Logger.logDebug("list-${currentList}排序耗时: ${System.currentTimeMillis() - startTime}")
            }
            // 从第 4 次复习往前找到最近一次已进行的复习
            for (j in 4 downTo 1) {
                Logger.logDebug("getTodayTaskListData: 当前查询第${j}次复习")
                // Picks the highest stage j that some words of this list have reached (reviewtimes
                // = j) while none has reached j + 1; reviewFlags has six slots, so j + 1 stays
                // within 5.
                if (!reviewFlags[j + 1] && reviewFlags[j]) {
                    Logger.logDebug("review_num_of_today[j]: ${reviewNumOfToday[j]} list:$currentList")
                    learningDao.countByList(currentList)
                    // No word of this list was reviewed at stage j today. If words are still at
                    // stage j - 1, the list is partway through review j and is shown with the
                    // stage j - 1 date; otherwise the whole list sits at stage j and may be due
                    // for review j + 1.
                    if (reviewNumOfToday[j] == 0) {
                        if (reviewFlags[j - 1]) {
                            val date = dates[j - 1]
                            if (date != null) {
                                list.add(buildDayItem(j, currentList, date))
                            }
                            Logger.logDebug("列入一条数据")
                        } else {
                            // dates[j] must hold an ISO yyyy-MM-dd string here, since
                            // LocalDate.parse reads that format.
                            val lastReviewDate = LocalDate.parse(dates[j])
                            var currentDate: LocalDate
                            if (isMidnightBoundaryEnabled()) {
                                currentDate = LocalDate.now()
                            } else {
                                currentDate = LocalDate.now()
                                val boundary = LocalTime.of(4, 0)
                                if (LocalTime.now().compareTo(boundary) < 0) {
                                    currentDate = currentDate.minusDays(1)
                                }
                            }
                            // Due once the interval for stage j has passed and the book's current
                            // index is beyond j. Example: last review 5 days ago,
                            // reviewNumArray[j] = 4, so 5 >= 4 and the item is added as review j +
                            // 1.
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
                        // Some words were reviewed at stage j today, so review j is in progress
                        // and the item is shown with the stage j - 1 date.
                        val date = dates[j - 1]
                        if (date != null) {
                            Logger.logDebug("add: $currentList")
                            list.add(buildDayItem(j, currentList, date))
                        }
                        Logger.logDebug("列入一条数据")
                    }
                    // Each list yields at most one item from this loop.
                    break
                }
            }
            // A list learned but not yet reviewed becomes due for review 1 once learnNum days have
            // passed. A list learned today is never added here.
            if (!reviewTimes1Flag && reviewTimes0Flag) {
                val firstItem = learningDao.executeBy("list = ? order by id limit 1", arrayOf(currentList))
                val learnDate = firstItem?.learnDate
                Logger.logDebug("learn_date: $learnDate $todayString")
                if (learnDate != null && learnDate != todayString) {
                    val date = LocalDate.parse(learnDate)
                    var currentDate: LocalDate
                    if (isMidnightBoundaryEnabled()) {
                        currentDate = LocalDate.now()
                    } else {
                        currentDate = LocalDate.now()
                        val boundary = LocalTime.of(4, 0)
                        if (LocalTime.now().compareTo(boundary) < 0) {
                            currentDate = currentDate.minusDays(1)
                        }
                    }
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
        // If nothing was learned today, the new-learning item points at the next list (maxListNum
        // + 1). Otherwise it points at the list being learned today.
        if (reviewLearningCount == 0) {

            list.add(buildDayItem(0, maxListNum + 1, todayString))
        } else {
            Logger.logDebug("aaaaaaa: ${maxListNum}")
            list.add(buildDayItem(0, maxListNum, todayString))
        }
        // 固定显示错误总结
        getTodayErrorSummaryCount(bookId)

        // listId 100000 is the error summary item. It is larger than any word list, so it orders
        // after them in the status comparison below.
        list.add(buildDayItem(0, 100000, todayString))

        // 获取当前阶段
        val stage1 = NewInternalDBHelper.getBookDataBase(bookId).getStageDao().currentStage()
        var stageDate: LocalDate
        if (isMidnightBoundaryEnabled()) {
            stageDate = LocalDate.now()
        } else {
            stageDate = LocalDate.now()
            val boundary = LocalTime.of(4, 0)
            if (LocalTime.now().compareTo(boundary) < 0) {
                stageDate = stageDate.minusDays(1)
            }
        }
        val stageToday = stageDate.toString()
        val listValue = when (stage1) {
            null -> {
                -1
            }
            LearningProgressStageType.EBBINGHAUS_REVIEW.toString() -> {
                // The current list is the one holding the highest-id record reviewed today at any
                // stage, or -1 if there is none.
                val latestReviewedItem = learningDao.executeBy(
                    "reviewdate1 = ? or reviewdate2 = ? or reviewdate3 = ? or reviewdate4 = ? or reviewdate5 = ? order by id desc limit 1",
                    arrayOf(stageToday, stageToday, stageToday, stageToday, stageToday)
                )
                Logger.logDebug(latestReviewedItem.toString())
                if (latestReviewedItem != null) {
                    val listNum = latestReviewedItem.listNum
                    Logger.logTagged("listNum", "listNum: $listNum")
                    listNum
                } else {
                    -1
                }
            }
            LearningProgressStageType.STUDY.toString() -> {
                val latestLearnedToday = learningDao.findLatestByDate(todayString)
                if (latestLearnedToday != null) {
                    latestLearnedToday.listNum
                } else {
                    val latestItem = learningDao.findLatest()
                    // With no records at all, list 1 counts as current.
                    if (latestItem == null) 1 else latestItem.listNum + 1
                }
            }
            LearningProgressStageType.SUMMARY.toString() -> {
                // Every word list is below 100000, so in the summary stage all lists are done and
                // the summary item is in progress.
                100000
            }
            LearningProgressStageType.FINISH.toString() -> {
                // 200000 exceeds every listId, so every item is done.
                200000
            }
            LearningProgressStageType.INITIALIZATION.toString() -> {
                -1
            }
            else -> {
                0
            }
        }
        for (reviewItem in list) {
            // Items below listValue are done, the equal one is in progress, and higher ones are
            // not started. With -1, every item is not started.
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
