package com.lorvato.renviro

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.welcome.PrivacyDialog
import com.lorvato.renviro.databinding.ActivityMainBinding
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.welcome.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.BasicModeChecker
import java.time.Duration

/** The start: privacy dialog, basic mode, splash to main screen, night mode, the main screen's tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val config get() = app.getSharedPreferences("config", Context.MODE_PRIVATE)

    private fun afterSplash() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))

    private fun nextActivity() = shadowOf(app).nextStartedActivity

    @Test
    fun firstStartShowsPrivacyDialogAndAgreeingOpensMain() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.button_confirm).performClick()
        assertTrue(config.getBoolean("FIRST_CONFIRM_PRIVACY", false))
        assertFalse(dialog.isShowing)
        afterSplash()
        assertEquals(MainActivity::class.java.name, nextActivity().component?.className)
    }

    @Test
    fun refusingOffersBasicModeAndGatedTabsAskForLogin() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        dialog.findViewById<TextView>(R.id.button_back).performClick()
        assertEquals("进入基础体验模式", dialog.findViewById<TextView>(R.id.button_confirm).text.toString())
        dialog.findViewById<TextView>(R.id.button_confirm).performClick()
        assertFalse(config.getBoolean("FIRST_CONFIRM_PRIVACY", false))
        assertTrue(BasicModeChecker.isBasicMode())
        afterSplash()
        val main = nextActivity()
        assertEquals(MainActivity::class.java.name, main.component?.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = (activity.binding as ActivityMainBinding).bottomNavigation
        nav.selectedItemId = R.id.minePage
        assertEquals("com.quasalor.login.LOGIN_PAGE", nextActivity().action)
        assertEquals(0, activity.binding.viewPager.currentItem)
    }

    @Test
    fun laterStartGoesFromSplashToMain() {
        config.edit().putBoolean("FIRST_CONFIRM_PRIVACY", true).commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertNull(ShadowDialog.getLatestDialog())
        afterSplash()
        assertEquals(MainActivity::class.java.name, nextActivity().component?.className)
    }

    @Test
    fun nightModeFollowsTheStoredSetting() {
        val nightMode = app.getSharedPreferences("night_mode", Context.MODE_PRIVATE)
        for ((stored, mode) in listOf(
            1 to AppCompatDelegate.MODE_NIGHT_YES,
            2 to AppCompatDelegate.MODE_NIGHT_NO,
            0 to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        )) {
            nightMode.edit().putInt("night_mode", stored).commit()
            app.onCreate()
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
        }
    }

    @Test
    fun mainScreenSwitchesBetweenItsFourTabs() {
        config.edit().putBoolean("FIRST_CONFIRM_PRIVACY", true).commit()
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val observers = process.observerCount
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding
        assertEquals(4, binding.bottomNavigation.menu.size())
        for ((item, page) in listOf(R.id.learnPage to 1, R.id.yycjPage to 2, R.id.minePage to 3, R.id.homePage to 0)) {
            binding.bottomNavigation.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, binding.viewPager.currentItem)
        }
        // The screen's process-wide sync observer goes with it.
        assertEquals(observers + 1, process.observerCount)
        controller.pause().stop().destroy()
        assertEquals(observers, process.observerCount)
    }
}
