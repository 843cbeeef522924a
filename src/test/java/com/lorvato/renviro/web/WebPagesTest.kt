package com.lorvato.renviro.web

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.lorvato.renviro.R
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.module.setting.SettingFragment
import com.lorvato.renviro.module.setting.SettingPageType
import com.lorvato.renviro.module.setting.SettingsTest
import com.quasalor.listening.ListeningTest
import config.AppUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.UserSession

/** The titled web page and the JS-bridged web page, reached from the settings and help pages. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest : StandInTest() {
    @Test
    fun readATitledWebPage() {
        StandIn.signIn("13766660001")
        val settings = SettingsTest.settingPage(SettingsTest.mineTab(), R.id.labelSettings, SettingPageType.SETTINGS)
        val f = settings.supportFragmentManager.findFragmentById(R.id.root) as SettingFragment
        f.binding.privacyItem.performClick()
        ListeningTest.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(ActivityWebView::class.java.name, next.component!!.className)

        val a = Robolectric.buildActivity(ActivityWebView::class.java, next).setup().get()
        assertEquals("隐私政策", a.binding.hintText.text.toString())
        val web = shadowOf(a.binding.webView)
        assertEquals(AppUrls.PRIVACY_AGREEMENT, web.lastLoadedUrl)
        assertTrue(a.binding.webView.settings.javaScriptEnabled)
        assertTrue(a.binding.webView.settings.userAgentString.endsWith(" RenviRo/3.0.8"))
        assertTrue(web.getJavascriptInterface("JSAction") != null)
        assertEquals("隐私政策", SettingsTest.pageTitle(web.lastLoadedUrl))
        a.binding.backImage.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun useAJsBridgedWebPage() {
        StandIn.signIn("13766660002")
        val help = SettingsTest.settingPage(SettingsTest.mineTab(), R.id.tvSetStudyDuration, SettingPageType.HELP)
        SettingsTest.clickRow(help.findViewById<View>(R.id.root), "常见问题及其解决办法")
        val next = shadowOf(help).nextStartedActivity
        assertEquals(WebActivity::class.java.name, next.component!!.className)
        val a = Robolectric.buildActivity(WebActivity::class.java, next).setup().get()
        val b = a.binding
        val web = shadowOf(b.webView)
        assertEquals(AppUrls.HELP_URL, web.lastLoadedUrl)
        assertTrue(web.getJavascriptInterface("web_interfaces") === b.webView)

        // The page calls the app through web_interfaces.takeNativeAction({name, param}).
        b.webView.takeNativeAction("""{"name":"ui.hide_top_bar","param":{}}""")
        ListeningTest.idle()
        assertFalse(b.toolbar.isVisible)
        b.webView.takeNativeAction("""{"name":"ui.show_top_bar","param":{}}""")
        ListeningTest.idle()
        assertTrue(b.toolbar.isVisible)

        // Asked for the user, the app answers the page's callback with the session's token and phone.
        b.webView.takeNativeAction("""{"name":"user_info","param":{"callbackName":"onUser"}}""")
        ListeningTest.idle()
        val js = web.lastEvaluatedJavascript
        assertTrue(js, js.startsWith("javascript:jsApi.callback('onUser', {"))
        assertTrue(js, js.contains("\"token\":\"" + UserSession.loadUser()!!.token + "\""))
        assertTrue(js, js.contains("\"user_phone\":\"13766660002\""))

        // A page title becomes the screen's title; "close" ends the page.
        b.webView.webChromeClient!!.onReceivedTitle(b.webView, "常见问题")
        assertEquals("常见问题", b.statusText.text.toString())
        b.webView.takeNativeAction("""{"name":"close","param":{}}""")
        ListeningTest.idle()
        assertTrue(a.isFinishing)
    }
}
