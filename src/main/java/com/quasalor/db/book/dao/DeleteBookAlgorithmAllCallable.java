/*
 * Deletes every book_algorithm row inside one transaction. It borrows the DAO's shared delete
 * statement and hands it back afterwards, returning Unit once the commit is marked.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class DeleteBookAlgorithmAllCallable implements Callable<Unit> {
  public final BookAlgorithmDao_Impl dao;

  public DeleteBookAlgorithmAllCallable(BookAlgorithmDao_Impl dao) {
    this.dao = dao;
  }

  @Override
  @NonNull
  public final Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteBookAlgorithmAll.acquire();
    final RoomDatabase __db = this.dao.__db;
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Reached only if the delete did not throw; otherwise endTransaction rolls the work back.
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The outer finally returns the statement even when the transaction fails, so the shared
      // statement stays reusable.
      dao.__preparedStmtOfDeleteBookAlgorithmAll.release(_stmt);
    }
  }
}
