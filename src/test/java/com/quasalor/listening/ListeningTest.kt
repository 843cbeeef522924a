package com.quasalor.listening

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorvato.renviro.R
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.module.MainActivity
import com.quasalor.listening.activity.ListeningArticleDetails
import com.quasalor.listening.activity.ListeningCategoriesActivity
import com.quasalor.listening.activity.ListeningListActivity
import com.quasalor.listening.fragment.NavListeningFragment
import com.quasalor.listening.net.server.ListeningClassification2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playlist.PlayListStore
import java.time.Duration

/** The listening tab, its categories and the list of one classification, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ListeningTest : StandInTest() {
    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }

        private fun findText(v: View, text: String): View? = when {
            v.isShown && v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
            else -> null
        }

        /** Taps the shown row that holds [text]: the nearest clickable view around it. */
        fun tap(activity: Activity, text: String) = tapIn(activity.window.decorView, text)

        /** Taps the shown row under [root] that holds [text]. */
        fun tapIn(root: View, text: String) {
            StandIn.waitUntil { findText(root, text) != null }
            var v: View? = findText(root, text)
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            v!!.performClick()
            idle()
        }

        /** Runs the main looper in small steps until [condition] holds (the player works on its own thread). */
        fun stepUntil(condition: () -> Boolean) {
            for (i in 0 until 300) {
                if (condition()) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(10)
            }
            assertTrue("timed out", condition())
        }

        /** The listening tab of the main screen, its first page loaded. */
        fun listeningTab(): MainActivity {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.binding.bottomNavigation.selectedItemId = R.id.learnPage
            idle()
            val tab = main.supportFragmentManager.fragments.filterIsInstance<NavListeningFragment>().single()
            StandIn.waitUntil { tab.groups.isNotEmpty() }
            idle()
            return main
        }

        /** The article screen that the tab's first article opens. */
        fun openArticle(main: MainActivity, heading: String): ListeningArticleDetails {
            tap(main, heading)
            val next = shadowOf(main).nextStartedActivity
            assertEquals(ListeningArticleDetails::class.java.name, next.component!!.className)
            return Robolectric.buildActivity(ListeningArticleDetails::class.java, next).setup().get()
        }
    }

    @Test
    fun recommendedListeningOnTheTab() {
        val main = listeningTab()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<NavListeningFragment>().single()
        // Newest date first, each with its articles; the categories above them.
        assertEquals(listOf("2024-12-02", "2024-12-01"), tab.groups.map { it.title })
        assertEquals(listOf("l001", "l002"), tab.groups[0].items.map { it.id })
        val shown = texts(tab.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("英语新闻", "经典美文", "2024-12-02", "春天的天气", "几分钟充满的电池")))

        // An article opens with its section as the play list.
        tap(main, "几分钟充满的电池")
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ListeningArticleDetails::class.java.name, next.component!!.className)
        assertEquals("l002", next.getStringExtra("id"))
        assertEquals("几分钟充满的电池", next.getStringExtra("title"))
        assertEquals(listOf("l001", "l002"), PlayListStore.playLists[next.getStringExtra("playListId")]!!.map { it.id })
    }

    @Test
    fun browseACategoryAndOpenAClassification() {
        val main = listeningTab()
        tap(main, "经典美文")
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ListeningCategoriesActivity::class.java.name, next.component!!.className)
        assertEquals("经典美文", next.getStringExtra("id"))
        val categories = Robolectric.buildActivity(ListeningCategoriesActivity::class.java, next).setup().get()
        StandIn.waitUntil { categories.categories.size == 2 }
        idle()
        // One tab per category, the tapped one selected, its sub-categories listed.
        assertEquals(2, categories.binding.tabType.tabCount)
        assertEquals("经典美文", categories.binding.tabType.getTabAt(1)!!.text.toString())
        assertEquals(1, categories.binding.viewPager2.currentItem)
        tap(categories, "名人演讲")

        val list = shadowOf(categories).nextStartedActivity
        assertEquals(ListeningListActivity::class.java.name, list.component!!.className)
        val bean = list.getSerializableExtra("bean") as ListeningClassification2
        assertEquals("名人演讲", bean.classification2)
        val a = Robolectric.buildActivity(ListeningListActivity::class.java, list).setup().get()
        assertEquals("历史上的著名演讲。", a.binding.introText.text.toString())
        assertEquals("已完结 不定期更新", a.binding.subtitleText.text.toString())
        // One tab per third-level classification, each a page of its articles.
        StandIn.waitUntil { a.binding.tabLayout.tabCount == 1 }
        assertEquals("演讲", a.binding.tabLayout.getTabAt(0)!!.text.toString())
        tap(a, "八十七年前")
        val article = shadowOf(a).nextStartedActivity
        assertEquals(ListeningArticleDetails::class.java.name, article.component!!.className)
        assertEquals("l003", article.getStringExtra("id"))

        // The introduction folds out and back on a tap.
        a.binding.introText.performClick()
        assertEquals(Int.MAX_VALUE, a.binding.introText.maxLines)
        a.binding.introText.performClick()
        assertEquals(2, a.binding.introText.maxLines)
    }

    @Test
    fun aClassificationWithoutThirdLevelsIsOnePage() {
        val bean = ListeningClassification2("", "英语新闻", "没有这一类", "0", "", "", "")
        val a = Robolectric.buildActivity(ListeningListActivity::class.java,
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), ListeningListActivity::class.java).putExtra("bean", bean)).setup().get()
        StandIn.waitUntil { a.binding.tabLayout.tabCount == 1 }
        assertEquals("没有这一类", a.binding.tabLayout.getTabAt(0)!!.text.toString())
    }
}
