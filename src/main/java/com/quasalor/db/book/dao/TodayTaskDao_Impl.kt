/*
 * Room implementation of TodayTaskDao over today_task_table, where each row holds a Long id and a
 * String wordId. The writes build a callable from this DAO, plus the entity or wordId where one is
 * needed, and run it as a transactional write; the public adapter and prepared-statement fields
 * are the ones those callables can reach through the DAO. The reads acquire a RoomSQLiteQuery, run
 * it outside a transaction with a cancellation signal and map the cursor. In finally they close
 * the cursor and release the statement, so each acquired query is used exactly once.
 */
package com.quasalor.db.book.dao

import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.quasalor.db.book.BookDataBase_Impl
import com.quasalor.db.cmmon.entity.TodayTaskEntity
import java.util.ArrayList
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class TodayTaskDao_Impl(
  @JvmField public val __db: BookDataBase_Impl,
) : TodayTaskDao {
  /**
   * All three helpers are created eagerly from the same __db when the DAO is constructed.
   */
  @JvmField public val __insertionAdapterOfTodayTaskEntity = TodayTaskInsertionAdapter(__db)

  @JvmField public val __preparedStmtOfUpdateWordString = TodayTaskDeleteByWordIdStatement(__db)

  @JvmField public val __preparedStmtOfDeleteWordAll = TodayTaskDeleteAllStatement(__db)

  public override suspend fun selectAll(): List<TodayTaskEntity> {
    val _sql: String = "select * from today_task_table;"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<TodayTaskEntity>> {
      // The cursor query itself gets false for maybeCopy and no signal of its own; cancellation
      // comes from the signal passed to execute.
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Indexes are looked up by name once, before the loop; a missing column throws instead of
        // returning -1.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_cursor, "wordId")
        // Presized to the row count, so an empty table yields an empty list with no reallocation.
        val _result: ArrayList<TodayTaskEntity> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: TodayTaskEntity
          val _tmpId: Long
          _tmpId = _cursor.getLong(_columnIndexOfId)
          val _tmpWordId: String
          _tmpWordId = _cursor.getString(_columnIndexOfWordId)
          _item = TodayTaskEntity(_tmpId, _tmpWordId)
          _result.add(_item)
        }
        _result
      } finally {
        _cursor.close()
        // release hands the query back to RoomSQLiteQuery's shared pool, so _statement must not be
        // touched after this.
        _statement.release()
      }
    })
  }

  public override suspend fun deleteAll() {
    CoroutinesRoom.execute(__db, true, DeleteWordAllCallable(this))
  }

  public override suspend fun deleteByWordId(wordId: String) {
    // The wordId is captured in the callable, which performs the delete inside a write
    // transaction.
    CoroutinesRoom.execute(__db, true, UpdateWordStringCallable(this, wordId))
  }

  public override suspend fun insert(entity: TodayTaskEntity) {
    // The entity is captured in the callable and inserted inside a write transaction.
    CoroutinesRoom.execute(__db, true, LearningDataInsertCallable(this, entity))
  }

  public override suspend fun countAll(): Int {
    val _sql: String = "select count(*) from today_task_table;"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<Int> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: Int
        // count(*) always returns one row, so the 0 fallback covers only an empty cursor; with 3
        // rows stored this returns 3.
        if (_cursor.moveToFirst()) {
          val _tmp: Int
          _tmp = _cursor.getInt(0)
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  public override suspend fun selectLimited(limit: Int): List<TodayTaskEntity> {
    val _sql: String = "select * from today_task_table limit ?;"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The limit is bound at index 1 as a long. With limit 5 and 12 rows, 5 rows return, and
    // without order by which 5 is not fixed; in SQLite a negative limit returns all rows.
    _statement.bindLong(_argIndex, limit.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<TodayTaskEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_cursor, "wordId")
        val _result: ArrayList<TodayTaskEntity> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: TodayTaskEntity
          val _tmpId: Long
          _tmpId = _cursor.getLong(_columnIndexOfId)
          val _tmpWordId: String
          _tmpWordId = _cursor.getString(_columnIndexOfWordId)
          _item = TodayTaskEntity(_tmpId, _tmpWordId)
          _result.add(_item)
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }
}
