/*
 * Copies the study settings in the SQLite table userconfigtable of AppDataBase.db into the MMKV
 * store from StudyConfigStorage.getStorage(). migrate first counts the rows and returns early when
 * there are none or when the count query fails. It then walks every row, converts the integer
 * columns to ints and the flag columns to booleans, and writes each value under the key that the
 * StudyConfigStorage getters read. The database is opened read-write but is only read here. It is
 * closed on the early return and, once the row query has run, in the finally block.
 */
package app.storage

import android.database.sqlite.SQLiteDatabase
import app.log2.Logger
import app.migration.IAppDataBaseMigrate
import android.content.Context

/**
 * 学习配置项迁移
 * <br/>由原来的SQLite迁移到MMKV
 */
object StudyConfigMigrator : IAppDataBaseMigrate() {
    /**
     * Nothing here records that the copy happened, so a later call reads the same rows again and
     * rewrites the same keys.
     */
    fun migrate( app: Context) {
        // getDatabasePath only builds the path under the app's database directory; it does not
        // check that the file exists.
        val path = app.getDatabasePath("AppDataBase.db").path
        // Opening is outside any try, so a missing file makes openDatabase throw
        // SQLiteCantOpenDatabaseException to the caller.
        val database = SQLiteDatabase.openDatabase(path, null,
            SQLiteDatabase.OPEN_READWRITE) //以读写方式打开
        // The outer catch covers rawQuery failing, for example when userconfigtable does not
        // exist, and the inner one covers reading the cursor. Both log the error and yield 0.
        val count = try
        {
            var cursorCount = database.rawQuery("select count(*) from userconfigtable;",null)
            try {
                cursorCount.moveToFirst()
                cursorCount.getInt(0)
            } catch (e :Exception){
                Logger.logDebug("IAppDataBaseMigrate getCount Exception："+e)
                0
            } finally {
                cursorCount.close()
            }
        } catch (e :Exception){
            Logger.logDebug("IAppDataBaseMigrate getCount Exception："+e)
            0
        }
        // Zero rows or a failed count means there is nothing to copy, so the database is closed
        // and MMKV is left untouched.
        if(count == 0){
            database.close()
            return
        }
        var cursor = database.rawQuery("select * from userconfigtable;",null)
        try {
        // Each row writes the same sixteen keys, so when there are several rows, the values from
        // the last row are the ones kept.
        while (cursor.moveToNext())
        {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing. That
            // ends the loop, the finally still closes the cursor and the database, and the
            // exception reaches the caller with earlier rows already written.
            val reviewTimes= cursor.getInt(cursor.getColumnIndexOrThrow("reviewtimes"))
            val intervalBeforeReview_1= cursor.getInt(cursor.getColumnIndexOrThrow("intervalbeforereview_1"))
            val intervalBeforeReview_2= cursor.getInt(cursor.getColumnIndexOrThrow("intervalbeforereview_2"))
            val intervalBeforeReview_3= cursor.getInt(cursor.getColumnIndexOrThrow("intervalbeforereview_3"))
            val intervalBeforeReview_4= cursor.getInt(cursor.getColumnIndexOrThrow("intervalbeforereview_4"))
            val intervalBeforeReview_5= cursor.getInt(cursor.getColumnIndexOrThrow("intervalbeforereview_5"))

            // Flags are stored as integers and only exactly 1 becomes true, so a stored 0 or 2
            // becomes false.
            val isRecollectInLearn = cursor.getInt(cursor.getColumnIndexOrThrow("isrecollectinlearn")) == 1
            val isSpellInLearn = cursor.getInt(cursor.getColumnIndexOrThrow("isspellinlearn")) == 1
            val isSelectChineseInLearn = cursor.getInt(cursor.getColumnIndexOrThrow("isselectchineseinlearn")) == 1
            val isSelectWordInLearn = cursor.getInt(cursor.getColumnIndexOrThrow("isselectwordinlearn")) == 1
            val isSelectByVoiceInLearn = cursor.getInt(cursor.getColumnIndexOrThrow("isselectbyvoiceinlearn")) == 1

            val isRecollectInReview = cursor.getInt(cursor.getColumnIndexOrThrow("isrecollectinreview")) == 1
            val isSpellInReview = cursor.getInt(cursor.getColumnIndexOrThrow("isspellinreview")) == 1
            val isSelectChineseInReview = cursor.getInt(cursor.getColumnIndexOrThrow("isselectchineseinreview")) == 1
            val isSelectWordInReview = cursor.getInt(cursor.getColumnIndexOrThrow("isselectwordinreview")) == 1
            val isSelectByVoiceInReview = cursor.getInt(cursor.getColumnIndexOrThrow("isselectbyvoiceinreview")) == 1

            // Key names, including the capitalised ReviewTimes, must match the StudyConfigStorage
            // getters exactly, or those getters fall back to their defaults.
            StudyConfigStorage.getStorage().encode("ReviewTimes",reviewTimes)
            StudyConfigStorage.getStorage().encode("intervalBeforeReview_1",intervalBeforeReview_1)
            StudyConfigStorage.getStorage().encode("intervalBeforeReview_2",intervalBeforeReview_2)
            StudyConfigStorage.getStorage().encode("intervalBeforeReview_3",intervalBeforeReview_3)
            StudyConfigStorage.getStorage().encode("intervalBeforeReview_4",intervalBeforeReview_4)
            StudyConfigStorage.getStorage().encode("intervalBeforeReview_5",intervalBeforeReview_5)

            StudyConfigStorage.getStorage().encode("isRecollectInLearn",isRecollectInLearn)
            StudyConfigStorage.getStorage().encode("isSpellInLearn",isSpellInLearn)
            StudyConfigStorage.getStorage().encode("isSelectChineseInLearn",isSelectChineseInLearn)
            StudyConfigStorage.getStorage().encode("isSelectWordInLearn",isSelectWordInLearn)
            StudyConfigStorage.getStorage().encode("isSelectByVoiceInLearn",isSelectByVoiceInLearn)
            StudyConfigStorage.getStorage().encode("isRecollectInReview",isRecollectInReview)
            StudyConfigStorage.getStorage().encode("isSpellInReview",isSpellInReview)
            StudyConfigStorage.getStorage().encode("isSelectChineseInReview",isSelectChineseInReview)
            StudyConfigStorage.getStorage().encode("isSelectWordInReview",isSelectWordInReview)
            StudyConfigStorage.getStorage().encode("isSelectByVoiceInReview",isSelectByVoiceInReview)

            // Reads each key back with the same defaults StudyConfigStorage uses. The two voice
            // flags pass no default, so MMKV's false applies, which matches the getters' explicit
            // false.
            Logger.logDebug(
                """
                StudyConfigStorage.ReviewTimes: ${StudyConfigStorage.getStorage().decodeInt("ReviewTimes", 4)}
                StudyConfigStorage.intervalBeforeReview_1: ${StudyConfigStorage.getStorage().decodeInt("intervalBeforeReview_1", 1)}
                StudyConfigStorage.intervalBeforeReview_2: ${StudyConfigStorage.getStorage().decodeInt("intervalBeforeReview_2", 2)}
                StudyConfigStorage.intervalBeforeReview_3: ${StudyConfigStorage.getStorage().decodeInt("intervalBeforeReview_3", 3)}
                StudyConfigStorage.intervalBeforeReview_4: ${StudyConfigStorage.getStorage().decodeInt("intervalBeforeReview_4", 4)}
                StudyConfigStorage.intervalBeforeReview_5: ${StudyConfigStorage.getStorage().decodeInt("intervalBeforeReview_5", 5)}
                StudyConfigStorage.isRecollectInLearn: ${StudyConfigStorage.getStorage().decodeBool("isRecollectInLearn", false)}
                StudyConfigStorage.isSpellInLearn: ${StudyConfigStorage.getStorage().decodeBool("isSpellInLearn", false)}
                StudyConfigStorage.isSelectChineseInLearn: ${StudyConfigStorage.getStorage().decodeBool("isSelectChineseInLearn", true)}
                StudyConfigStorage.isSelectWordInLearn: ${StudyConfigStorage.getStorage().decodeBool("isSelectWordInLearn", true)}
                StudyConfigStorage.isSelectByVoiceInLearn: ${StudyConfigStorage.getStorage().decodeBool("isSelectByVoiceInLearn")}
                StudyConfigStorage.isRecollectInReview: ${StudyConfigStorage.getStorage().decodeBool("isRecollectInReview", true)}
                StudyConfigStorage.isSpellInReview: ${StudyConfigStorage.getStorage().decodeBool("isSpellInReview", false)}
                StudyConfigStorage.isSelectChineseInReview: ${StudyConfigStorage.getStorage().decodeBool("isSelectChineseInReview", true)}
                StudyConfigStorage.isSelectWordInReview: ${StudyConfigStorage.getStorage().decodeBool("isSelectWordInReview", false)}
                StudyConfigStorage.isSelectByVoiceInReview: ${StudyConfigStorage.getStorage().decodeBool("isSelectByVoiceInReview")}
            """.trimIndent()
            )
        }
        } finally {
            // Runs after the loop whether it finished or threw, releasing the cursor first and
            // then the database.
            cursor.close()
            database.close()
        }
    }
}
