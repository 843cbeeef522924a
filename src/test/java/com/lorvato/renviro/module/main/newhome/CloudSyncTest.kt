package com.lorvato.renviro.module.main.newhome

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import app.welcome.PrivacyDialog
import com.lorvato.renviro.R
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.book.repo.BookCloudRepo
import com.lorvato.renviro.module.learningnew.LearnBook
import com.lorvato.renviro.module.learningnew.activity.NewLearningActivity
import com.lorvato.renviro.module.vip.Membership
import com.lorvato.renviro.module.welcome.activity.SplashActivity
import com.lorvato.renviro.sync.book.BookSync
import com.lorvato.renviro.sync.book.SyncResult
import com.quasalor.db.cmmon.entity.CleanUpRecord
import com.quasalor.db.cmmon.entity.LearningData
import com.quasalor.http.bean.book.BookCloudDataBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Cloud sync of a book's learning data from the home card (members only): when the card is shown,
 * by its sync button and when the app goes to the background; and restoring the cloud copy on a
 * device that has the book but not its learning data. The upload goes through the OSS SDK to the
 * stand-in server's object store.
 */
@RunWith(RobolectricTestRunner::class)
class CloudSyncTest : StandInTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T> await(block: suspend () -> T): T = LearnBook.await(block)

    /** Uploads fetch STS credentials first: allows them 30 s. */
    private fun waitLong(condition: () -> Boolean) {
        repeat(2) { if (!condition()) runCatching { StandIn.waitUntil(condition) } }
        StandIn.waitUntil(condition)
    }

    /** A member with the book on the shelf and one word learned (wrong twice), collected. */
    private fun memberWithLearnedWord(phone: String): Pair<String, String> {
        val book = LearnBook.add(phone)
        Membership.set(phone, System.currentTimeMillis() / 1000 + 86400)
        StandIn.signIn(phone)
        val db = LearnBook.db(book.id)
        val word = await { db.wordDao.getAllWords().first() }
        await {
            db.learningDataDao.insert(LearningData(0, word.wordId, 1, 0, "2024-05-01", 2, null, 0, null, 0, null, 0, null, 0, null, 0))
            db.wordDao.updateWord(word.copy(isLearned = 1, isCollect = 1))
            db.cleanUpRecordDao.upsert(CleanUpRecord("2024-05-01", "STUDY"))
        }
        return book.id to word.wordId
    }

    /** The start: agreeing to the privacy dialog sets up the SDKs (the object store client among them); the main screen. */
    private fun start(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        (ShadowDialog.getLatestDialog() as PrivacyDialog).findViewById<TextView>(R.id.button_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        val main = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }
        // The splash screen finishes once the main screen opens.
        assertTrue(splash.get().isFinishing)
        splash.pause().stop().destroy()
        return main
    }

    private fun homeCard(main: Intent, bookId: String): Pair<ActivityController<MainActivity>, HomeCardFragment> {
        val controller = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        var card: HomeCardFragment? = null
        StandIn.waitUntil {
            card = LearnBook.findCard(controller.get().supportFragmentManager, bookId)
            card?.let { it.view != null && it.binding.cloudSyncView.hasOnClickListeners() } == true
        }
        return controller to card!!
    }

    private fun cloud(bookId: String): BookCloudDataBean? =
        (await { BookCloudRepo().getCloudData(bookId, false) } as? SyncResult.HasCloudData)?.bean

    private fun state(card: HomeCardFragment) = card.binding.tvSyncState.text.toString()

    @Test
    fun homeCardSyncsWhenShownAndByTheSyncButton() {
        val (bookId, _) = memberWithLearnedWord("13755559301")
        // Shown for the first time (never synced): the card uploads the book's data by itself.
        val (_, card) = homeCard(start(), bookId)
        waitLong { state(card) == "已同步" }
        val first = cloud(bookId)!!
        assertEquals(1L, first.versionCode)
        assertEquals(first.lastSyncTime, BookSync.getLastSyncTime(bookId))
        assertTrue(first.path, first.path.contains("user_book_data/"))

        // Learning marks the book for sync; the sync button uploads again at once.
        BookSync.setNeedSync(bookId, true)
        card.binding.cloudSyncView.performClick()
        waitLong { cloud(bookId)?.versionCode == 2L && state(card) == "已同步" }
        assertEquals(false, BookSync.isNeedSync(bookId))
    }

    @Test
    fun appGoingToTheBackgroundSyncsTheShownBook() {
        // On a device the manifest's InitializationProvider starts the process lifecycle at process
        // start; Robolectric installs no content providers by default, so the test installs it.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val (bookId, _) = memberWithLearnedWord("13755559302")
        val (controller, card) = homeCard(start(), bookId)
        waitLong { state(card) == "已同步" }
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)
        BookSync.setNeedSync(bookId, true)
        // The process lifecycle reports the background a moment after the last screen stops.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitLong { cloud(bookId)?.versionCode == 2L && state(card) == "已同步" }
    }

    @Test
    fun homeCardRestoresTheCloudCopyOnADeviceWithoutTheData() {
        val (bookId, wordId) = memberWithLearnedWord("13755559303")
        val main = start()
        val (_, card) = homeCard(main, bookId)
        waitLong { state(card) == "已同步" }
        val bean = cloud(bookId)!!

        // Another device: the book is on its shelf, its learning data and sync record are not.
        val db = LearnBook.db(bookId)
        await {
            db.learningDataDao.deleteAll()
            db.cleanUpRecordDao.deleteAll()
            db.wordDao.updateWord(db.wordDao.findWordByWordId(wordId)!!.copy(isLearned = 0, isCollect = 0))
        }
        MMKV.mmkvWithID("book_sync").clearAll()

        // Its home card finds the newer cloud copy, downloads and restores it.
        val (_, again) = homeCard(main, bookId)
        waitLong { BookSync.getLastSyncTime(bookId) == bean.lastSyncTime && state(again) == "已同步" }
        assertEquals(2, await { db.learningDataDao.selectByWordId(wordId) }!!.learnWrong)
        assertEquals(listOf(CleanUpRecord("2024-05-01", "STUDY")), await { db.cleanUpRecordDao.getAll() })
        val word = await { db.wordDao.findWordByWordId(wordId) }!!
        assertEquals(1, word.isLearned)
        assertEquals(1, word.isCollect)
        assertEquals(1L, cloud(bookId)!!.versionCode)
    }

    @Test
    fun theStartButtonRestoresANewerCloudCopyFirstThenStarts() {
        val (bookId, _) = memberWithLearnedWord("13755559305")
        val (controller, card) = homeCard(start(), bookId)
        waitLong { state(card) == "已同步" }
        // This device's sync record is gone, so the cloud copy is newer: the start button syncs first, then starts.
        MMKV.mmkvWithID("book_sync").clearAll()
        assertEquals(NewLearningActivity::class.java.name, LearnBook.click(controller.get(), card.binding.logBt).component!!.className)
        assertEquals(cloud(bookId)!!.lastSyncTime, BookSync.getLastSyncTime(bookId))
    }

    @Test
    fun syncWaitsFiveMinutesWhenShownAndIsForMembersOnly() {
        val phone = "13755559304"
        val (bookId, _) = memberWithLearnedWord(phone)
        val (controller, card) = homeCard(start(), bookId)
        waitLong { state(card) == "已同步" }

        // Shown again within five minutes with learning pending: only the button offers a sync.
        BookSync.setNeedSync(bookId, true)
        controller.pause().resume()
        StandIn.waitUntil { state(card) == "立即同步>" }
        assertTrue(card.binding.layoutSync.isEnabled)
        assertEquals(1L, cloud(bookId)!!.versionCode)

        // An expired member sees no sync at all.
        Membership.set(phone, System.currentTimeMillis() / 1000 - 60)
        StandIn.signIn(phone)
        controller.pause().resume()
        StandIn.waitUntil { card.binding.layoutSync.visibility == View.GONE }
        card.binding.cloudSyncView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1L, cloud(bookId)!!.versionCode)
    }
}
