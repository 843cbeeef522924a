/*
 * Implements the batch_table queries against the book database by handing each one to
 * CoroutinesRoom.execute, so the caller suspends while Room runs the SQL on its own executor.
 * Reads acquire a RoomSQLiteQuery, bind any argument, and map cursor rows to BatchTable. They
 * close the cursor and release the query in a finally block. Deletes instead borrow a reusable
 * statement from a field created with the DAO, run it between beginTransaction and endTransaction,
 * and hand it back in an outer finally block. Counting, first-row lookup and insert pass their
 * work to task objects built with this DAO.
 */
package com.quasalor.db.book.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.quasalor.db.book.BookDataBase_Impl
import com.quasalor.db.book.table.BatchTable
import java.util.ArrayList
import java.util.concurrent.Callable

class BatchDaoImpl(
    @JvmField val database: BookDataBase_Impl
) : BatchDao {
    /**
     * The true flag marks this as a write. The inner finally ends the transaction even if the
     * delete throws. The outer finally gives the shared statement back even if beginTransaction
     * fails.
     */
    override suspend fun deleteAllBatches() {
        CoroutinesRoom.execute(database, true, Callable {
            val _stmt: SupportSQLiteStatement = batchDeleteAllStatement.acquire()
            try {
                database.beginTransaction()
                try {
                    // Without setTransactionSuccessful before endTransaction, the delete would be
                    // rolled back.
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                batchDeleteAllStatement.release(_stmt)
            }
        })
    }

    /**
     * Binds wordId to the single ? placeholder and returns the first matching row, or null when
     * moveToFirst finds no row.
     */
    override suspend fun findBatchByWordId(wordId: String): BatchTable? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire("select * from batch_table where wordId=? limit 1;", 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, wordId)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable {
            val _cursor: Cursor = query(database, _statement, false, null)
            try {
                // Each column index is looked up by name and throws if the column is missing, so a
                // schema mismatch fails here before any row is read.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfWordId: Int = getColumnIndexOrThrow(_cursor, "wordId")
                val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                val _result: BatchTable?
                if (_cursor.moveToFirst()) {
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpWordId: String
                    _tmpWordId = _cursor.getString(_cursorIndexOfWordId)
                    val _tmpType: String
                    _tmpType = _cursor.getString(_cursorIndexOfType)
                    _result = BatchTable(_tmpId, _tmpWordId, _tmpType)
                } else {
                    _result = null
                }
                return@Callable _result
            } finally {
                // The cursor is closed and the pooled query released on every path, including an
                // exception from a column lookup.
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Returns every row in cursor order; an empty table gives an empty list, never null.
     */
    override suspend fun getAllBatches(): List<BatchTable> {
        val _sql: String = "select * from batch_table;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable {
            val _cursor: Cursor = query(database, _statement, false, null)
            try {
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfWordId: Int = getColumnIndexOrThrow(_cursor, "wordId")
                val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                // The list is sized to the row count up front, so it does not grow while the loop
                // fills it.
                val _result: MutableList<BatchTable> = ArrayList<BatchTable>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: BatchTable
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpWordId: String
                    _tmpWordId = _cursor.getString(_cursorIndexOfWordId)
                    val _tmpType: String
                    _tmpType = _cursor.getString(_cursorIndexOfType)
                    _item = BatchTable(_tmpId, _tmpWordId, _tmpType)
                    _result.add(_item)
                }
                return@Callable _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Binds wordId at index 1 of the shared delete statement, then runs it in its own transaction
     * the same way deleteAllBatches does.
     */
    override suspend fun deleteBatchByWordId(wordId: String) {
        CoroutinesRoom.execute(database, true, Callable {
            val _stmt: SupportSQLiteStatement = batchDeleteByWordIdStatement.acquire()
            var _argIndex: Int = 1
            _stmt.bindString(_argIndex, wordId)
            try {
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                batchDeleteByWordIdStatement.release(_stmt)
            }
        })
    }

    /**
     * The task result is cast to Long and narrowed with toInt, which is exact for any count up to
     * Int.MAX_VALUE.
     */
    override suspend fun countBatches(): Int {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire("select count(*) from batch_table;", 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return (CoroutinesRoom.execute(database, false, _cancellationSignal,
            FirstLongQuery(this, _statement)
        ) as Long).toInt()
    }

    /**
     * The SQL asks for at most one row with no filter; turning that row into a BatchTable? is left
     * to BatchTableQuery.
     */
    override suspend fun findFirstBatch(): BatchTable? {
        val _sql: String = "select * from batch_table limit 1;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
            BatchTableQuery(this, _statement)
        )
    }

    /**
     * These adapters and statements are built once, when the DAO is constructed, and every call
     * shares them. That is why each write must release what it acquires before the next call can
     * reuse it.
     */
    @JvmField val __insertAdapterOfBatchTable: BatchTableInsertionAdapter = BatchTableInsertionAdapter(database)

    @JvmField val batchDeleteByWordIdStatement: BookBatchStatement = BookBatchStatement(database, 0)

    /**
     * Used by deleteBatchByWordAndType, which binds two values into it: wordId at index 1 and type
     * at index 2.
     */
    val batchDeleteByWordAndTypeStatement: BookBatchOrSimpleStatement = BookBatchOrSimpleStatement(database, 0)

    @JvmField val batchDeleteAllStatement: ResetWordStatement = ResetWordStatement(database, 0)

    /**
     * Suspends until InsertTask has run under the write flag; the table passed in is handed to the
     * task as is.
     */
    override suspend fun insertBatch(table: BatchTable) {
        CoroutinesRoom.execute(database, true, InsertTask(this, table, 0))
    }

    /**
     * The binding order must match the statement's placeholders: wordId first, then type. The
     * delete then runs in its own transaction like the other deletes.
     */
    override suspend fun deleteBatchByWordAndType(wordId: String, type: String) {
        CoroutinesRoom.execute(database, true, Callable {
            val _stmt: SupportSQLiteStatement = batchDeleteByWordAndTypeStatement.acquire()
            var _argIndex: Int = 1
            _stmt.bindString(_argIndex, wordId)
            _argIndex = 2
            _stmt.bindString(_argIndex, type)
            try {
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                batchDeleteByWordAndTypeStatement.release(_stmt)
            }
        })
    }
}
