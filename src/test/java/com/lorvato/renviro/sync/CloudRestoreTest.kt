package com.lorvato.renviro.sync

import android.widget.TextView
import app.welcome.PrivacyDialog
import com.lorvato.renviro.R
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.module.book.repo.BookCloudRepo
import com.lorvato.renviro.module.learningnew.LearnBook
import com.lorvato.renviro.module.welcome.activity.SplashActivity
import com.lorvato.renviro.sync.book.BookSync
import com.lorvato.renviro.sync.book.SyncResult
import com.quasalor.db.cmmon.entity.CleanUpRecord
import com.quasalor.db.cmmon.entity.LearningData
import com.quasalor.http.bean.book.BookCloudDataBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import state.LoadState
import kotlin.concurrent.thread

/**
 * Sync a book's learning data to the cloud (zip uploaded to the object store, record added), lose
 * it on the device, and restore it from the cloud copy as a new device does.
 */
@RunWith(RobolectricTestRunner::class)
class CloudRestoreTest : StandInTest() {
    private fun <T> await(block: suspend () -> T): T = LearnBook.await(block)

    @Test
    fun syncABooksLearningDataAndRestoreItFromTheCloud() {
        val context = RuntimeEnvironment.getApplication()
        val book = LearnBook.add("13755559101")
        // The start: agreeing to the privacy dialog sets up the SDKs, the object store client among them.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        (ShadowDialog.getLatestDialog() as PrivacyDialog).findViewById<TextView>(R.id.button_confirm).performClick()
        val db = LearnBook.db(book.id)
        val word = await { db.wordDao.getAllWords().first() }
        await {
            db.learningDataDao.insert(
                LearningData(0, word.wordId, 1, 0, "2024-05-01", 2, null, 0, null, 0, null, 0, null, 0, null, 0)
            )
            db.wordDao.updateWord(word.copy(isLearned = 1, isCollect = 1))
            db.cleanUpRecordDao.upsert(CleanUpRecord("2024-05-01", "STUDY"))
        }

        var synced: BookCloudDataBean? = null
        val problems = mutableListOf<String>()
        thread { runBlocking { BookSync.sync(context, book.id, { problems += it }, { synced = it }, { problems += it }) } }
        // The object store client fetches its STS credentials first; allow the upload some time.
        repeat(3) { if (synced == null && problems.isEmpty()) runCatching { StandIn.waitUntil { synced != null || problems.isNotEmpty() } } }
        StandIn.waitUntil { synced != null || problems.isNotEmpty() }
        assertEquals(listOf<String>(), problems)

        // The device loses the learning data; the cloud copy brings it back.
        await {
            db.learningDataDao.deleteAll()
            db.cleanUpRecordDao.deleteAll()
            db.wordDao.updateWord(word.copy(isLearned = 0, isCollect = 0))
        }
        val cloud = await { BookCloudRepo().getCloudData(book.id, false) }
        assertTrue(cloud.toString(), cloud is SyncResult.HasCloudData)
        val bean = (cloud as SyncResult.HasCloudData).bean
        var downloaded: String? = null
        var failed: Exception? = null
        BookSync.downSyncDataFile(context, bean.path, { downloaded = it }, { failed = it })
        StandIn.waitUntil { downloaded != null || failed != null }
        assertEquals(null, failed)
        assertEquals(LoadState.Success, await { BookSync.restoreSyncData(context, downloaded!!, bean.version) })
        assertEquals(2, await { db.learningDataDao.selectByWordId(word.wordId) }!!.learnWrong)
        assertEquals(listOf(CleanUpRecord("2024-05-01", "STUDY")), await { db.cleanUpRecordDao.getAll() })
        val restored = await { db.wordDao.findWordByWordId(word.wordId) }!!
        assertEquals(1, restored.isLearned)
        assertEquals(1, restored.isCollect)
    }
}
