/*
 * Runs the statement held in the DAO's __preparedStmtOfDeleteWordAll field inside one transaction,
 * returning Unit once the commit is marked.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class DeleteWordAllCallable implements Callable<Unit> {
  public final TodayTaskDao_Impl dao;

  public DeleteWordAllCallable(TodayTaskDao_Impl dao) {
    this.dao = dao;
  }

  @Override
  @NonNull
  public final Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteWordAll.acquire();
    final RoomDatabase __db = this.dao.__db;
    try {
      __db.beginTransaction();
      try {
        // If this throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in the outer finally hands the statement back even when beginTransaction or the
      // delete fails.
      dao.__preparedStmtOfDeleteWordAll.release(_stmt);
    }
  }
}
