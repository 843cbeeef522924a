package com.lorvato.renviro.database.helpers.new_

object NewDataVisualizationHelper {

    // Loads the learning and review date labels of one day for the line and bar chart.
    suspend fun getLineBarChartViewDate(day: Int, bookId: String): Array<String?> {
        val dao = getBookDatabase(bookId).learningDataDao()
        val dateArray = arrayOf<String?>("未进行", "未进行", "未进行", "未进行", "未进行", "未进行")
        val currentDay = dao.findLatest()?.day ?: 0
        // With no records, currentDay is 0, so any positive day returns all "未进行".
        if (day > currentDay) return dateArray
        val review5num = dao.countByListAndReviewTimes(day, 5)
        val review4num = dao.countByListAndReviewTimes(day, 4)
        val review3num = dao.countByListAndReviewTimes(day, 3)
        val review2num = dao.countByListAndReviewTimes(day, 2)
        val review1num = dao.countByListAndReviewTimes(day, 1)
        val learnnum = dao.countByListAndReviewTimes(day, 0)
        var maxFinshedIndex = 0
        // Later checks override earlier ones, so the highest matching stage wins.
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
            // A slot keeps its date only if a date exists and its stage is no later than
            // maxFinshedIndex. For example, with learn 0, review1 0 and review2 3, the index is 2,
            // so slots 3 to 5 read "未完成".
            if (dateArray[i] == null || i > maxFinshedIndex) {
                dateArray[i] = "未完成"
                continue
            }
            //截掉日期的前5个字符
            try {
                // If a date is shorter than 5 characters, substring throws, and the slot keeps its
                // full text.
                val date = dateArray[i]?.substring(5)
                dateArray[i] = date
            } catch (ignored: Throwable) {
            }
        }
        return dateArray
    }

}
