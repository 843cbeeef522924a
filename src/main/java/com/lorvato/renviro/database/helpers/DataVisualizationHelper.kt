package com.lorvato.renviro.database.helpers

import com.lorvato.renviro.database.tables.LearningDataTable
import com.lorvato.renviro.module.main.data.WordItem
import org.litepal.LitePal

/** The older statistics dialog's rows, from the older install's learning records. */
object DataVisualizationHelper {

    /** The words of one list with their mistakes in each round done so far, and in all. */
    @JvmStatic
    fun getDialogRecyclerViewItems(list: Int): ArrayList<WordItem> {
        val items = ArrayList<WordItem>()
        for (record in LitePal.where("list = ?", list.toString()).find(LearningDataTable::class.java)) {
            val wrongs = intArrayOf(
                record.learnWrong, record.reviewWrong1, record.reviewWrong2,
                record.reviewWrong3, record.reviewWrong4, record.reviewWrong5
            ).take(record.reviewTimes + 1)
            val counts = wrongs.map { it.toString() }
            val item = WordItem()
            item.wordId = record.wordId
            item.word = SessionHelper.findWord(record.wordId)?.word ?: record.word.orEmpty()
            item.firstCount = counts.getOrNull(0)
            item.secondCount = counts.getOrNull(1)
            item.thirdCount = counts.getOrNull(2)
            item.fourthCount = counts.getOrNull(3)
            item.fifthCount = counts.getOrNull(4)
            item.sixthCount = counts.getOrNull(5)
            item.totalCount = wrongs.sum()
            items.add(item)
        }
        return items
    }
}
