package com.lorvato.renviro.module.main.setting

import androidx.fragment.app.FragmentManager
import com.lorvato.renviro.R
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.databinding.ActivityMainBinding
import com.lorvato.renviro.databinding.FragmentNavNewMineBinding
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.learningnew.LearnBook
import com.quasalor.db.global.GlobalVocabularyDataSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Mine tab's totals: words learned in all books, collected phrases and collected words. */
@RunWith(RobolectricTestRunner::class)
class MineTotalsTest : StandInTest() {
    private fun <T> await(block: suspend () -> T): T = LearnBook.await(block)

    private fun findMine(fm: FragmentManager): NewMineFragment? = fm.fragments.firstNotNullOfOrNull { f ->
        f as? NewMineFragment ?: if (f.isAdded) findMine(f.childFragmentManager) else null
    }

    @Test
    fun mineTabCountsLearnedAndCollectedWords() {
        val context = RuntimeEnvironment.getApplication()
        val book = LearnBook.add("13755559501")
        val db = LearnBook.db(book.id)
        val words = await { db.wordDao.getAllWords() }
        await {
            words.take(2).forEach { db.wordDao.updateWord(it.copy(isLearned = 1)) }
            // Collecting a word puts it in the global vocabulary, as the word screens do.
            GlobalVocabularyDataSource.setCollect(context, words[0].word, words[0].fullMeaning, true, true)
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.binding as ActivityMainBinding).bottomNavigation.selectedItemId = R.id.minePage
        var mine: NewMineFragment? = null
        StandIn.waitUntil {
            mine = findMine(main.supportFragmentManager)
            mine?.isResumed == true &&
                (mine!!.binding as FragmentNavNewMineBinding).includeMineCount.tvFirstCountText.text.toString() == "2"
        }
        val counts = (mine!!.binding as FragmentNavNewMineBinding).includeMineCount
        assertEquals("1", counts.tvThirdCountText.text.toString())
        assertEquals("0", counts.tvSecondCountText.text.toString())
    }
}
