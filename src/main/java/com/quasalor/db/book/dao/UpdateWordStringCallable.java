/*
 * Runs the DAO's __preparedStmtOfUpdateWordString statement for one word id inside a transaction,
 * then returns the statement to the DAO.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class UpdateWordStringCallable implements Callable<Unit> {
  public final TodayTaskDao_Impl dao;

  public final String wordId;

  public UpdateWordStringCallable(TodayTaskDao_Impl dao, String wordId) {
    this.dao = dao;
    this.wordId = wordId;
  }

  @Override
  @NonNull
  public final Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfUpdateWordString.acquire();
    // Statement slots start at 1; only that slot is bound, with the wordId passed to the
    // constructor.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, wordId);
    final RoomDatabase __db = this.dao.__db;
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Skipped when the update throws, so endTransaction then rolls back.
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    } finally {
      this.dao.__preparedStmtOfUpdateWordString.release(_stmt);
    }
  }
}
