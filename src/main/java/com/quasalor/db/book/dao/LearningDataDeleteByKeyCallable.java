/*
 * Deletes learning data by a key through the dao's shared prepared statement. The delete runs
 * inside its own transaction, and the call returns Unit.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class LearningDataDeleteByKeyCallable implements Callable<Unit> {
  public final String key;

  public final LearningDataDaoImpl dao;

  public LearningDataDeleteByKeyCallable(LearningDataDaoImpl dao, String key) {
    this.dao = dao;
    this.key = key;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    final RoomDatabase __db = dao.__db;
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteByKey.acquire();
    int _argIndex = 1;
    // The key is bound before the transaction opens. The outer finally still releases the
    // statement if beginning the transaction throws.
    _stmt.bindString(_argIndex, key);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        // The transaction commits only when setTransactionSuccessful was reached, so an exception
        // from the delete rolls it back.
        __db.endTransaction();
      }
    } finally {
      dao.__preparedStmtOfDeleteByKey.release(_stmt);
    }
  }
}
