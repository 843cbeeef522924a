package com.lorvato.renviro.module.vocabulary

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.database.helpers.new_.AllBookSetter
import com.lorvato.renviro.databinding.ActivityBookSelectBinding
import com.lorvato.renviro.databinding.FragmentBookSelectPrimaryBinding
import com.lorvato.renviro.databinding.FragmentNewHomeBinding
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.book.BookSelectActivity
import com.lorvato.renviro.module.book.adapter.viewholder.UserVocabularyViewHolder
import com.lorvato.renviro.module.book.fragment.BookSelectPrimaryFragment
import com.lorvato.renviro.module.book.fragment.BookSelectSecondaryFragment
import com.lorvato.renviro.module.learningnew.LearnBook
import com.lorvato.renviro.module.main.newhome.NewHomeFragment
import com.quasalor.db.global.GlobalVocabularyDataSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The collected words of all books, opened from the book shelf's "生词本" page; removing one. */
@RunWith(RobolectricTestRunner::class)
class VocabularyTest : StandInTest() {
    private fun <T> await(block: suspend () -> T): T = LearnBook.await(block)

    private fun all(fm: FragmentManager): List<Fragment> =
        fm.fragments.filter { it.isAdded }.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun holder(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun shelfOpensTheCollectedWordsAndOneIsRemoved() {
        val context = RuntimeEnvironment.getApplication()
        val book = LearnBook.add("13755559601")
        val db = LearnBook.db(book.id)
        val words = await { db.wordDao.getAllWords() }.take(2)
        // Collecting, as the word screens do: the global vocabulary and every book that has the word.
        await {
            words.forEach {
                GlobalVocabularyDataSource.setCollect(context, it.word, it.fullMeaning, true, true)
                AllBookSetter.setCollect(context, it.word, true)
            }
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var home: NewHomeFragment? = null
        StandIn.waitUntil { all(main.supportFragmentManager).filterIsInstance<NewHomeFragment>().firstOrNull().also { home = it } != null }
        (home!!.binding as FragmentNewHomeBinding).subtitleText.performClick()
        val select = Robolectric.buildActivity(BookSelectActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // The "mine" shelf (first tab), its "生词本" page: the collected words' row.
        val tabs = (select.binding as ActivityBookSelectBinding).tabLayout
        StandIn.waitUntil { tabs.tabCount > 0 }
        var primary: BookSelectPrimaryFragment? = null
        StandIn.waitUntil {
            primary = all(select.supportFragmentManager).filterIsInstance<BookSelectPrimaryFragment>()
                .firstOrNull { it.arguments?.getInt("primary_index") == 0 && it.view != null }
            primary != null && (primary!!.binding as FragmentBookSelectPrimaryBinding).tabLayout.tabCount > 2
        }
        (primary!!.binding as FragmentBookSelectPrimaryBinding).tabLayout.getTabAt(2)!!.select()
        var page: BookSelectSecondaryFragment? = null
        StandIn.waitUntil {
            page = all(primary!!.childFragmentManager).filterIsInstance<BookSelectSecondaryFragment>()
                .firstOrNull { it.arguments?.getInt("secondary_index") == 2 && it.view != null }
            page != null && page!!.items.isNotEmpty()
        }
        val row = holder(page!!.binding.recyclerView, 0) as UserVocabularyViewHolder
        assertEquals("共2词", row.binding.firstText.text.toString())
        row.binding.titleText.performClick()
        val intent = shadowOf(select).nextStartedActivity
        assertEquals(GlobalVocabularyListActivity::class.java.name, intent.component!!.className)
        assertEquals(0, intent.getIntExtra("type", -1))

        val list = Robolectric.buildActivity(GlobalVocabularyListActivity::class.java, intent).setup().get()
        StandIn.waitUntil { list.words.size == 2 }
        assertEquals(words.map { it.word }.toSet(), list.words.map { it.word }.toSet())

        // The collect mark of a row takes the word out of the collection, in the book too.
        val removed = list.words[0].word
        (holder(list.binding.recyclerView, 0) as GlobalVocabularyListAdapter.ViewHolder).binding.imageOne.performClick()
        StandIn.waitUntil { !list.words[0].status }
        assertEquals(false, await { GlobalVocabularyDataSource.isCollect(context, removed) })
        assertEquals(0, await { db.wordDao.getAllWords() }.first { it.word == removed }.isCollect)
    }
}
