package app.storage

import android.database.sqlite.SQLiteDatabase
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An old install's study settings (databases/AppDataBase.db, userconfigtable) move to the study_config store. */
// The plain Application until RenviRoApp joins the build (excluded-sources.txt).

@RunWith(RobolectricTestRunner::class)
class StudyConfigMigratorTest {
    private val flags = listOf(
        "isrecollectinlearn", "isspellinlearn", "isselectchineseinlearn", "isselectwordinlearn", "isselectbyvoiceinlearn",
        "isrecollectinreview", "isspellinreview", "isselectchineseinreview", "isselectwordinreview", "isselectbyvoiceinreview"
    )

    private fun oldDatabase(vararg rows: String) {
        val context = RuntimeEnvironment.getApplication()
        MMKV.initialize(context)
        val file = context.getDatabasePath("AppDataBase.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("create table userconfigtable (reviewtimes integer, " +
                (1..5).joinToString("") { "intervalbeforereview_$it integer, " } + flags.joinToString { "$it integer" } + ")")
            rows.forEach { db.execSQL("insert into userconfigtable values ($it)") }
        }
    }

    @Test
    fun oldStudySettingsMoveToTheStore() {
        oldDatabase("3, 1, 3, 5, 7, 9, 1, 1, 0, 0, 0, 1, 0, 1, 0, 0")
        StudyConfigMigrator.migrate(RuntimeEnvironment.getApplication())
        val store = StudyConfigStorage.getStorage()
        assertEquals(3, store.decodeInt("ReviewTimes", 0))
        assertEquals(9, store.decodeInt("intervalBeforeReview_5", 0))
        assertTrue(store.decodeBool("isRecollectInLearn", false))
        assertFalse(store.decodeBool("isSelectChineseInLearn", true))
        assertTrue(store.decodeBool("isSelectChineseInReview", false))
    }

    @Test
    fun anEmptyOldTableLeavesTheStoreAlone() {
        oldDatabase()
        StudyConfigMigrator.migrate(RuntimeEnvironment.getApplication())
        assertFalse(StudyConfigStorage.getStorage().containsKey("ReviewTimes"))
    }
}
