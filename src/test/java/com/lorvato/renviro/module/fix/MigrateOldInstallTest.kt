package com.lorvato.renviro.module.fix

import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.module.learningnew.LearnBook
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import app.storage.StudyConfigMigrator
import app.storage.StudyConfigStorage
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.database.helpers.OldAppDataMigrator
import com.lorvato.renviro.databinding.DatabasesMigrateActivityBinding
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.main.treeview.TreeTest
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.cmmon.entity.CleanUpRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Migrate an old install: databases/AppDataBase.db in the old form makes the main screen open the
 * migration screen; the study settings move to MMKV,
 * and the book's words and learning data move into the book's Room database (the stand-in's plain
 * book file stands for the decrypted download, since decryption uses the hidden cipher name).
 */
@RunWith(RobolectricTestRunner::class)
class MigrateOldInstallTest : StandInTest() {
    private fun <T> await(block: suspend () -> T): T = LearnBook.await(block)

    @Test
    fun oldInstallOpensMigrationAndMovesItsSettingsAndLearningData() {
        val context = RuntimeEnvironment.getApplication()
        StandIn.signIn("13755559201")
        val bookId = "cet4_core"
        val plain = File(context.cacheDir, "$bookId-plain.db")
        javaClass.getResourceAsStream("/stubserver/books/$bookId.db")!!.use { input ->
            plain.outputStream().use { input.copyTo(it) }
        }
        val w1 = "w4001"
        val w2 = "w4002"
        val old = context.getDatabasePath("AppDataBase.db")
        old.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(old, null).use { db ->
            val flags = listOf("isrecollectinlearn", "isspellinlearn", "isselectchineseinlearn", "isselectwordinlearn",
                "isselectbyvoiceinlearn", "isrecollectinreview", "isspellinreview", "isselectchineseinreview",
                "isselectwordinreview", "isselectbyvoiceinreview")
            db.execSQL("create table userconfigtable (reviewtimes integer, " +
                (1..5).joinToString("") { "intervalbeforereview_$it integer, " } + flags.joinToString { "$it integer" } + ")")
            db.execSQL("insert into userconfigtable values (3, 1, 3, 5, 7, 9, 1, 1, 0, 0, 0, 1, 0, 1, 0, 0)")
            db.execSQL("create table wordtable (wordid text, islearned integer, issimple integer, iscollect integer)")
            db.execSQL("insert into wordtable values (?, 1, 0, 1)", arrayOf(w1))
            db.execSQL("create table learningdatatable (wordid text, list integer, reviewtimes integer, learndate text, " +
                "learnwrong integer, " + (1..5).joinToString { "reviewdate$it text, reviewwrong$it integer" } + ", simple integer)")
            db.execSQL("insert into learningdatatable (wordid, list, reviewtimes, learndate, learnwrong, reviewwrong1, " +
                "reviewwrong2, reviewwrong3, reviewwrong4, reviewwrong5, simple) values (?, 1, 1, '2023-03-01', 2, 1, 0, 0, 0, 0, 0)", arrayOf(w1))
            db.execSQL("create table todaytasktable (wordid text)")
            db.execSQL("insert into todaytasktable values (?)", arrayOf(w2))
            db.execSQL("create table batchtable (wordid text, type text)")
            db.execSQL("insert into batchtable values (?, 'SELECT_WORD')", arrayOf(w2))
            db.execSQL("create table summarytable (wordid text)")
            db.execSQL("create table cleanuprecordtable (date text, stage text)")
            db.execSQL("insert into cleanuprecordtable values ('2023-03-01', 'STUDY')")
        }

        // The main screen finds the old database and hands over to the migration screen.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        var next: Intent? = null
        StandIn.waitUntil {
            next = generateSequence { shadowOf(context).nextStartedActivity }
                .firstOrNull { it.component?.className == DatabasesMigrateActivity::class.java.name }
            next != null
        }
        val screen = Robolectric.buildActivity(DatabasesMigrateActivity::class.java, next!!).setup().get()
        val binding = screen.binding as DatabasesMigrateActivityBinding
        shadowOf(Looper.getMainLooper()).idle()
        // The start button waits for the user: nothing has moved yet.
        assertTrue(TreeTest.rowOf(binding.root, "开始迁移")!!.isShown)
        assertFalse(binding.h.visibility == View.VISIBLE)
        assertTrue(old.exists())

        // At start the study settings move once (RenviRoApp.onCreate ran before the old file existed here).
        StudyConfigMigrator.migrate(context)
        assertEquals(3, StudyConfigStorage.reviewTimes())
        assertEquals(9, StudyConfigStorage.interval5())
        assertTrue(StudyConfigStorage.isRecollectInReview())

        // MigrateBlock's steps after decryption, handed the plain book file.
        val bookDb = BookDataBase.getInstance(BookDBManager.application, bookId)
        var progress = 0 to 0
        assertTrue(await { OldAppDataMigrator.writeDbToRoom(context, bookId, plain.path) { v, max -> progress = v to max } })
        StandIn.waitUntil { progress.first > 0 && progress.first == progress.second }
        assertTrue(await { OldAppDataMigrator.migrateDBData(context, bookDb) })
        val data = await { bookDb.learningDataDao.selectByWordId(w1) }!!
        assertEquals("2023-03-01", data.learnDate)
        assertEquals(2, data.learnWrong)
        assertEquals("SELECT_WORD", await { bookDb.batchDao.findBatchByWordId(w2) }!!.type)
        assertEquals(1, await { bookDb.todayTaskDao.countAll() })
        assertEquals(listOf(CleanUpRecord("2023-03-01", "STUDY")), await { bookDb.cleanUpRecordDao.getAll() })
        val word = await { bookDb.wordDao.findWordByWordId(w1) }!!
        assertEquals(1, word.isLearned)
        assertEquals(1, word.isCollect)
        await { OldAppDataMigrator.writeBookAlgorithmData(bookDb) }
        assertEquals(3, await { bookDb.bookAlgorithmDao.findFirst() }!!.reviewTimes)

        await { OldAppDataMigrator.deleteOldFile(context) }
        assertFalse(old.exists())
    }
}
