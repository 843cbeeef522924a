package com.quasalor.listening.activity

import androidx.core.view.isVisible
import androidx.media3.common.Player
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.quasalor.listening.ListeningTest
import garritor.GarriTorDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A locked article: a preview, then the break dialog; a guest goes to login, a non-member unlocks or goes to the VIP page. */
@RunWith(RobolectricTestRunner::class)
class UnlockTest : StandInTest() {
    /**
     * Plays past the five free seconds until the break dialog shows. Robolectric's audio track takes
     * the whole file at once (no time passes while it plays), so the player is first put where five
     * seconds of playing would leave it; the play button then starts it and the app's progress
     * updater finds the break.
     */
    private fun reachBreak(a: ListeningArticleDetails): GarriTorDialog {
        val player = a.playerHolder!!.player!!
        player.seekTo(5500)
        ListeningTest.stepUntil { player.playbackState == Player.STATE_READY }
        a.binding.ivPlay.performClick()
        // The progress updater's first run, which the play button posts: run at once, before the
        // player's own thread (which renders the whole file at once here) can report the end.
        a.progressUpdater!!.run()
        ListeningTest.stepUntil { ShadowDialog.getLatestDialog() is GarriTorDialog && ShadowDialog.getLatestDialog().isShowing }
        assertFalse(player.playWhenReady)
        return ShadowDialog.getLatestDialog() as GarriTorDialog
    }

    @Test
    fun guestHearsThePreviewAndIsSentToLogin() {
        val a = ArticleTest.readyArticle("八十七年前", scrolled = true)
        assertEquals(5000, a.endPosition)
        val d = reachBreak(a)
        assertEquals("试听结束", d.binding.tvTitle.text.toString())
        assertEquals("登录后可免费解锁2篇", d.binding.tvContent.text.toString())
        assertTrue(d.binding.tvBt1.isVisible)
        d.binding.tvBt2.performClick()
        assertEquals("com.quasalor.login.LOGIN_PAGE", shadowOf(a).nextStartedActivity.action)

        // A guest can't unlock: the server asks for login, and the break stays.
        // Leaving the first screen releases its player and media cache (its onDestroy).
        a.releasePlayer()
        val b = ArticleTest.readyArticle("八十七年前", scrolled = true)
        reachBreak(b).binding.tvBt1.performClick()
        StandIn.waitUntil { ShadowToast.getTextOfLatestToast() == "登录已失效，请重新登录" }
        assertEquals(5000, b.endPosition)
    }

    @Test
    fun nonMemberUnlocksWithAFreeUnlockOrGoesToTheVipPage() {
        StandIn.signIn("13777770001")
        val a = ArticleTest.readyArticle("八十七年前", scrolled = true)
        val d = reachBreak(a)
        assertEquals("还可免费解锁2篇，开通会员畅听全部", d.binding.tvContent.text.toString())
        d.binding.tvBt2.performClick()
        assertEquals("com.quasalor.VIP_PAGE", shadowOf(a).nextStartedActivity.action)

        // Leaving the first screen releases its player and media cache (its onDestroy).
        a.releasePlayer()
        val b = ArticleTest.readyArticle("八十七年前", scrolled = true)
        reachBreak(b).binding.tvBt1.performClick()
        StandIn.waitUntil { (ShadowDialog.getLatestDialog() as? GarriTorDialog)?.state is GarriTorDialog.State.Unlock }
        val unlocked = ShadowDialog.getLatestDialog() as GarriTorDialog
        assertEquals("解锁成功", unlocked.binding.tvTitle.text.toString())
        assertEquals("本篇已解锁，还可免费解锁1篇", unlocked.binding.tvContent.text.toString())
        // The whole article plays now.
        StandIn.waitUntil { b.endPosition == -1 }
        unlocked.binding.tvBt1.performClick()
        assertFalse(unlocked.isShowing)
    }
}
