/*
 * Supplies a shared, reusable statement that deletes every row of learning_data; it has no
 * parameters to bind before it runs.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LearningDataDeleteAllStatement extends SharedSQLiteStatement {
  public LearningDataDeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "delete from learning_data;";
    return _query;
  }
}
