package com.quasalor.listening.activity

import android.util.TypedValue
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.media3.common.Player
import com.lorvato.renviro.StandInTest
import com.quasalor.listening.databinding.FragmentListeningNavBinding
import com.quasalor.listening.fragment.NavListeningFragment
import app.config.getListeningConfigStore
import com.lorvato.renviro.StandIn
import com.quasalor.listening.ListeningTest
import com.quasalor.listening.dialog.ListeningDetailSettingDialog
import com.quasalor.subtitle.R
import com.quasalor.subtitle.SubtitleViewType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The article screen: audio and subtitles, play/pause, speed, font size and languages, the play
 * list. Media3 plays the stand-in server's WAV through the app's player; Robolectric's audio track
 * takes the whole file at once, so a started article plays to its end within a step of the main
 * looper: what the app does around playback is tested, not line-by-line timing.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleTest : StandInTest() {
    companion object {
        /** The article that the listening tab's row [heading] opens, its audio ready to play. */
        fun readyArticle(heading: String, scrolled: Boolean = false): ListeningArticleDetails {
            val main = ListeningTest.listeningTab()
            // The older section lies below the first screen: the user scrolls down to it.
            if (scrolled) (main.supportFragmentManager.fragments.filterIsInstance<NavListeningFragment>().single().binding as FragmentListeningNavBinding)
                .recyclerView.run { scrollToPosition(adapter!!.itemCount - 1) }
            val a = ListeningTest.openArticle(main, heading)
            StandIn.waitUntil { a.binding.subtitleView.size > 0 && a.playerHolder?.player != null }
            ListeningTest.stepUntil { a.playerHolder!!.player!!.playbackState == Player.STATE_READY }
            return a
        }

        /** Picks [label] in the option dialog on top. */
        fun choose(label: String) = ListeningTest.tapIn(ShadowDialog.getLatestDialog().window!!.decorView, label)
    }

    @Test
    fun playAnArticleWithItsSubtitles() {
        val a = readyArticle("春天的天气")
        val sv = a.binding.subtitleView
        val player = a.playerHolder!!.player!!
        // A free article: no break; its audio and subtitles from the stand-in server.
        assertEquals(-1, a.endPosition)
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/stub/listening/l001.wav"))
        assertEquals(3, sv.size)
        assertEquals(player.duration.toInt(), a.binding.seekBar.max)
        assertTrue(player.duration in 10_000..11_000)

        // Settings panel: larger subtitles, English only, play on to the next article.
        a.binding.ivMore.performClick()
        ListeningTest.idle()
        val panel = a.supportFragmentManager.findFragmentByTag("ListeningDetailSettingDialog") as ListeningDetailSettingDialog
        panel.binding.fontSize.performClick()
        choose("大")
        assertEquals("大", panel.binding.fontSize.desc)
        assertEquals(18f, getListeningConfigStore().decodeFloat("font_size", 14f))
        val row = sv.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, a.resources.displayMetrics)
        assertEquals(px, row.findViewById<TextView>(R.id.tv_en).textSize, 0.01f)
        panel.binding.displayType.performClick()
        choose("英语")
        assertEquals(SubtitleViewType.ENGLISH, sv.viewType)
        ListeningTest.idle()
        assertFalse(sv.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_zh).isVisible)
        panel.binding.autoPlayNext.findViewById<android.view.View>(com.quasalor.common.R.id.switch_view).performClick()
        assertTrue(getListeningConfigStore().decodeBool("auto_play_next", false))
        panel.dismiss()

        // Speed: the chosen speed is kept, shown and given to the player.
        a.binding.tvSpeed.performClick()
        choose("1.5x")
        assertEquals("1.5x", a.binding.tvSpeed.text.toString())
        assertEquals(1.5f, player.playbackParameters.speed)

        // Play: the updater marks the line of the position; at the end the next article of the play list follows.
        a.binding.ivPlay.performClick()
        assertTrue(player.playWhenReady)
        // The updater's first run (posted by the button, run here before the player's thread reports on): the first line.
        a.progressUpdater!!.run()
        assertEquals(0, sv.getCurrentPosition())
        ListeningTest.stepUntil { a.articleId == "l002" }
        assertEquals("几分钟充满的电池", a.articleTitle)
        StandIn.waitUntil { sv.dataArray.firstOrNull()?.english == "Scientists have built a new kind of battery." }

        // The play list: both articles of the section; a tap goes back to the first.
        a.binding.ivPlayList.performClick()
        ListeningTest.idle()
        val list = ShadowDialog.getLatestDialog()
        val shown = ListeningTest.texts(list.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("春天的天气", "几分钟充满的电池")))
        ListeningTest.tapIn(list.window!!.decorView, "春天的天气")
        assertEquals("l001", a.articleId)
        StandIn.waitUntil { sv.dataArray.firstOrNull()?.english == "Welcome to this short English listening practice." }
    }

    @Test
    fun playPauseAndPlayAgainFromTheStart() {
        val a = readyArticle("春天的天气")
        val player = a.playerHolder!!.player!!
        a.binding.ivPlay.performClick()
        assertTrue(player.isPlaying)
        a.binding.ivPlay.performClick()
        assertFalse(player.playWhenReady)
        a.binding.ivPlay.performClick()
        // Played to the end (no auto play): the next tap starts again from the first line.
        ListeningTest.stepUntil { player.playbackState == Player.STATE_ENDED }
        assertTrue(a.resumed)
        a.binding.ivPlay.performClick()
        assertFalse(a.resumed)
        assertEquals(0L, player.currentPosition)
        assertTrue(player.playWhenReady)
    }
}
