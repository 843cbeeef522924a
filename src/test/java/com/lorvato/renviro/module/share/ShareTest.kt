package com.lorvato.renviro.module.share

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.lorvato.renviro.StandInTest
import java.io.ByteArrayOutputStream
import android.view.View
import com.lorvato.renviro.R
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.setting.SettingsTest
import com.quasalor.listening.ListeningTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Locale

/** Sharing: today's check-in card and the app, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ShareTest : StandInTest() {
    @Test
    fun shareTodaysCheckInCard() {
        StandIn.signIn("13755550001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.rightIcon.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ActivityShare::class.java.name, next.component!!.className)
        val a = Robolectric.buildActivity(ActivityShare::class.java, next).setup().get()
        val card = a.binding.shareCard

        // Today's word from the stand-in server; the date and today's counts (nothing learned yet).
        val word = StandIn.call("app/share/sharePageConfig", null).getAsJsonObject("data")
        StandIn.waitUntil { card.fifthText.text.toString() == word.get("word").asString }
        assertEquals(word.get("explanation").asString, card.firstText.text.toString())
        assertEquals(word.get("structure").asString, card.fourthText.text.toString())
        // The phonetic of the chosen accent (1: American).
        val accent = if (DictVoiceManager.getAudioPlayType() == 1) "us" else "uk"
        assertEquals(word.get(accent).asString + "  " + word.get("translation").asString, card.secondText.text.toString())
        assertEquals(SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(System.currentTimeMillis()), card.seventhText.text.toString())
        assertEquals("0", card.sixthText.text.toString())
        assertEquals("0", card.thirdText.text.toString())

        // Saving the card: without the storage right the user is asked to grant it in the settings.
        a.binding.firstIcon.performClick()
        assertEquals("本应用需要读取、写入外部存储权限来存储图片",
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(com.quasalor.common.R.id.tv_content).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Robolectric has no media store: the first image inserted gets this URI, and its bytes are kept here.
        val saved = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/1"), saved)
        a.binding.firstIcon.performClick()
        StandIn.waitUntil { ShadowToast.getTextOfLatestToast() == "图片已保存到相册" }
        // A JPEG of the card.
        assertEquals(0xFF.toByte(), saved.toByteArray()[0])
        assertEquals(0xD8.toByte(), saved.toByteArray()[1])

        // WeChat (the served SDK, no WeChat app here) and QQ (a stand-in: no QQ app) take the same card image.
        a.binding.secondIcon.performClick()
        a.binding.thirdIcon.performClick()
        a.binding.fourthIcon.performClick()
        ListeningTest.idle()
        assertTrue(!a.isFinishing)
    }

    @Test
    fun shareTheAppAndGuestsLogInFirst() {
        // A guest's share button asks for login.
        val guest = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        guest.binding.rightIcon.performClick()
        assertEquals("com.quasalor.login.LOGIN_PAGE", shadowOf(guest).nextStartedActivity.action)

        // The mine tab's share row hands the app's link to a chooser.
        val mine = SettingsTest.mineTab()
        mine.findViewById<View>(R.id.clUserInfo).performClick()
        val chooser = shadowOf(mine).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://share.example/", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
