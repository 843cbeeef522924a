/*
 * Stores and reads CleanUpRecord rows, each a date and a stage string, in clean_up_record_table.
 * getAll maps every row into a new list. deleteAll runs one shared DELETE statement inside an
 * explicit transaction. upsert and updateRecord both take the insert-or-update path. Every call
 * suspends while CoroutinesRoom.execute runs its callable. The adapter and the delete statement
 * are built once in init and reused by every call on this instance.
 */
package com.quasalor.db.book.dao

import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.quasalor.db.book.BookDataBase_Impl
import com.quasalor.db.cmmon.entity.CleanUpRecord
import java.util.concurrent.Callable

public class CleanUpRecordDaoImpl(
  database: BookDataBase_Impl,
) : CleanUpRecordDao {

    // Public so the upsert callable of this package can reach the database and adapter.
    @JvmField
    val __db: BookDataBase_Impl = database

    /**
     * Pairs an insert adapter with an update adapter. Room's EntityUpsertionAdapter tries the
     * insert first and falls back to the update when the insert hits a unique-key conflict, so an
     * existing row is updated rather than the call failing.
     */
    @JvmField
    val __upsertionAdapterOfCleanUpRecord: EntityUpsertionAdapter<CleanUpRecord>

    @JvmField
    val __preparedStmtOfDeleteAll: CleanUpRecordDeleteAllStatement

    init {
        this.__upsertionAdapterOfCleanUpRecord = EntityUpsertionAdapter<CleanUpRecord>(
              CleanUpRecordInsertAdapter(__db),
              CleanUpRecordUpdateAdapter(__db)
          )
          this.__preparedStmtOfDeleteAll = CleanUpRecordDeleteAllStatement(__db)
    }

    public override suspend fun getAll(): List<CleanUpRecord> {
        val _sql: String = "select * from clean_up_record_table;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // false keeps this read outside a transaction. The cancellation signal lets a cancelled
        // coroutine interrupt the running query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<CleanUpRecord>> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
                val _cursorIndexOfStage: Int = getColumnIndexOrThrow(_cursor, "stage")
                val _result = ArrayList<CleanUpRecord>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _tmpDate = _cursor.getString(_cursorIndexOfDate)
                    val _tmpStage = _cursor.getString(_cursorIndexOfStage)
                    _result.add(CleanUpRecord(_tmpDate, _tmpStage))
                }
                _result
            } finally {
                _cursor.close()
                // Runs after the cursor is closed and inside finally, so the pooled
                // RoomSQLiteQuery goes back to Room's pool even if mapping a row throws.
                _statement.release()
            }
        })
    }

    public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Reached only if executeUpdateDelete did not throw. Without it, endTransaction
                // rolls the delete back, so the table is either fully cleared or left unchanged.
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            // The outer finally returns the shared statement even when the transaction throws, so
            // the next deleteAll can acquire it again.
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    })

    public override suspend fun upsert(cleanUpRecord: CleanUpRecord) {
        CoroutinesRoom.execute(__db, true, TransactionalCleanUpRecordUpsertCallable(this, cleanUpRecord))
    }

    /**
     * Wraps the two strings in a CleanUpRecord and goes through upsert, so it follows the same
     * insert-or-update path instead of a separate UPDATE statement.
     */
    public override suspend fun updateRecord(date: String, stage: String) {
        upsert(CleanUpRecord(date, stage))
    }

    /** The stage stored for the current learning day, or null. */
    public override suspend fun getLatest(): String? = getLearningProgressStage()
}
