/*
 * Supplies a shared statement that deletes the learning_data rows whose wordId equals its single
 * parameter; that parameter is bound at index 1 before each run.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LearningDataDeleteByWordIdStatement extends SharedSQLiteStatement {
  public LearningDataDeleteByWordIdStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "delete from learning_data where wordId =?;";
    return _query;
  }
}
