/*
 * Supplies a shared, reusable statement that removes every row of clean_up_record_table; callers
 * acquire it, execute it and then release it.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CleanUpRecordDeleteAllStatement extends SharedSQLiteStatement {
  public CleanUpRecordDeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "delete from clean_up_record_table;";
    return _query;
  }
}
