package com.lorvato.renviro.database.helpers

import com.lorvato.renviro.database.tables.LearningDataTable
import org.litepal.LitePal

/**
 * The older statistics page's chart of one list, from the older install's learning records: for
 * the learning round and each review round (rows 0 to 5), the list's words (column 0), those still
 * to do in that round (1), those done without a mistake (2), and those with 1 to 3 (3) and more
 * than 3 (4) mistakes in it; and the date each round was done.
 */
object ChartDataHelper {
    private val wrongColumns = arrayOf("learnwrong", "reviewwrong1", "reviewwrong2", "reviewwrong3", "reviewwrong4", "reviewwrong5")
    private val dateColumns = arrayOf("learndate", "reviewdate1", "reviewdate2", "reviewdate3", "reviewdate4", "reviewdate5")

    private fun count(where: String, vararg args: String): Int =
        LitePal.where(where, *args).count(LearningDataTable::class.java)

    /** The highest round the list has reached, or -1 when it has no records. */
    private fun reachedRound(list: Int): Int =
        LitePal.where("list = ?", list.toString()).order("reviewtimes desc")
            .findFirst(LearningDataTable::class.java)?.reviewTimes ?: -1

    @JvmStatic
    fun getListCounts(list: Int): Array<IntArray> {
        val counts = Array(6) { IntArray(5) }
        val l = list.toString()
        val total = count("list = ?", l)
        val reached = reachedRound(list)
        for (round in 0..5) {
            counts[round][0] = total
            counts[round][3] = count("list = ? and ${wrongColumns[round]} > ? and ${wrongColumns[round]} <= ?", l, "0", "3")
            counts[round][4] = count("list = ? and ${wrongColumns[round]} > ?", l, "3")
            if (round <= reached) {
                counts[round][1] = if (round == reached || round == 5) 0
                else total - count("list = ? and ${dateColumns[round + 1]} is not null", l)
                counts[round][2] = count("list = ? and ${wrongColumns[round]} = ? and ${dateColumns[round]} is not null", l, "0")
            }
        }
        return counts
    }

    /** Month and day of each round (未完成 for rounds not done yet), or 未进行 for a list not started. */
    @JvmStatic
    fun getListLabels(list: Int): Array<String?> {
        val reached = reachedRound(list)
        return Array(6) { round ->
            if (reached < 0) return@Array "未进行"
            val record = LitePal.where("list = ? and ${dateColumns[round]} is not null", list.toString())
                .findFirst(LearningDataTable::class.java)
            val date = when (round) {
                0 -> record?.learnDate
                1 -> record?.reviewDate1
                2 -> record?.reviewDate2
                3 -> record?.reviewDate3
                4 -> record?.reviewDate4
                else -> record?.reviewDate5
            }
            if (date == null || round > reached) "未完成" else if (date.length > 5) date.substring(5) else date
        }
    }
}
