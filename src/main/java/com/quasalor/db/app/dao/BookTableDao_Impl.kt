/*
 * Implements the book_table DAO on top of Room's runtime helpers. Writes go through adapters or a
 * shared statement that bind a BookTable's fields to numbered placeholders, each inside an
 * explicit transaction run by CoroutinesRoom.execute on Room's executor. Reads bind their
 * arguments into a pooled RoomSQLiteQuery, then on the executor walk a cursor, look up column
 * positions by name and rebuild BookTable objects, turning the stored download_info and book_type
 * strings back through __converters. Every cursor and pooled statement is closed or released in a
 * finally block, so it is given back even when a step throws.
 */
package com.quasalor.db.app.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.quasalor.db.app.AppDataBase_Impl
import com.quasalor.db.app.tables.BookTable

import java.util.concurrent.Callable

class BookTableDao_Impl(db: AppDataBase_Impl) : BookTableDao {
  private val __db: AppDataBase_Impl

  /**
   * Built once per DAO and reused; insert on an array binds and executes the insert statement for
   * each element in turn.
   */
  private val __insertionAdapterOfBookTable: EntityInsertionAdapter<BookTable>

  private val __deletionAdapterOfBookTable: EntityDeletionOrUpdateAdapter<BookTable>

  private val __updateAdapterOfBookTable: EntityDeletionOrUpdateAdapter<BookTable>

  /**
   * Holds one compiled delete statement that deleteById borrows with acquire and hands back with
   * release, so two calls at once do not bind into the same statement.
   */
  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  /**
   * A single converter instance shared by the write adapters and the three readers, so both
   * directions of the download_info and book_type mapping go through the same object.
   */
  private val __converters: BookTypeConvert = BookTypeConvert()

