package com.quasalor.subtitle

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.lorvato.renviro.StandIn
import app.selection.WordLookupAction
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.view.WordMaskWindow
import com.quasalor.common.view.WordSelectTextView
import com.quasalor.listening.ListeningTest
import com.quasalor.listening.activity.ListeningArticleDetails
import com.quasalor.subtitle.view.SubtitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The subtitle view of the article screen, its SRT rules and the word look-up from a line. */
@RunWith(RobolectricTestRunner::class)
class SubtitleTest : StandInTest() {
    private fun article(heading: String): ListeningArticleDetails {
        val a = ListeningTest.openArticle(ListeningTest.listeningTab(), heading)
        StandIn.waitUntil { a.binding.subtitleView.size > 0 && a.playerHolder?.player != null }
        ListeningTest.idle()
        return a
    }

    /** The shown row of line [index]. */
    private fun row(sv: SubtitleView, index: Int): View = sv.recyclerView.findViewHolderForAdapterPosition(index)!!.itemView

    @Test
    fun currentLineIsShownCentredAndATapSeeks() {
        val a = article("春天的天气")
        val sv = a.binding.subtitleView
        assertEquals(listOf("Welcome to this short English listening practice.", "Today we talk about the weather in spring.",
            "Thank you for listening, and see you next time."), sv.dataArray.map { it.english })
        assertEquals("今天我们谈谈春天的天气。", sv.dataArray[1].chinese)

        // Tapping the third line seeks the player to its start. (Positions are read at once: the
        // player's thread renders the whole file at once here, so it soon stands at the end.)
        row(sv, 2).performClick()
        val player = a.playerHolder!!.player!!
        assertEquals(6837L, player.currentPosition)

        // The current line is marked (its divider shows) and the list is asked to centre it.
        sv.selectItem(2)
        ListeningTest.idle()
        assertEquals(2, sv.getCurrentPosition())
        assertEquals(View.VISIBLE, row(sv, 2).findViewById<View>(R.id.line).visibility)
        assertEquals(View.GONE, row(sv, 1).findViewById<View>(R.id.line).visibility)

        // Previous/next line buttons move from the current line; on the last line "next" has nowhere to go.
        a.binding.ivNext.performClick()
        assertEquals(6837L, player.currentPosition)
        a.binding.ivPre.performClick()
        assertEquals(3590L, player.currentPosition)
        // (Playback does not advance here, so the line that the progress updater would mark is marked by hand.)
        sv.selectItem(0)
        a.binding.ivNext.performClick()
        assertEquals(3590L, player.currentPosition)
    }

    @Test
    fun lookUpAWordFromTheSubtitle() {
        val a = article("几分钟充满的电池")
        val sv = a.binding.subtitleView
        assertEquals("Fast charging is its main ability", sv.dataArray[2].english)
        val line = row(sv, 2).findViewById<WordSelectTextView>(R.id.tv_en)
        assertTrue(line.selectEnabled)
        // Robolectric's text layout can't hit-test a tap (every x maps to the line's end), so the
        // word that a tap on it selects is handed to the view's look-up step as selectWordAt does.
        WordLookupAction(line, a).invoke("ability", Rect(40, 0, 80, 20))
        ListeningTest.idle()
        val content = a.findViewById<ViewGroup>(android.R.id.content)
        val popup = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<WordMaskWindow>().single()
        StandIn.waitUntil { ListeningTest.texts(popup).contains("ability") }
    }

    @Test
    fun srtRules() {
        val sv = SubtitleView(RuntimeEnvironment.getApplication())
        sv.setSubtitleData(
            """
            1
            00:00:01,500 --> 00:00:03,000
            First line.
            第一行。

            2
            01:02:03.004 --> 01:02:04,000
            Only English, no translation.

            7
            00:00:05,000 --> 00:00:06,000
            A block out of order is left out.

            3
            00:00:07,000 --> 00:00:08,000

            4
            00:00:09,000
            No arrow: the block is left out, its number used.

            5
            00:00:10,000 --> 00:00:11,000
            Last line.
            最后一行。
            """.trimIndent()
        )
        val lines = sv.dataArray
        assertEquals(listOf("First line.", "Only English, no translation.", "", "Last line."), lines.map { it.english })
        assertEquals(listOf("第一行。", "", "", "最后一行。"), lines.map { it.chinese })
        assertEquals(listOf(1500, 3723004, 7000, 10000), lines.map { it.start.millis })
        assertEquals(listOf(3000, 3724000, 8000, 11000), lines.map { it.end.millis })

        // A byte-order mark before the first number; a number left out: the count goes on after it.
        sv.setSubtitleData("\uFEFF1\n00:00:01,000 --> 00:00:02,000\nOne.\n\n3\n00:00:03,000 --> 00:00:04,000\nThree.\n\n" +
            "4\n00:00:05,000 --> 00:00:06,000\nFour.\n\n5\n00:00:07,000 --> 00:00:08,000\nFive.")
        assertEquals(listOf("One.", "Four.", "Five."), sv.dataArray.map { it.english })

        sv.setSubtitleData("")
        assertEquals(0, sv.size)
    }
}
