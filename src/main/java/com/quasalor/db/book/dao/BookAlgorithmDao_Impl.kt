/*
 * Room-backed reads and writes for the BookAlgorithm entity, all run through
 * CoroutinesRoom.execute on the shared __db. Each write wraps one adapter call in a
 * begin/setSuccessful/end transaction, so a thrown exception leaves the row unchanged. findFirst
 * runs outside a transaction with a cancellation signal, so a cancelled coroutine can abort the
 * query. insertBook and getOrDefault only forward to the bodies that BookAlgorithmDao itself
 * supplies.
 */
package com.quasalor.db.book.dao

import androidx.room.util.createCancellationSignal
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.quasalor.db.book.BookDataBase_Impl
import com.quasalor.db.cmmon.entity.BookAlgorithm
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class BookAlgorithmDao_Impl(
  @JvmField public val __db: BookDataBase_Impl,
) : BookAlgorithmDao {
  public val __insertAdapterOfBookAlgorithm: BookAlgorithmInsertionAdapter

  public val __deleteAdapterOfBookAlgorithm: BookAlgorithmDeleteAdapter

  public val __updateAdapterOfBookAlgorithm: BookAlgorithmUpdateAdapter

  /**
   * Built at construction from __db, like the adapters; deleteAll hands this whole DAO to its
   * callable rather than this field.
   */
  @JvmField public val __preparedStmtOfDeleteBookAlgorithmAll = DeleteBookAlgorithmStatement(__db)

  /**
   * The three adapter vals have no initializers, so they must be assigned here before any method
   * uses them.
   */
  init {
    this.__insertAdapterOfBookAlgorithm = BookAlgorithmInsertionAdapter(__db)
    this.__deleteAdapterOfBookAlgorithm = BookAlgorithmDeleteAdapter(__db)
    this.__updateAdapterOfBookAlgorithm = BookAlgorithmUpdateAdapter(__db)
  }

  public override suspend fun insertBook(book: BookAlgorithm) = super.insertBook(book)

  public override suspend fun deleteAll() {
    // Passing true as the second argument asks Room to run the callable as a write on its
    // transaction executor.
    CoroutinesRoom.execute(__db, true, DeleteBookAlgorithmAllCallable(this))
  }

  public override suspend fun getOrDefault() = super.getOrDefault()

  public override suspend fun delete(book: BookAlgorithm) {
    CoroutinesRoom.execute(__db, true, Callable<Unit> {
      // setTransactionSuccessful is reached only if handle returns normally; on an exception,
      // endTransaction in finally rolls the delete back.
      __db.beginTransaction()
      try {
        __deleteAdapterOfBookAlgorithm.handle(book)
        __db.setTransactionSuccessful()
        Unit
      } finally {
        __db.endTransaction()
      }
    })
  }

  public override suspend fun insert(book: BookAlgorithm) {
    CoroutinesRoom.execute(__db, true, Callable<Unit> {
      __db.beginTransaction()
      try {
        // Same begin/commit/end pattern as delete: the insert is committed only when insert
        // returns without throwing.
        __insertAdapterOfBookAlgorithm.insert(book)
        __db.setTransactionSuccessful()
        Unit
      } finally {
        __db.endTransaction()
      }
    })
  }

  public override suspend fun update(book: BookAlgorithm) {
    CoroutinesRoom.execute(__db, true, Callable<Unit> {
      __db.beginTransaction()
      try {
        // The update commits only if handle succeeds; a failure rolls it back through
        // endTransaction in finally.
        __updateAdapterOfBookAlgorithm.handle(book)
        __db.setTransactionSuccessful()
        Unit
      } finally {
        __db.endTransaction()
      }
    })
  }

  public override suspend fun findFirst(): BookAlgorithm? {
    // limit 1 yields at most one row, and an empty table gives null through the nullable return
    // type.
    val _sql: String = "select * from book_algorithm limit 1;"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means no transaction for this read; the signal lets Room cancel the query when the
    // calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, LearningReviewStateQuery(this, _statement))
  }
}
