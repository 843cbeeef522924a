package com.lorvato.renviro.module.search

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.databinding.ActivityMainBinding
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.data.TreeWordListActivity
import com.lorvato.renviro.module.details.DetailsActivity
import com.lorvato.renviro.module.search.activity.SearchActivity
import com.lorvato.renviro.module.search.adapter.SearchingRecyclerViewAdapter
import com.lorvato.renviro.web.ActivityWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Searching a word, a PIE root or a derived root from the main screen, opening the result, and the history. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : StandInTest() {

    companion object {
        /** The search screen, as the main screen's search card opens it. */
        fun openSearch(): SearchActivity {
            RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("FIRST_CONFIRM_PRIVACY", true).commit()
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            (main.binding as ActivityMainBinding).avatarCard.performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(SearchActivity::class.java.name, intent.component!!.className)
            return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        }

        fun titles(activity: SearchActivity) = activity.searchResults.map { it.title }

        /** Lays the list out and taps its row; returns the screen that the tap opens. */
        fun tapRow(activity: SearchActivity, position: Int): Intent {
            val list: RecyclerView = activity.binding.recyclerView
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            (list.findViewHolderForAdapterPosition(position) as SearchingRecyclerViewAdapter.SearchItemViewHolder).container.performClick()
            StandIn.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            return shadowOf(activity).nextStartedActivity
        }

        /** The newest [n] entries of the listed history (the app's database lives on across the tests of a class). */
        private fun history(activity: SearchActivity, n: Int) = titles(activity).take(n)

        fun search(activity: SearchActivity, key: String, expected: List<String>) {
            activity.binding.searchInput.setText(key)
            StandIn.waitUntil { titles(activity) == expected && activity.adapter.itemCount == expected.size }
        }
    }

    @Test
    fun searchWordsAndRootsOpenTheResultsAndKeepTheHistory() {
        val activity = openSearch()
        assertEquals("单词", activity.binding.fourthText.text.toString())

        search(activity, "abs", listOf("absorb", "abstract"))
        val details = tapRow(activity, 1)
        assertEquals(DetailsActivity::class.java.name, details.component!!.className)
        assertEquals("abstract", details.getStringExtra("word"))

        // A PIE root, with or without its star.
        activity.binding.fourthText.performClick()
        assertEquals(View.VISIBLE, activity.binding.linearLayout.visibility)
        activity.binding.secondText.performClick()
        assertEquals("PIE词根", activity.binding.fourthText.text.toString())
        assertEquals(View.GONE, activity.binding.linearLayout.visibility)
        search(activity, "bhe", listOf("PIE*bhendh-"))
        val story = tapRow(activity, 0)
        assertEquals(ActivityWebView::class.java.name, story.component!!.className)
        assertTrue(story.getStringExtra("url")!!.contains("app/words/pieDetail?pie=*bhendh-"))
        // The story page loads it, under its title.
        val page = Robolectric.buildActivity(ActivityWebView::class.java, story).setup().get()
        assertEquals(story.getStringExtra("url"), shadowOf(page.findViewById<android.webkit.WebView>(com.lorvato.renviro.R.id.webView)).lastLoadedUrl)
        assertEquals("词源词根详情", page.findViewById<android.widget.TextView>(com.lorvato.renviro.R.id.hintText).text.toString())

        // A derived root opens the list of its words.
        activity.binding.thirdText.performClick()
        assertEquals("派生词根", activity.binding.fourthText.text.toString())
        search(activity, "sor", listOf("sorb"))
        val words = tapRow(activity, 0)
        assertEquals(TreeWordListActivity::class.java.name, words.component!!.className)
        assertEquals("*srebh-", words.getStringExtra("pie"))
        assertEquals("sorb", words.getStringExtra("wordRoot"))

        // Blank input lists the history of the selected type, newest first.
        activity.binding.searchInput.setText("")
        // The results of the last search also start with sorb: the history shows under its header.
        StandIn.waitUntil { activity.binding.textView.visibility == View.VISIBLE && history(activity, 1) == listOf("sorb") }
        activity.binding.firstText.performClick()
        StandIn.waitUntil { history(activity, 1) == listOf("abstract") }
        activity.binding.secondText.performClick()
        StandIn.waitUntil { history(activity, 1) == listOf("PIE*bhendh-") }
    }

    @Test
    fun noMatchListsNothingAndNewerHistoryComesFirst() {
        val activity = openSearch()
        search(activity, "zzz", emptyList())
        search(activity, "abo", listOf("abolish"))
        tapRow(activity, 0)
        search(activity, "abr", listOf("abrupt"))
        tapRow(activity, 0)
        activity.binding.searchInput.setText("")
        StandIn.waitUntil { history(activity, 2) == listOf("abrupt", "abolish") }
        // Opening a word again moves it to the top rather than listing it twice.
        search(activity, "abo", listOf("abolish"))
        tapRow(activity, 0)
        activity.binding.searchInput.setText("")
        StandIn.waitUntil { history(activity, 2) == listOf("abolish", "abrupt") }
    }
}
