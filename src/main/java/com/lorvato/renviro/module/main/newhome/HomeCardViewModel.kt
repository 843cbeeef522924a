/*
 * Builds the home-card figures for one book: its row from the app database, counts from the book's
 * own database, then percentages and a remaining-day estimate returned as HomeCardPageData.
 * getBookDatabase calls BookDataBase.getInstance again on every use. Factory lets a
 * ViewModelProvider build it from a context and book id.
 */
package com.lorvato.renviro.module.main.newhome

import com.quasalor.db.cmmon.entity.BookAlgorithm
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.app.tables.BookTable
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import app.log2.Logger
import kotlin.math.ceil

class HomeCardViewModel(
    @SuppressLint("StaticFieldLeak") private val context: android.content.Context,
    private val bookId: String
) : ViewModel() {

    /**
     * Throws IllegalStateException when no row matches bookId, so getHomeCardPageData fails rather
     * than continuing without a book.
     */
    suspend fun getBookTable(): BookTable {
        return AppDataBase.getInstance(context).bookDao().selectById(bookId)
            ?: throw IllegalStateException("无此词书")
    }

    fun getBookDatabase(): BookDataBase {
        return BookDataBase.getInstance(BookDBManager.application, bookId)
    }

    suspend fun getHomeCardPageData(): HomeCardPageData {
        val bookTable = getBookTable()
        // Falls back to a default algorithm when the book has none stored
        val bookAlgorithm = getBookDatabase().bookAlgorithmDao.findFirst()
            ?: BookAlgorithm(0, 4, 1, 2, 3, 4, 5, false, true, true, false, false, true, false, false, false, false)
        val wordCount = getBookDatabase().wordDao.countWords()
        val wordLearneds = getBookDatabase().wordDao.countLearnedWords()
        val learningCount =
            getBookDatabase().learningDataDao.countDistinctDays()
                ?: 0

        val todayWordLearnedCount = getBookDatabase().learningDataDao.todayLearnedCount()

        // Today's share of the daily goal, truncated: 15 learned with dailyNum 20 gives 75, and it
        // can pass 100.
        val todayFinish = (todayWordLearnedCount / bookTable.dailyNum.toDouble() * 100).toInt()

        // Overall progress with two decimals, e.g. 150 learned of 600 gives "25.00"; the decimal
        // separator follows the default locale.
        val finish = String.format("%.2f",wordLearneds/wordCount.toDouble()*100.0)

        val restDay = bookTable.dailyNum
        // Sum the intervals of the algorithm's steps
        var restDays = 0
        // Only steps 0 to 4 add an interval, so a reviewTimes above 5 still counts five.
        for (i in 0 until bookAlgorithm.reviewTimes) {
            when (i) {
                0 -> restDays += bookAlgorithm.intervalBeforeReview1
                1 -> restDays += bookAlgorithm.intervalBeforeReview2
                2 -> restDays += bookAlgorithm.intervalBeforeReview3
                3 -> restDays += bookAlgorithm.intervalBeforeReview4
                4 -> restDays += bookAlgorithm.intervalBeforeReview5
            }
        }

        Logger.logDebug("rest: ${bookTable.name} $restDays")

        // Adds the days left for unlearned words at dailyNum a day, rounded up: (600 − 150) / 20 =
        // 22.5 gives 23.
        restDays += ceil((wordCount - wordLearneds) / restDay.toFloat()).toInt()

        return HomeCardPageData(
            finish,
            learningCount,
            restDays,
            todayFinish
        )
    }

    class Factory(private val context: Context, private val bookId: String) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so the cast holds only when HomeCardViewModel is the
            // requested class.
            return HomeCardViewModel(context, bookId) as T
        }
    }
}
