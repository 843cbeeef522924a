/*
 * Implements the search history DAO with Room's runtime helpers. insert and deleteAll run their
 * adapter inside an explicit transaction on Room's transaction executor, while count2,
 * selectByType and selectOldest bind their numbers into a pooled RoomSQLiteQuery and map cursor
 * rows back on Room's query executor. Entries are written as date, word and type, but removal
 * matches on date and word only; cursors and pooled queries are closed and released in finally
 * blocks.
 */
package com.quasalor.db.app.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.quasalor.db.app.tables.AppWordEntry

import com.quasalor.db.app.AppDataBase_Impl

import java.util.concurrent.Callable

class SearchHistoryTableDao_Impl(db: AppDataBase_Impl) : SearchHistoryDao {
  private val __db: AppDataBase_Impl

  private val __insertionAdapterOfAppWordEntry: EntityInsertionAdapter<AppWordEntry>

  private val __deletionAdapterOfAppWordEntry: EntityDeletionOrUpdateAdapter<AppWordEntry>

  init {
    this.__db = db
    // OR REPLACE means a new entry that conflicts with an existing row on a unique constraint
    // deletes that row and takes its place instead of failing.
    this.__insertionAdapterOfAppWordEntry = object : EntityInsertionAdapter<AppWordEntry>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `search_history_table` (`date`,`word`,`type`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: AppWordEntry) {
        statement.bindLong(1, entity.date)
        statement.bindString(2, entity.word)
        statement.bindLong(3, entity.type.toLong())
      }
    }
    // Matches rows on date and word only, so two stored entries with equal date and word but types
    // 0 and 1 are both removed by one delete.
    this.__deletionAdapterOfAppWordEntry = object : EntityDeletionOrUpdateAdapter<AppWordEntry>(__db)
        {
      protected override fun createQuery(): String =
          "DELETE FROM `search_history_table` WHERE `date` = ? AND `word` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: AppWordEntry) {
        statement.bindLong(1, entity.date)
        statement.bindString(2, entity.word)
      }
    }
  }

  /**
   * Wraps the single replace-insert in a transaction on Room's transaction executor; if it throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back.
   */
  public override suspend fun insert(entity: AppWordEntry) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfAppWordEntry.insert(entity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun deleteAll(vararg entity: AppWordEntry) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // handleMultiple binds and executes the delete once per entity, all inside this one
          // transaction, so a failure partway through undoes earlier deletions; an empty vararg
          // deletes nothing.
          __deletionAdapterOfAppWordEntry.handleMultiple(entity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun count2(): Int {
    val _sql: String = "select count(*) from search_history_table;"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // Reads the single count value from column 0 of the first row; the else branch returns 0
          // when the cursor has no row.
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

  /**
   * Placeholders are bound in the SQL's order: type, limit, offset. With limit 30 and offset 30,
   * the result is the 31st to 60th newest entries of that type.
   */
  public override suspend fun selectByType(
    type: Int,
    limit: Int,
    offset: Int,
  ): List<AppWordEntry> {
    val _sql: String = "select * from search_history_table where type = ? order by date desc limit ? offset ?;"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, type.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, offset.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<AppWordEntry>> {
      public override fun call(): List<AppWordEntry> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Positions are looked up by name once, so a missing column throws before any row is
          // read.
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfWord: Int = getColumnIndexOrThrow(_cursor, "word")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _result: MutableList<AppWordEntry> = mutableListOf<AppWordEntry>()
          while (_cursor.moveToNext()) {
            val _item: AppWordEntry
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            val _tmpWord: String
            _tmpWord = _cursor.getString(_cursorIndexOfWord)
            val _tmpType: Int
            _tmpType = _cursor.getInt(_cursorIndexOfType)
            // Each row is rebuilt in the constructor order date, word, type.
            _item = AppWordEntry(_tmpDate,_tmpWord,_tmpType)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed and the query released even if reading a row throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns an oldest-first page; deleteFirst calls it with limit 1 and offset 0 to fetch the
   * entry with the smallest date, and rows tied on date come back in an order SQLite does not fix.
   */
  public override suspend fun selectOldest(limit: Int, offset: Int): List<AppWordEntry> {
    val _sql: String = "select * from search_history_table order by date asc limit ? offset ?;"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, offset.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<AppWordEntry>> {
      public override fun call(): List<AppWordEntry> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfWord: Int = getColumnIndexOrThrow(_cursor, "word")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _result: MutableList<AppWordEntry> = mutableListOf<AppWordEntry>()
          while (_cursor.moveToNext()) {
            val _item: AppWordEntry
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            val _tmpWord: String
            _tmpWord = _cursor.getString(_cursorIndexOfWord)
            val _tmpType: Int
            _tmpType = _cursor.getInt(_cursorIndexOfType)
            _item = AppWordEntry(_tmpDate,_tmpWord,_tmpType)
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
}
