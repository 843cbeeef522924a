package com.lorvato.renviro.module.vip

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lorvato.renviro.R
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.databinding.BaseWebviewActivityBinding
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.book.BookTest
import com.lorvato.renviro.module.learningnew.LearnBook
import com.lorvato.renviro.module.learningnew.activity.NewLearningActivity
import com.lorvato.renviro.module.main.newhome.HomeCardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession
import java.time.Duration

/** Membership and payment: the VIP centre (web), the native sheet, the gift campaign, locked features. */
@RunWith(RobolectricTestRunner::class)
class VipTest : StandInTest() {

    companion object {
        const val ALIPAY = "com.eg.android.AlipayGphone"
    }

    @After
    fun campaignAsTheDataSays() = Membership.giftCampaign(null)

    private val app get() = RuntimeEnvironment.getApplication()

    /** A payment app on the device (the payment itself still can't happen: its stand-in answers unpaid). */
    private fun install(pkg: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })

    /** The mine tab of the main screen, and the screen that its [row] starts. */
    private fun fromMineTab(row: Int): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.minePage).performClick()
        StandIn.waitUntil { main.findViewById<View>(row) != null }
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<View>(row).performClick()
        return shadowOf(main).nextStartedActivity
    }

    private fun member(token: String) = StandIn.call("app/user/userInfo", "token=$token").getAsJsonObject("data").get("member_level").asInt

    @Test
    fun buyMembershipInTheVipCentreEndsUnpaid() {
        val user = StandIn.signIn("13788880001")
        val next = fromMineTab(R.id.clMineVip)
        assertEquals(VipWebActivity::class.java.name, next.component!!.className)
        val vip = Robolectric.buildActivity(VipWebActivity::class.java, next).setup().get()
        val web = (vip.binding as BaseWebviewActivityBinding).webView
        assertEquals(StandIn.url() + "h5/vip", shadowOf(web).lastLoadedUrl)
        // The page asks the app to pay, as its script does through web_interfaces.
        fun pay(platform: String?) = web.takeNativeAction(
            """{"name":"pay","param":{"id":"vip_month","price":"18.00"""" + (if (platform == null) "" else ",\"platform\":\"$platform\"") + "}}"
        )
        pay("alipay")
        StandIn.waitUntil { BookTest.toast() == "当前设备未安装支付宝" }
        install(ALIPAY)
        pay("alipay")
        // Ordered, then Alipay's stand-in answers unpaid and the page hears of it.
        StandIn.waitUntil { shadowOf(web).lastEvaluatedJavascript?.contains("pay_failed") == true }
        // Without a platform the app asks for one; WeChat Pay needs the WeChat app.
        pay(null)
        StandIn.waitUntil { BookTest.dialog<PlatformSelectDialog>() != null }
        val choose = BookTest.dialog<PlatformSelectDialog>()!!
        assertEquals("立即支付 ¥18.00", choose.binding.nameText.text.toString())
        choose.binding.containerSecond.performClick()
        choose.binding.nameText.performClick()
        StandIn.waitUntil { BookTest.toast() == "当前设备未安装微信" }
        assertTrue(choose.isShowing)
        assertEquals(0, member(user.token))
    }

    @Test
    fun buyMembershipFromTheNativeSheetEndsUnpaid() {
        val user = StandIn.signIn("13788880002")
        val next = fromMineTab(R.id.clVipLevelMain)
        assertEquals("com.quasalor.VIP_PAGE", next.action)
        val target = app.packageManager.resolveActivity(next, 0)!!.activityInfo.name
        assertEquals(VipOpenSheetActivity::class.java.name, target)
        val sheet = Robolectric.buildActivity(VipOpenSheetActivity::class.java, next).setup().get()
        StandIn.waitUntil { sheet.items.size == 2 }
        assertEquals("开通会员，解锁全部功能", sheet.binding.titleText.text.toString())
        assertEquals(listOf("vip_month", "vip_year"), sheet.items.map { it.id })
        // WeChat Pay is chosen first; it needs the WeChat app.
        sheet.binding.messageText.performClick()
        StandIn.waitUntil { BookTest.toast() == "请先安装微信客户端" }
        sheet.findViewById<View>(R.id.payAlipayLayout).performClick()
        assertEquals(VipOpenSheetActivity.Platform.ALIPAY, sheet.platform)
        install(ALIPAY)
        // The pay button takes one tap in 800 ms.
        Thread.sleep(900)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sheet.binding.messageText.performClick()
        StandIn.waitUntil { BookTest.toast() == "支付失败" }
        StandIn.waitUntil { sheet.binding.progressIndicator.visibility == View.GONE }
        assertFalse(sheet.isFinishing)
        assertEquals(0, member(user.token))
    }

    @Test
    fun receiveTheVipGiftWhenTheCampaignIsOn() {
        Membership.giftCampaign(true)
        val user = StandIn.signIn("13788880003")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StandIn.waitUntil { shadowOf(main).peekNextStartedActivity()?.component?.className == VipGiftActivity::class.java.name }
        val gift = Robolectric.buildActivity(VipGiftActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        StandIn.waitUntil { gift.binding.actionText.text.toString() == "会员礼包" }
        assertEquals("立即领取", gift.binding.subtitleText.text.toString())
        gift.binding.subtitleText.performClick()
        StandIn.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            gift.isFinishing
        }
        assertEquals(1, member(user.token))
    }

    @Test
    fun aLockedFeatureSendsANonMemberToTheVipPageAndAGuestToLogin() {
        // A book free for members, added while a member; then the membership ran out.
        val phone = "13788880004"
        StandIn.signIn(phone)
        Membership.set(phone, System.currentTimeMillis() / 1000 + 3600)
        LearnBook.add(phone, "cet6_core")
        Membership.set(phone, System.currentTimeMillis() / 1000 - 3600)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var card: HomeCardFragment? = null
        StandIn.waitUntil {
            card = LearnBook.findCard(main.supportFragmentManager, "cet6_core")
            card?.let { it.view != null && it.binding.logInBt.hasOnClickListeners() } == true
        }
        while (shadowOf(main).nextStartedActivity != null) Unit
        card!!.binding.logInBt.performClick()
        StandIn.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(VipOpenSheetActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A guest is sent to login by the VIP entry instead.
        UserSession.logout(false)
        val next = fromMineTab(R.id.clMineVip)
        assertEquals("com.quasalor.login.LOGIN_PAGE", next.action)
        assertTrue(app.packageManager.resolveActivity(next, 0) != null)
    }

    @Test
    fun theStartButtonOfAPaidBookAsksForMembership() {
        // A book free for members, added while a member; then the membership ran out.
        val phone = "13788880007"
        StandIn.signIn(phone)
        Membership.set(phone, System.currentTimeMillis() / 1000 + 3600)
        val book = LearnBook.add(phone, "cet6_core")
        Membership.set(phone, System.currentTimeMillis() / 1000 - 3600)
        val (main, card) = LearnBook.homeCard(book)
        assertEquals(VipOpenSheetActivity::class.java.name, LearnBook.click(main, card.binding.logBt).component!!.className)
        // Renewed, the member starts today's task.
        Membership.set(phone, System.currentTimeMillis() / 1000 + 3600)
        assertEquals(NewLearningActivity::class.java.name, LearnBook.click(main, card.binding.logBt).component!!.className)
    }

    @Test
    fun noGiftWhileTheCampaignIsOff() {
        val user = StandIn.signIn("13788880005")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StandIn.waitUntil { StandIn.call("app/activity/conf", "token=" + user.token).getAsJsonObject("data").get("vip_gift").asInt == 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(VipGiftActivity::class.java.name in started)
    }

    @Test
    fun afterAPaidOrderTheSheetClosesAndTheUserIsAMember() {
        // No stand-in pays: this test says the order was paid, on the server and in Alipay's answer.
        val phone = "13788880006"
        StandIn.signIn(phone)
        val sheet = Robolectric.buildActivity(VipOpenSheetActivity::class.java, fromMineTab(R.id.clVipLevelMain)).setup().get()
        StandIn.waitUntil { sheet.items.size == 2 }
        Membership.set(phone, System.currentTimeMillis() / 1000 + 30 * 86_400L)
        // What AlipayLauncher runs on Alipay's "9000".
        com.lorvato.renviro.module.data.PayResultAction(sheet, 1).invoke()
        assertEquals("支付成功", BookTest.toast())
        assertTrue(sheet.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(sheet).resultCode)
        StandIn.waitUntil { UserSession.loadUser()!!.memberLevel == 1 }
    }
}
