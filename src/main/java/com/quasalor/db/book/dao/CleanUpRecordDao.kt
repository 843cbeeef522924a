/*
 * Room DAO for clean_up_record_table, with queries that list and clear every record and an upsert
 * that writes one. The extension function on CleanUpRecordDaoImpl uses that class's __db to look
 * up the record whose date equals today's date string, and returns its stage or null when no such
 * row exists.
 */
package com.quasalor.db.book.dao

import androidx.room.util.createCancellationSignal
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RoomSQLiteQuery
import androidx.room.Upsert
import app.config.isMidnightBoundaryEnabled
import app.log2.TodayDate
import com.quasalor.db.cmmon.entity.CleanUpRecord
import java.time.LocalDate
import java.time.LocalTime

@Dao
interface CleanUpRecordDao {
    @Query("select * from clean_up_record_table;")
    suspend fun getAll(): List<CleanUpRecord>

    @Query("delete from clean_up_record_table;")
    suspend fun deleteAll()

    @Upsert
    suspend fun upsert(record: CleanUpRecord)


    // 通过date增，删，改，查

    suspend fun updateRecord(date: String, stage: String)

    suspend fun getLatest(): String?
}

// The learning day starts at 04:00 unless the midnight boundary is enabled.
suspend fun CleanUpRecordDaoImpl.getLearningProgressStage(): String? {
    // The where clause compares strings, so stored dates must use the same toString form as
    // TodayDate.today() to match.
    val date = TodayDate.today().toString()
    val query = RoomSQLiteQuery.acquire("select * from clean_up_record_table where date=?;", 1)
    query.bindString(1, date)
    val signal: CancellationSignal? = createCancellationSignal()
    // The read runs without a transaction, and the signal cancels the query if the coroutine is
    // cancelled.
    val record: CleanUpRecord? = CoroutinesRoom.execute(__db, false, signal, DateStageQuery(this, query))
    return record?.stage
}