  init {
    this.__db = db
    this.__insertionAdapterOfBookTable = object : EntityInsertionAdapter<BookTable>(__db) {
      // OR ABORT makes a constraint violation throw; the earlier rows of the same batch are then
      // undone because insertAll ends its transaction without marking it successful.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `book_table` (`id`,`name`,`cover_url`,`download_info`,`book_type`,`href`,`status`,`progress`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers are 1-based and follow the column list in createQuery; status and
      // progress are widened to Long because SQLite integers are bound as long values.
      protected override fun bind(statement: SupportSQLiteStatement, entity: BookTable) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.name)
        statement.bindString(3, entity.coverUrl)
        // download_info is stored as the string from downloadInfoToJson and book_type as the
        // string from bookTypeToString; the readers reverse these with jsonToDownloadInfo and
        // bookTypeFromString.
        val _tmp: String = __converters.downloadInfoToJson(entity.downloadInfo)
        statement.bindString(4, _tmp)
        val _tmp_1: String = __converters.bookTypeToString(entity.bookType)
        statement.bindString(5, _tmp_1)
        statement.bindString(6, entity.href)
        statement.bindLong(7, entity.status.toLong())
        statement.bindLong(8, entity.progress.toLong())
        statement.bindLong(9, entity.updateTime)
      }
    }
    // Deletes by id alone; no other field of the entity is bound.
    this.__deletionAdapterOfBookTable = object : EntityDeletionOrUpdateAdapter<BookTable>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `book_table` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BookTable) {
        statement.bindString(1, entity.id)
      }
    }
    this.__updateAdapterOfBookTable = object : EntityDeletionOrUpdateAdapter<BookTable>(__db) {
      // Rewrites every column, including id, of the row whose id equals the entity's id; since
      // that same id is written back, the key stays unchanged, and an entity with no matching row
      // changes nothing and raises no error.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `book_table` SET `id` = ?,`name` = ?,`cover_url` = ?,`download_info` = ?,`book_type` = ?,`href` = ?,`status` = ?,`progress` = ?,`update_time` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BookTable) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.name)
        statement.bindString(3, entity.coverUrl)
        val _tmp: String = __converters.downloadInfoToJson(entity.downloadInfo)
        statement.bindString(4, _tmp)
        val _tmp_1: String = __converters.bookTypeToString(entity.bookType)
        statement.bindString(5, _tmp_1)
        statement.bindString(6, entity.href)
        statement.bindLong(7, entity.status.toLong())
        statement.bindLong(8, entity.progress.toLong())
        statement.bindLong(9, entity.updateTime)
        // The tenth placeholder feeds the WHERE clause, so the row is chosen by the same id that
        // is bound at position 1.
        statement.bindString(10, entity.id)
      }
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "delete from book_table where id=?;"
    }
  }

  /**
   * With true, CoroutinesRoom.execute runs the callable on Room's transaction executor; the
   * explicit transaction makes the batch all or nothing, so if three books are passed and the
   * second fails a constraint, the first insert is rolled back too.
   */
  public override suspend fun insertAll(vararg bookTables: BookTable) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfBookTable.insert(bookTables)
          // Reached only when every insert succeeded; if an insert throws, endTransaction in
          // finally runs without this mark and rolls the transaction back.
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun update(bookTable: BookTable) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // handle binds the one entity and runs the UPDATE once, inside the same transaction
          // pattern that insertAll uses.
          __updateAdapterOfBookTable.handle(bookTable)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun deleteById(id: String) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The statement is acquired before the try, so the outer finally only releases a statement
        // that was actually obtained.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, id)
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          // Released even when the delete throws; otherwise the shared statement would stay marked
          // in use and later calls would have to compile a fresh one.
          __preparedStmtOfDeleteById.release(_stmt)
        }
      }
    })
  }

  /**
   * Binds status on the calling coroutine, then runs the query on Room's executor (false means no
   * transaction) with a cancellation signal, so cancelling the coroutine can cancel the query; a
   * status that matches no row gives an empty list.
   */
  public override suspend fun selectByStatus(status: Int): List<BookTable> {
    val _sql: String = "select * from book_table where status=? order by update_time desc;"
    // The second argument is the number of placeholders in _sql, here one, which is filled at
    // index 1.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, status.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<BookTable>> {
      public override fun call(): List<BookTable> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are resolved once by name before the loop, so a missing column throws
          // here rather than on each row.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "cover_url")
          val _cursorIndexOfDownloadInfo: Int = getColumnIndexOrThrow(_cursor, "download_info")
          val _cursorIndexOfBookType: Int = getColumnIndexOrThrow(_cursor, "book_type")
          val _cursorIndexOfHref: Int = getColumnIndexOrThrow(_cursor, "href")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
          val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_cursor, "update_time")
          val _result: MutableList<BookTable> = mutableListOf<BookTable>()
          // Each row becomes one BookTable in cursor order, which the SQL sorts by update_time
          // descending; for example, rows stored with update_time 300, 100 and 200 come out as
          // 300, 200, 100.
          while (_cursor.moveToNext()) {
            val _item: BookTable
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCoverUrl: String
            _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
            val _tmpDownloadInfo: DownloadInfo
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfDownloadInfo)
            _tmpDownloadInfo = __converters.jsonToDownloadInfo(_tmp)
            val _tmpBookType: Int
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfBookType)
            _tmpBookType = __converters.bookTypeFromString(_tmp_1)
            val _tmpHref: String
            _tmpHref = _cursor.getString(_cursorIndexOfHref)
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpProgress: Int
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress)
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
            _item =
                BookTable(_tmpId,_tmpName,_tmpCoverUrl,_tmpDownloadInfo,_tmpBookType,_tmpHref,_tmpStatus,_tmpProgress,_tmpUpdateTime)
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

  /**
   * Uses the same row mapping as selectByStatus but has no filter, so it returns the whole table.
   */
  public override suspend fun selectAll(): List<BookTable> {
    val _sql: String = "select * from book_table order by update_time desc;"
    // There are zero placeholders, so nothing is bound before execution.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<BookTable>> {
      public override fun call(): List<BookTable> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "cover_url")
          val _cursorIndexOfDownloadInfo: Int = getColumnIndexOrThrow(_cursor, "download_info")
          val _cursorIndexOfBookType: Int = getColumnIndexOrThrow(_cursor, "book_type")
          val _cursorIndexOfHref: Int = getColumnIndexOrThrow(_cursor, "href")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
          val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_cursor, "update_time")
          val _result: MutableList<BookTable> = mutableListOf<BookTable>()
          while (_cursor.moveToNext()) {
            val _item: BookTable
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCoverUrl: String
            _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
            val _tmpDownloadInfo: DownloadInfo
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfDownloadInfo)
            _tmpDownloadInfo = __converters.jsonToDownloadInfo(_tmp)
            val _tmpBookType: Int
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfBookType)
            _tmpBookType = __converters.bookTypeFromString(_tmp_1)
            val _tmpHref: String
            _tmpHref = _cursor.getString(_cursorIndexOfHref)
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpProgress: Int
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress)
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
            _item =
                BookTable(_tmpId,_tmpName,_tmpCoverUrl,_tmpDownloadInfo,_tmpBookType,_tmpHref,_tmpStatus,_tmpProgress,_tmpUpdateTime)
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

  /**
   * Returns the row with this id, built the same way as in the list readers, or null when no row
   * matches.
   */
  public override suspend fun selectById(id: String): BookTable? {
    val _sql: String = "select * from book_table where id=?;"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<BookTable?> {
      public override fun call(): BookTable? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "cover_url")
          val _cursorIndexOfDownloadInfo: Int = getColumnIndexOrThrow(_cursor, "download_info")
          val _cursorIndexOfBookType: Int = getColumnIndexOrThrow(_cursor, "book_type")
          val _cursorIndexOfHref: Int = getColumnIndexOrThrow(_cursor, "href")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
          val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_cursor, "update_time")
          val _result: BookTable?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCoverUrl: String
            _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
            val _tmpDownloadInfo: DownloadInfo
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfDownloadInfo)
            _tmpDownloadInfo = __converters.jsonToDownloadInfo(_tmp)
            val _tmpBookType: Int
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfBookType)
            _tmpBookType = __converters.bookTypeFromString(_tmp_1)
            val _tmpHref: String
            _tmpHref = _cursor.getString(_cursorIndexOfHref)
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpProgress: Int
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress)
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
            _result =
                BookTable(_tmpId,_tmpName,_tmpCoverUrl,_tmpDownloadInfo,_tmpBookType,_tmpHref,_tmpStatus,_tmpProgress,_tmpUpdateTime)
          } else {
            _result = null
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
