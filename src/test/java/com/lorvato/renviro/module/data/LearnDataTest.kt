package com.lorvato.renviro.module.data

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import com.lorvato.renviro.R
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.database.helpers.new_.NewDataVisualizationHelper
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.learningnew.LearnBook
import com.lorvato.renviro.module.main.data.NewDataFragment
import com.lorvato.renviro.module.main.newhome.HomeCardFragment
import com.lorvato.renviro.view.EbbinghausView2
import com.quasalor.db.cmmon.entity.LearningData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/**
 * A book's learning statistics (the home card's progress text opens them) and its new words by
 * chapter and section (the card's book line opens them).
 */
@RunWith(RobolectricTestRunner::class)
class LearnDataTest : StandInTest() {
    private fun <T> await(block: suspend () -> T): T = LearnBook.await(block)

    /** A tap on the chart at (x, y) of the view. */
    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun intField(o: Any, name: String) = EbbinghausView2::class.java.getDeclaredField(name).apply { isAccessible = true }.getInt(o)

    @Test
    fun progressTextOpensTheBooksChartAndAListsWords() {
        val book = LearnBook.add("13755559401")
        val db = LearnBook.db(book.id)
        val today = LocalDate.now().toString()
        // Three words of List-1 learned today, one of them wrong twice.
        val words = await { db.wordDao.getAllWords() }.take(3)
        await {
            words.forEachIndexed { i, w ->
                db.learningDataDao.insert(LearningData(0, w.wordId, 1, 0, today, if (i == 0) 2 else 0, null, 0, null, 0, null, 0, null, 0, null, 0))
                db.wordDao.updateWord(w.copy(isLearned = 1))
            }
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var card: HomeCardFragment? = null
        StandIn.waitUntil {
            card = LearnBook.findCard(main.supportFragmentManager, book.id)
            card?.let { it.view != null && it.binding.progressTextView.hasOnClickListeners() } == true
        }
        card!!.binding.progressTextView.performClick()
        StandIn.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LearnDataActivity::class.java.name, intent.component!!.className)
        assertEquals(book.id, intent.getStringExtra("bookId"))

        val screen = Robolectric.buildActivity(LearnDataActivity::class.java, intent).setup().get()
        val data = screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NewDataFragment
        StandIn.waitUntil { data.binding.ebbinghausView.visibility == View.VISIBLE && data.binding2.lineBarChart.values!![0][0] > 0 }
        assertEquals("List-1学习复习数据图（共3个单词）", data.binding2.titleText.text.toString())
        assertEquals("查看 List - 1 单词列表", data.binding2.actionButton.text.toString())
        // Daily bars of List-1: three learned, one of them with 1-3 wrongs.
        assertEquals(listOf(3, 1), data.binding2.lineBarChart.values!![0].let { listOf(it[0], it[3]) })

        // A tap on List-1's column of the Ebbinghaus chart lists its words in the bottom sheet.
        val chart = data.binding.ebbinghausView
        val cell = intField(chart, "cellSize")
        tap(chart, intField(chart, "scrollX") + cell / 2f, intField(chart, "scrollY") + cell / 2f)
        StandIn.waitUntil { data.binding2.recyclerView.adapter?.itemCount == 3 }
        assertEquals(words.map { it.word }.sorted(), data.wordList.map { it.word }.sorted())
        assertEquals(2, data.wordList.first { it.wordId == words[0].wordId }.totalCount)
    }

    @Test
    fun aWordsFifthReviewCountsItsOwnMistakes() {
        val book = LearnBook.add("13755559404")
        val db = LearnBook.db(book.id)
        val day = LocalDate.now().toString()
        val word = await { db.wordDao.getAllWords() }.first()
        // Reviewed five times: one mistake in the fourth review, two in the fifth.
        await {
            db.learningDataDao.insert(LearningData(0, word.wordId, 1, 5, day, 0, day, 0, day, 0, day, 0, day, 1, day, 2))
            db.wordDao.updateWord(word.copy(isLearned = 1))
        }
        val item = await { NewDataVisualizationHelper.getDialogRecyclerViewItems(1, book.id) }.single()
        assertEquals(listOf("1", "2", 3), listOf(item.fifthCount, item.sixthCount, item.totalCount))
    }

    @Test
    fun bookLineOpensNewWordsAndASectionListsItsWordsByTab() {
        val book = LearnBook.add("13755559402")
        val db = LearnBook.db(book.id)
        val verbs = await { db.wordDao.getAllWords() }.filter { it.classification1 == "动词" }
        await { db.wordDao.updateWord(verbs[0].copy(isLearned = 1)) }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var card: HomeCardFragment? = null
        StandIn.waitUntil {
            card = LearnBook.findCard(main.supportFragmentManager, book.id)
            card?.let { it.view != null && it.binding.belongWordBookView.hasOnClickListeners() } == true
        }
        card!!.binding.belongWordBookView.performClick()
        StandIn.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(NewWordListActivity::class.java.name, intent.component!!.className)

        // The chapter names are made from the code's hidden numerals, which stand blank here: building
        // that list ends there. The section tap's extra names are hidden blanks too: the section's page gets the
        // verbs' section under the names that it reads.
        val next = Intent(main, NewWordListContentActivity::class.java)
            .putExtra("bookId", book.id).putExtra("name", "动词").putExtra("c1", "动词").putExtra("c2", "四级")
        val content = Robolectric.buildActivity(NewWordListContentActivity::class.java, next).setup().get()
        val words = content.binding.recyclerView
        StandIn.waitUntil { words.adapter?.itemCount == 3 }
        // The "learned" tab keeps the one learned verb.
        content.binding.sixthText.performClick()
        StandIn.waitUntil { words.adapter?.itemCount == 1 }
        assertEquals(true, content.binding.sixthText.isSelected)
    }

    @Test
    fun aPieRangeListsItsEtymologiesAndARootsVariants() {
        val book = LearnBook.add("13755559403")
        val verbs = await { LearnBook.db(book.id).wordDao.getAllWords() }.filter { it.classification1 == "动词" }
        // A section of an etymology-sorted book, under the names the page reads (the chapter list before it needs
        // the hidden numerals, and the tap's extra names are hidden blanks).
        val intent = Intent(RuntimeEnvironment.getApplication(), NewWordListPieContentActivity::class.java)
            .putExtra("bookId", book.id).putExtra("name", "动词").putExtra("c1", "动词").putExtra("c2", "四级")
        val page = Robolectric.buildActivity(NewWordListPieContentActivity::class.java, intent).setup().get()
        val list = page.binding.recyclerView
        StandIn.waitUntil { list.adapter?.itemCount == verbs.size }
        // Opening an etymology lists its root variants under it.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StandIn.waitUntil { list.adapter?.itemCount == verbs.size + 1 }
    }
}
