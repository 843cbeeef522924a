package com.quasalor.listening.activity

import android.os.SystemClock
import android.view.MotionEvent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorvato.renviro.R
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.view.WordMaskWindow
import com.quasalor.common.view.WordSelectTextView
import com.quasalor.listening.fragment.NavListeningFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The word's window (the mask) over an article's subtitle line: it covers the text and goes away. */
@RunWith(RobolectricTestRunner::class)
class WordMaskTest : StandInTest() {
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun find(v: View, text: String): View? = when {
        v.isShown && v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** The listening tab's article [heading], opened as a tap on it opens it. */
    private fun article(heading: String): ListeningArticleDetails {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigation.selectedItemId = R.id.learnPage
        idle()
        StandIn.waitUntil { main.supportFragmentManager.fragments.filterIsInstance<NavListeningFragment>().singleOrNull()?.groups?.isNotEmpty() == true }
        idle()
        StandIn.waitUntil { find(main.window.decorView, heading) != null }
        var row = find(main.window.decorView, heading)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ListeningArticleDetails::class.java.name, next.component!!.className)
        val a = Robolectric.buildActivity(ListeningArticleDetails::class.java, next).setup().get()
        StandIn.waitUntil { a.binding.subtitleView.size > 2 }
        idle()
        return a
    }

    private fun windows(a: ListeningArticleDetails): List<WordMaskWindow> {
        val content = a.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<WordMaskWindow>()
    }

    /** A quick tap on the first word of [line] (Robolectric's text layout hit-tests only the line's start). */
    private fun tapFirstWord(line: WordSelectTextView) {
        val y = (line.layout.getLineTop(0) + line.layout.getLineBottom(0)) / 2f
        val t = SystemClock.uptimeMillis()
        assertTrue(line.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, y, 0)))
        line.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, y, 0))
        idle(300)
    }

    @Test
    fun theWordsWindowCoversTheLineAndGoesAway() {
        val a = article("几分钟充满的电池")
        val line = a.binding.subtitleView.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<WordSelectTextView>(R.id.tv_en)
        // A tap on "Fast" marks it and opens its window over the article.
        tapFirstWord(line)
        assertTrue(line.highlighted)
        val window = windows(a).single()
        assertEquals(View.VISIBLE, window.visibility)
        StandIn.waitUntil { window.alpha == 1f }
        // Back fades it out, takes it off the screen and clears the word's mark.
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle(300)
        assertEquals(View.GONE, window.visibility)
        assertTrue(windows(a).isEmpty())
        assertFalse(line.highlighted)
        // A tap on the window closes it at once.
        tapFirstWord(line)
        windows(a).single().performClick()
        assertTrue(windows(a).isEmpty())
        assertFalse(line.highlighted)
    }
}
