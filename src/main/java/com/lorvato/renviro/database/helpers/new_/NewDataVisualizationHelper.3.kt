package com.lorvato.renviro.database.helpers.new_

object NewDataVisualizationHelper {

    // Fills a 6 x 5 table of counts for one list, one row per stage
    // (learning, review1 .. review5).
    suspend fun getLineBarChartViewData(listnum: Int,id: String): Array<IntArray> {
        // Rows follow reviewWrongMessages order (0 is learnwrong, 5 is reviewwrong5). Columns: 0
        // is the list total, 1 and 2 are stage counts, 3 and 4 are wrong-count bands. Cells no
        // block writes stay 0.
        val res = Array(6) { IntArray(5) }
        val learningDataDao = getBookDatabase(id).learningDataDao()
        // The six flags are read once here. When a state has no rows, its flag is false, so no
        // block runs and columns 1 and 2 stay 0.
        var hasLearna = learningDataDao.countByState(listnum, 5) > 0
        var hasReviewa = learningDataDao.countByState(listnum, 4) > 0
        var hasReviewdata1 = learningDataDao.countByState(listnum, 3) > 0
        var hasReviewdata2 = learningDataDao.countByState(listnum, 2) > 0
        var hasReviewdata3 = learningDataDao.countByState(listnum, 1) > 0
        var hasReviewdata4 = learningDataDao.countByState(listnum, 0) > 0
        // This ends in "and", so every clause built on it must append another condition. Its first
        // bind argument must always be listnum.
        val para = "list = ? and"
        //初始化，加载新词和wrong
        val reviewWrongMessages = arrayOf("learnwrong",
            "reviewwrong1","reviewwrong2",
            "reviewwrong3","reviewwrong4",
            "reviewwrong5")
        for (i in 0..5) {
            // Every row gets the same list total, because column 1 below subtracts from it.
            res[i][0] = learningDataDao.countByList(listnum)
            // Column 3 counts 1..3 wrongs and column 4 counts 4..10000. A word with 0 wrongs lands
            // in neither. For example, 3 wrongs goes in column 3 and 4 goes in column 4.
            res[i][3] = learningDataDao.countWhere("$para ${reviewWrongMessages[i]} > ? and ${reviewWrongMessages[i]} <= ?",
                arrayOf(listnum, 0, 3))
            res[i][4] = learningDataDao.countWhere("$para ${reviewWrongMessages[i]} > ? and ${reviewWrongMessages[i]} <= ?",
                arrayOf(listnum, 3, 10000))
        }
        // These blocks are not exclusive. When more than one matches, the later block overwrites
        // the cells they share.
        if(hasReviewdata4){
            res[0][1] = 0
            res[0][2] = learningDataDao.countWhere("$para learnwrong = ?", arrayOf(listnum, 0))
        }
        if(!hasReviewdata4 && hasReviewdata3){
            // Column 1 is the total minus words whose next review date is set. For example, 40
            // words with 25 reviewdate1 set gives 15.
            res[0][1] = res[0][0] - learningDataDao.countWhere("$para reviewdate1 is not null", arrayOf(listnum))
            res[0][2] = learningDataDao.countWhere("$para learnwrong = ? and reviewdate1 is not null", arrayOf(listnum, 0))
            res[1][1] = learningDataDao.countWhere("list = ?", arrayOf(listnum))
            res[1][2] = learningDataDao.countWhere("$para reviewwrong1 = ? and reviewdate1 is not null", arrayOf(listnum, 0))
        }
        if(!hasReviewdata3 && hasReviewdata2){
            res[0][1] = res[0][0] - learningDataDao.countWhere("$para reviewdate1 is not null", arrayOf(listnum))
            res[0][2] = learningDataDao.countWhere("$para learnwrong = ? and reviewdate1 is not null", arrayOf(listnum, "0"))
            res[0][2] = learningDataDao.countWhere("$para learnwrong = ? and reviewdate1 is not null", arrayOf(listnum, "0"))
            res[1][1] = res[0][0] - learningDataDao.countWhere("$para reviewdate2 is not null", arrayOf(listnum))
            res[1][2] = learningDataDao.countWhere("$para reviewwrong1 = ? and reviewdate2 is not null", arrayOf(listnum, "0"))
            // The last stage reached in each block gets 0 in column 1.
            res[2][1] = 0
            res[2][2] = learningDataDao.countWhere("$para reviewwrong2 = ? and reviewdate2 is not null", arrayOf(listnum, "0"))
        }
        if(!hasReviewdata2 && hasReviewdata1){
            res[0][1] = res[0][0] - learningDataDao.countWhere("$para reviewdate1 is not null", arrayOf(listnum))
            res[0][2] = learningDataDao.countWhere("$para learnwrong = ? and reviewdate1 is not null", arrayOf(listnum, "0"))
            res[1][1] = res[0][0] - learningDataDao.countWhere("$para reviewdate2 is not null", arrayOf(listnum))
            res[1][2] = learningDataDao.countWhere("$para reviewwrong1 = ? and reviewdate1 is not null", arrayOf(listnum, "0"))
            res[2][1] = res[0][0] - learningDataDao.countWhere("$para reviewdate3 is not null", arrayOf(listnum))
            res[2][2] = learningDataDao.countWhere("$para reviewwrong2 = ? and reviewdate2 is not null", arrayOf(listnum, "0"))
            res[3][1] = 0
            res[3][2] = learningDataDao.countWhere("$para reviewwrong3 = ? and reviewdate3 is not null", arrayOf(listnum, "0"))
        }
        if(!hasReviewdata1 && hasReviewa){
            res[0][1] = res[0][0] - learningDataDao.countWhere("$para reviewdate1 is not null", arrayOf(listnum))
            res[0][2] = learningDataDao.countWhere("$para learnwrong = ? and reviewdate1 is not null", arrayOf(listnum, "0"))
            res[1][1] = res[0][0] - learningDataDao.countWhere("$para reviewdate2 is not null", arrayOf(listnum))
            res[1][2] = learningDataDao.countWhere("$para reviewwrong1 = ? and reviewdate1 is not null", arrayOf(listnum, "0"))
            res[2][1] = res[0][0] - learningDataDao.countWhere("$para reviewdate3 is not null", arrayOf(listnum))
            res[2][2] = learningDataDao.countWhere("$para reviewwrong2 = ? and reviewdate2 is not null", arrayOf(listnum, "0"))
            res[3][1] = res[0][0] - learningDataDao.countWhere("$para reviewdate4 is not null", arrayOf(listnum))
            res[3][2] = learningDataDao.countWhere("$para reviewwrong3 = ? and reviewdate3 is not null", arrayOf(listnum, "0"))
            res[4][1] = 0
            res[4][2] = learningDataDao.countWhere("$para reviewwrong4 = ? and reviewdate4 is not null", arrayOf(listnum, "0"))
        }
        if(!hasReviewa && hasLearna){
            res[0][1] = res[0][0] - learningDataDao.countWhere("$para reviewdate1 is not null", arrayOf(listnum))
            res[0][2] = learningDataDao.countWhere("$para learnwrong = ? and reviewdate1 is not null", arrayOf(listnum, "0"))
            res[1][1] = res[0][0] - learningDataDao.countWhere("$para reviewdate2 is not null", arrayOf(listnum))
            res[1][2] = learningDataDao.countWhere("$para reviewwrong1 = ? and reviewdate1 is not null", arrayOf(listnum, "0"))
            res[2][1] = res[0][0] - learningDataDao.countWhere("$para reviewdate3 is not null", arrayOf(listnum))
            res[2][2] = learningDataDao.countWhere("$para reviewwrong2 = ? and reviewdate2 is not null", arrayOf(listnum, "0"))
            res[3][1] = res[0][0] - learningDataDao.countWhere("$para reviewdate4 is not null", arrayOf(listnum))
            res[3][2] = learningDataDao.countWhere("$para reviewwrong3 = ? and reviewdate3 is not null", arrayOf(listnum, "0"))
            res[4][1] = res[0][0] - learningDataDao.countWhere("$para reviewdate5 is not null", arrayOf(listnum))
            res[4][2] = learningDataDao.countWhere("$para reviewwrong4 = ? and reviewdate4 is not null", arrayOf(listnum, "0"))
            res[5][1] = 0
            res[5][2] = learningDataDao.countWhere("$para reviewwrong5 = ? and reviewdate5 is not null", arrayOf(listnum, "0"))
        }
        return res
    }

}
