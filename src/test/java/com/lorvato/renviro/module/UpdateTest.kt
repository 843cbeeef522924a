package com.lorvato.renviro.module

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import androidx.core.view.isVisible
import app.welcome.UpdateDialog
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The update check of the main screen: a newer release on the stand-in server is offered, downloaded and installed. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest : StandInTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun thisBuildIsLatestAgain() {
        StandIn.call("stub/release", "versionCode=2026090714")
    }

    @Test
    fun newerReleaseIsOfferedDownloadedAndInstalled() {
        StandIn.call("stub/release", "versionCode=2026091000")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        StandIn.waitUntil { ShadowDialog.getLatestDialog() is UpdateDialog }
        val d = ShadowDialog.getLatestDialog() as UpdateDialog
        assertEquals("发现新版本：3.0.8", d.binding.fourthText.text.toString())
        assertEquals("1. 修复已知问题\n2. 优化学习体验", d.binding.thirdText.text.toString())
        assertTrue(d.binding.firstText.isVisible)

        // Without the right to install packages the button asks for it first.
        d.binding.secondText.performClick()
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)

        // With it, the package is downloaded and handed to the installer through the FileProvider.
        val pm = shadowOf(app.packageManager)
        pm.setCanRequestPackageInstalls(true)
        val installer = ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart")
        pm.addActivityIfNotPresent(installer)
        pm.addIntentFilterForActivity(installer, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("content")
            addDataType("application/vnd.android.package-archive")
        })
        d.binding.secondText.performClick()
        StandIn.waitUntil { d.binding.secondText.text.toString() == "安装" }
        val apk = File(app.getExternalFilesDir("apk"), "3.0.8.apk")
        assertEquals("stand-in package, version 3.0.8", apk.readText())
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.lorvato.renviro.fileProvider/external_files/apk/3.0.8.apk", install.dataString)

        // "Later" closes the offer.
        d.binding.firstText.performClick()
        assertTrue(!d.isShowing)
    }

}
