package com.lorvato.renviro.module.main.newhome

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.welcome.PrivacyDialog
import com.lorvato.renviro.R
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.book.repo.BookCloudRepo
import com.lorvato.renviro.module.book.viewmodel.BookViewModel
import com.lorvato.renviro.module.book.viewmodel.EnumRestoreStatus
import com.lorvato.renviro.module.learningnew.LearnBook
import com.lorvato.renviro.module.learningnew.LearnBook.await
import com.lorvato.renviro.module.vip.Membership
import com.lorvato.renviro.module.welcome.activity.SplashActivity
import com.lorvato.renviro.sync.book.BookSync
import com.lorvato.renviro.sync.book.SyncResult
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.cmmon.entity.LearningData
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Restoring a book's learning data from the cloud on a new device: the home page restores each
 * shelf book the device lacks (OpenAppBookInitializer -> BookViewModel.restoreLogic -> DataRestore).
 * The book file it downloads is decrypted with the hidden cipher name, so that ends in the code's own
 * error; the steps after it then get the plain book file (AddBookTask, as LearnBook does) and restore
 * the cloud copy into it.
 */
@RunWith(RobolectricTestRunner::class)
class NewDeviceRestoreTest : StandInTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The start: agreeing to the privacy dialog sets up the SDKs (the object store client among them). */
    private fun start(): Intent {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        (ShadowDialog.getLatestDialog() as PrivacyDialog).findViewById<TextView>(R.id.button_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        return generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }
    }

    /** Uploads and downloads go through STS credentials and the object store first: allows them 90 s. */
    private fun waitLong(condition: () -> Boolean) {
        repeat(2) { if (!condition()) runCatching { StandIn.waitUntil(condition) } }
        StandIn.waitUntil(condition)
    }

    @Test
    fun aNewDeviceRestoresTheShelfBookFromTheCloud() {
        // The old device: a member with the book on the shelf and one word learned, which the home card syncs.
        val book = LearnBook.add("13755559305")
        Membership.set("13755559305", System.currentTimeMillis() / 1000 + 86400)
        StandIn.signIn("13755559305")
        val db = LearnBook.db(book.id)
        val word = await { db.wordDao.getAllWords().first() }
        await {
            db.learningDataDao.insert(LearningData(0, word.wordId, 1, 0, "2024-05-01", 2, null, 0, null, 0, null, 0, null, 0, null, 0))
            db.wordDao.updateWord(word.copy(isLearned = 1, isCollect = 1))
        }
        val main = start()
        val old = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        waitLong { runCatching { LearnBook.findCard(old.get().supportFragmentManager, book.id)!!.binding.tvSyncState.text.toString() }.getOrNull() == "已同步" }
        val bean = (await { BookCloudRepo().getCloudData(book.id, false) } as SyncResult.HasCloudData).bean
        // Its screen closes before the device's copy goes (a shown card reads its book row).
        old.pause().stop().destroy()

        // The new device: the book is on the account's shelf and in the cloud, not on the device.
        await {
            AppDataBase.getInstance(app).bookDao().deleteById(book.id)
            db.learningDataDao.deleteAll()
            db.wordDao.updateWord(word)
        }
        MMKV.mmkvWithID("book_sync").clearAll()
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        waitLong { ShadowToast.showedToast("恢复失败：文件解密失败") }
        assertNull(await { AppDataBase.getInstance(app).bookDao().selectById(book.id) })
        assertEquals(0L, BookSync.getLastSyncTime(book.id))

        // The steps after decryption: the plain book file is added, then the cloud copy restored into it.
        LearnBook.add("13755559305")
        var status: EnumRestoreStatus? = null
        ViewModelProvider(activity)[BookViewModel::class.java].restoreLogic(activity, book, bean, false) { status = it }
        StandIn.waitUntil { status != null }
        assertEquals(EnumRestoreStatus.SUCCESS, status)
        assertEquals(2, await { db.learningDataDao.selectByWordId(word.wordId) }?.learnWrong)
        val restored = await { db.wordDao.getAllWords().first { it.wordId == word.wordId } }
        assertEquals(1 to 1, restored.isLearned to restored.isCollect)
        assertEquals(bean.lastSyncTime, BookSync.getLastSyncTime(book.id))
    }
}
