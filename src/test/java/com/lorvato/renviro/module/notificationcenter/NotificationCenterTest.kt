package com.lorvato.renviro.module.notificationcenter

import android.content.Intent
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.databinding.ItemNotificationCenterBinding
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.main.treeview.TreeTest
import com.lorvato.renviro.module.setting.SettingsTest
import com.lorvato.renviro.web.ActivityWebView
import com.quasalor.listening.ListeningTest
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The unread badge of the main screen and the notification centre, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest : StandInTest() {
    private fun cardOf(a: NotificationCenterActivity, title: String): CardView {
        val list = a.binding.recyclerView
        StandIn.waitUntil { ListeningTest.texts(list).contains(title) }
        val item = (0 until list.childCount).map { list.getChildAt(it) }.first { ListeningTest.texts(it).contains(title) }
        return ItemNotificationCenterBinding.bind(item).cardView
    }

    @Test
    fun unreadBadgeThenReadTheNotificationsAndOpenOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Nothing read yet: all three of the stand-in server's notifications are unread.
        StandIn.waitUntil { main.binding.titleText.isVisible }
        assertEquals("3", main.binding.titleText.text.toString())

        main.binding.leftIcon.performClick()
        assertFalse(main.binding.titleText.isVisible)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(NotificationCenterActivity::class.java.name, next.component!!.className)
        val a = Robolectric.buildActivity(NotificationCenterActivity::class.java, next).setup().get()
        StandIn.waitUntil { a.binding.recyclerView.adapter!!.itemCount == 3 }
        assertFalse(a.binding.emptyLayout.isVisible)
        assertTrue(MMKV.mmkvWithID("notification_center").decodeLong("lastTime", 0L) > 0)

        // Newest first; the title, the text and the date of each.
        StandIn.waitUntil { ListeningTest.texts(a.binding.recyclerView).contains("欢迎使用") }
        val shown = ListeningTest.texts(a.binding.recyclerView)
        assertTrue(shown.toString(), shown.containsAll(listOf("学习提醒", "坚持每天背单词，进步看得见。", "新功能上线", "欢迎使用")))
        assertTrue(shown.indexOf("学习提醒") < shown.indexOf("新功能上线"))

        // An in-app notification opens in the titled web page; another in the browser; one without a page is not a link.
        TreeTest.clickRow(a.binding.recyclerView, "新功能上线")
        val inApp = shadowOf(a).nextStartedActivity
        assertEquals(ActivityWebView::class.java.name, inApp.component!!.className)
        assertEquals("新功能上线", inApp.getStringExtra("title"))
        assertEquals("新功能上线", SettingsTest.pageTitle(inApp.getStringExtra("url")!!))
        TreeTest.clickRow(a.binding.recyclerView, "欢迎使用")
        val browser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!.endsWith("/stub/page/notice1.html"))
        assertFalse(cardOf(a, "学习提醒").isEnabled)

    }
}
