/*
 * Aggregates learning statistics across every book listed in the app database by opening each
 * book's own database by its id. Each function lists the books with selectAll, queries each book
 * in turn and combines the results as a set union, a sum or a maximum. Only allLearnedCount moves
 * its work onto the IO dispatcher; the other two run on the caller's context.
 */
package com.lorvato.renviro.database.helpers.new_

import android.content.Context

import com.quasalor.db.app.AppDataBase
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.lorvato.renviro.module.share.ActivityShare

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取所有词书的数据
 */
object AllBookGetter {

    /**
     * 获取所有单词历史统计
     */
    @JvmStatic
    suspend fun allLearnedCount(context: Context): Long {
        return withContext(Dispatchers.IO) {
            // Collecting ids in a set counts a word learned in several books once: books with {w1,
            // w2} and {w2, w3} give 3.
            val all = HashSet<String>()
            AppDataBase.getInstance(context).bookDao().selectAll().forEach {
                BookDataBase.getInstance(BookDBManager.application, it.id).wordDao.getLearnedWords().forEach { it2 ->
                    all.add(it2.wordId)
                }
            }
            all.size.toLong()
        }
    }

    /**
     * 所有词书今日学习数之和
     */
    suspend fun allTodayLearnCount(activity: ActivityShare): Int {
        // With no books, both this and max below stay 0.
        var result = 0
        AppDataBase.getInstance(activity).bookDao().selectAll().forEach {
            // Unlike allLearnedCount, counts from different books are simply added, with no
            // deduplication.
            result += BookDataBase.getInstance(BookDBManager.application, it.id).learningDataDao.todayLearnedCount()
        }
        return result
    }

    /**
     * 最大学习天数
     */
    suspend fun maxLearnedDayCount(activity: ActivityShare): Int {
        var max = 0
        AppDataBase.getInstance(activity).bookDao().selectAll().forEach {
            // A null day count counts as 0, and the result is the largest single book's count, not
            // combined days: books with 3 and 5 days give 5.
            max = max.coerceAtLeast(BookDataBase.getInstance(BookDBManager.application, it.id).learningDataDao.countDistinctDays() ?: 0)
        }
        return max
    }

}
