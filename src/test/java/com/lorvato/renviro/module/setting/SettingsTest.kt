package com.lorvato.renviro.module.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.lorvato.renviro.R
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.main.treeview.TreeTest
import com.lorvato.renviro.module.main.setting.viewmodel.SettingViewModel
import com.lorvato.renviro.module.setting.activity.FeedbackActivity
import com.lorvato.renviro.web.ActivityWebView
import com.lorvato.renviro.web.WebActivity
import config.AppUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Settings, help, agreements and feedback, from the mine tab, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : StandInTest() {
    companion object {
        private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        /** The mine tab of the main screen, as the app opens it. */
        fun mineTab(): MainActivity {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.findViewById<View>(R.id.minePage).performClick()
            StandIn.waitUntil { main.findViewById<View>(R.id.labelSettings) != null }
            return main
        }

        /** The settings screen that a row of the mine tab opens. */
        fun settingPage(main: MainActivity, row: Int, type: SettingPageType): SettingStubActivity {
            main.findViewById<View>(row).performClick()
            val next = shadowOf(main).nextStartedActivity
            assertEquals(SettingStubActivity::class.java.name, next.component!!.className)
            assertEquals(type, next.getSerializableExtra("type"))
            val page = Robolectric.buildActivity(SettingStubActivity::class.java, next).setup().get()
            idle()
            return page
        }

        /** Taps the Compose row that shows [label] (a click on its merged semantics node). */
        fun clickRow(root: View, label: String) {
            fun composeRoot(v: View): ViewRootForTest? = when {
                v is ViewRootForTest -> v
                v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { composeRoot(v.getChildAt(it)) }
                else -> null
            }
            fun find(n: SemanticsNode): SemanticsNode? {
                val texts = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
                if (label in texts && n.config.contains(SemanticsActions.OnClick)) return n
                return n.children.firstNotNullOfOrNull { find(it) }
            }
            idle()
            val owner = composeRoot(root) ?: error("no Compose content")
            val node = find(owner.semanticsOwner.rootSemanticsNode) ?: error("no row \"$label\"")
            node.config[SemanticsActions.OnClick].action!!.invoke()
            idle()
        }

        /** The page title the stand-in server serves at [url]. */
        fun pageTitle(url: String): String {
            val html = java.net.URL(url).readText()
            return html.substringAfter("<title>").substringBefore("</title>")
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun settingsShowNightModeCacheAndBackupInfo() {
        StandIn.signIn("13744440001")
        File(app.cacheDir, "cached.bin").writeBytes(ByteArray(3 * 1024 * 1024))
        val page = settingPage(mineTab(), R.id.labelSettings, SettingPageType.SETTINGS)
        val f = page.supportFragmentManager.findFragmentById(R.id.root) as SettingFragment
        val b = f.binding
        assertTrue(b.itemsLayout.isVisible)
        assertEquals("跟随系统", b.aboutItem.desc)
        StandIn.waitUntil { b.accountItem.desc.endsWith("MB") }
        assertTrue(b.accountItem.desc, b.accountItem.desc.removeSuffix("MB").toFloat() >= 3f)
        // The stand-in server has no cloud backup of this user: its message is the backup info.
        val vm = ViewModelProvider(f)[SettingViewModel::class.java]
        StandIn.waitUntil { vm.backupInfo.value == "暂无备份" }

        // Clearing the cache empties the folder and shows the new size.
        b.accountItem.performClick()
        StandIn.waitUntil { b.accountItem.desc.endsWith("MB") && b.accountItem.desc.removeSuffix("MB").toFloat() < 3f }
        assertFalse(File(app.cacheDir, "cached.bin").exists())

        // Night mode: choosing "开启" keeps 1 under night_mode and turns night mode on.
        b.aboutItem.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 1, 1)
        idle()
        assertEquals(1, app.getSharedPreferences("night_mode", 0).getInt("night_mode", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun guestSettingsHideAccountItemsAndAskNoBackup() {
        val page = settingPage(mineTab(), R.id.labelSettings, SettingPageType.SETTINGS)
        val f = page.supportFragmentManager.findFragmentById(R.id.root) as SettingFragment
        assertFalse(f.binding.itemsLayout.isVisible)
        assertEquals("", ViewModelProvider(f)[SettingViewModel::class.java].backupInfo.value)
        // The membership row asks a guest to log in.
        f.binding.clearCacheItem.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("去登录", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("com.quasalor.login.LOGIN_PAGE", shadowOf(page).nextStartedActivity.action)
    }

    @Test
    fun helpPageOpensFaqRatingFeedbackServiceAndUpdateCheck() {
        val page = settingPage(mineTab(), R.id.tvSetStudyDuration, SettingPageType.HELP)
        val root = page.findViewById<View>(R.id.root)

        clickRow(root, "常见问题及其解决办法")
        val faq = shadowOf(page).nextStartedActivity
        assertEquals(WebActivity::class.java.name, faq.component!!.className)
        assertEquals(AppUrls.HELP_URL, faq.getStringExtra("url"))
        assertEquals("常见问题", pageTitle(AppUrls.HELP_URL))

        clickRow(root, "给个好评（应用市场打分）")
        val market = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=" + page.packageName, market.dataString)

        clickRow(root, "意见反馈")
        val feedback = shadowOf(page).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, feedback.component!!.className)
        assertEquals(FeedbackActivity.MODE_COMMON, feedback.getIntExtra("type", -1))

        // Online service: a guest is sent to login.
        clickRow(root, "在线客服")
        assertEquals("com.quasalor.login.LOGIN_PAGE", shadowOf(page).nextStartedActivity.action)

        // The stand-in server's latest release is this build: nothing to update.
        clickRow(root, "检查更新")
        StandIn.waitUntil { ShadowToast.getTextOfLatestToast() == "已是最新版本，无需更新" }
    }

    @Test
    fun agreementsOpenTheirPages() {
        val page = settingPage(mineTab(), R.id.labelAgreement, SettingPageType.AGREEMENT)
        val root = page.findViewById<View>(R.id.root)

        clickRow(root, "用户使用协议")
        val agreement = shadowOf(page).nextStartedActivity
        assertEquals(WebActivity::class.java.name, agreement.component!!.className)
        assertEquals(AppUrls.USER_AGREEMENT, agreement.getStringExtra("url"))
        assertEquals("用户协议", pageTitle(AppUrls.USER_AGREEMENT))

        clickRow(root, "隐私政策")
        val privacy = shadowOf(page).nextStartedActivity
        assertEquals(ActivityWebView::class.java.name, privacy.component!!.className)
        assertEquals("隐私政策", privacy.getStringExtra("title"))
        assertEquals("隐私政策", pageTitle(privacy.getStringExtra("url")!!))

        clickRow(root, "App备案号: 陕ICP备20008883号-2A")
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).nextStartedActivity.action)

        // The settings page lists the same agreements and the developer's letter.
        StandIn.signIn("13744440004")
        val settings = settingPage(mineTab(), R.id.labelSettings, SettingPageType.SETTINGS)
        val f = settings.supportFragmentManager.findFragmentById(R.id.root) as SettingFragment
        f.binding.privacyItem.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        val letter = shadowOf(settings).nextStartedActivity
        assertEquals(ActivityWebView::class.java.name, letter.component!!.className)
        assertEquals("开发者的信", pageTitle(letter.getStringExtra("url")!!))
    }

    @Test
    fun sendGeneralFeedback() {
        StandIn.signIn("13744440002")
        val settings = settingPage(mineTab(), R.id.labelSettings, SettingPageType.SETTINGS)
        val f = settings.supportFragmentManager.findFragmentById(R.id.root) as SettingFragment
        f.binding.feedbackItem.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, next.component!!.className)
        val a = Robolectric.buildActivity(FeedbackActivity::class.java, next).setup().get()
        assertFalse(a.binding.contactLayout.isVisible)

        a.binding.feedbackEditText.setText("   ")
        TreeTest.clickRow(a.binding.root, "提交")
        assertEquals("请输入内容后提交", ShadowToast.getTextOfLatestToast())

        a.binding.feedbackEditText.setText("希望增加更多听力材料")
        TreeTest.clickRow(a.binding.root, "提交")
        StandIn.waitUntil { a.isFinishing }
        assertEquals("反馈成功，感谢您的建议", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackRules() {
        // A guest's feedback is not sent.
        val guest = Robolectric.buildActivity(FeedbackActivity::class.java,
            Intent(app, FeedbackActivity::class.java).putExtra("type", FeedbackActivity.MODE_COMMON)).setup().get()
        guest.binding.feedbackEditText.setText("内容")
        TreeTest.clickRow(guest.binding.root, "提交")
        assertEquals("请登录后反馈", ShadowToast.getTextOfLatestToast())
        assertFalse(guest.isFinishing)

        // Word mode names the word; its feedback goes to the word feedback endpoint.
        StandIn.signIn("13744440003")
        val word = Robolectric.buildActivity(FeedbackActivity::class.java,
            Intent(app, FeedbackActivity::class.java).putExtra("type", FeedbackActivity.MODE_WORD)
                .putExtra("word", "inspect").putExtra("word_id", "w1")).setup().get()
        assertEquals("请输入与单词\"inspect\"相关的反馈内容", word.binding.feedbackEditText.hint.toString())
        word.binding.feedbackEditText.setText("释义有误")
        TreeTest.clickRow(word.binding.root, "提交")
        StandIn.waitUntil { word.isFinishing }
        assertEquals("反馈成功，感谢您的纠错", ShadowToast.getTextOfLatestToast())

        // Leaving with unsent text asks first.
        val typed = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        typed.binding.feedbackEditText.setText("未提交")
        typed.onBackPressed()
        assertFalse(typed.isFinishing)
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("内容未提交，是否退出？", confirm.findViewById<TextView>(com.quasalor.common.R.id.tv_content).text.toString())
        confirm.findViewById<TextView>(com.quasalor.common.R.id.tv_confirm).performClick()
        assertTrue(typed.isFinishing)
    }
}
