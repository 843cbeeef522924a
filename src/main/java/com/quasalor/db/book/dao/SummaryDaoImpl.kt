/*
 * Implements SummaryDao over summary_table on top of Room's runtime classes. Writes go through an
 * insertion adapter or through reusable shared statements that are built once in init, and each
 * write runs inside a database transaction through CoroutinesRoom.execute. Reads acquire a pooled
 * RoomSQLiteQuery, map the cursor rows to SummaryEntity, and close the cursor and release the
 * query in finally blocks.
 */
package com.quasalor.db.book.dao

import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.quasalor.db.book.BookDataBase_Impl
import com.quasalor.db.cmmon.entity.SummaryEntity
import java.util.concurrent.Callable

public class SummaryDaoImpl(
  __db: BookDataBase_Impl,
) : SummaryDao {
  /**
   * This is the database that every statement and query here runs against, and it also opens and
   * closes the transactions.
   */
  @JvmField public val __db: BookDataBase_Impl

  /**
   * Built once in init and reused by every insert call.
   */
  @JvmField public val __insertAdapterOfSummaryEntity: EntityInsertionAdapter<SummaryEntity>

  /**
   * A SharedSQLiteStatement hands out its cached compiled statement while that statement is free,
   * so each call must release what it acquires.
   */
  @JvmField public val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  @JvmField public val __preparedStmtOfDeleteByWordId: SharedSQLiteStatement

init {
    this.__db = __db
    this.__insertAdapterOfSummaryEntity = object : EntityInsertionAdapter<SummaryEntity>(__db) {
      // If the key already exists, the insert fails, as SummaryDao's @Insert asks. nullif turns
      // an id of 0 into NULL, so a new entity gets a key from the database.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `summary_table` (`id`,`wordId`) VALUES (nullif(?, 0),?)"

      // Bind positions follow the column list in createQuery and start at 1: position 1 is id and
      // position 2 is wordId.
      protected override fun bind(statement: SupportSQLiteStatement, entity: SummaryEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.wordId)
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String {
        val _query: String = "delete from summary_table;"
        return _query
      }
    }
    this.__preparedStmtOfDeleteByWordId = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String {
        val _query: String = "delete from summary_table where wordId =?"
        return _query
      }
    }
  }

  /**
   * Passing true runs the callable as a transaction on Room's transaction dispatcher, and the
   * explicit begin and end calls wrap the insert itself.
   */
  public override suspend fun insert(entity: SummaryEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfSummaryEntity.insert(entity)
        // This is reached only if insert did not throw. Without it, endTransaction rolls the work
        // back, so a key clash under OR ABORT leaves the table unchanged.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAll(): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      // The statement is acquired outside the transaction and released in the outer finally, so it
      // is returned even if beginTransaction or the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns the number of affected rows, and that count is discarded
          // here.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  public override suspend fun deleteByWordId(wordId: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByWordId.acquire()
      var _argIndex: Int = 1
      // The single ? is rebound on every call because the same statement object may be reused from
      // an earlier call.
      _stmt.bindString(_argIndex, wordId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteByWordId.release(_stmt)
      }
    }
  })

  public override suspend fun countAll(): Int {
    // The 0 means the query has no bind arguments. The query object comes from a shared pool and
    // goes back to it through release in finally.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select count(*) from summary_table;", 0)
    // Lets cancellation of the calling coroutine cancel the running query. The false passed on the
    // next line marks this as a read that runs without a transaction.
    val _cancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // count(*) returns one row, so moveToFirst normally succeeds; a cursor with no rows
          // yields 0.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun getAll(): List<SummaryEntity> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select * from summary_table;", 0)
    val _cancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<SummaryEntity>> {
      override fun call(): List<SummaryEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow
          // throws if either column is missing from the result.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfWordId: Int = getColumnIndexOrThrow(_cursor, "wordId")
          // The list is presized to the cursor's row count, and an empty table gives an empty
          // list.
          val _result: MutableList<SummaryEntity> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: SummaryEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpWordId: String
            _tmpWordId = _cursor.getString(_cursorIndexOfWordId)
            _item = SummaryEntity(_tmpId,_tmpWordId)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun findByWordId(wordId: String): SummaryEntity? {
    // The 1 reserves one bind slot, which the next line fills with wordId.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select * from summary_table where wordId =?;", 1)
    _statement.bindString(1, wordId)
    val _cancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<SummaryEntity?> {
      override fun call(): SummaryEntity? {
        // Stays null when no row matches; when several rows match, only the first is read.
        var _result: SummaryEntity? = null
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfWordId: Int = getColumnIndexOrThrow(_cursor, "wordId")
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpWordId: String
            _tmpWordId = _cursor.getString(_cursorIndexOfWordId)
            _result = SummaryEntity(_tmpId,_tmpWordId)
          }
        } finally {
          _cursor.close()
          _statement.release()
        }
        return _result
      }
    })
  }
}
