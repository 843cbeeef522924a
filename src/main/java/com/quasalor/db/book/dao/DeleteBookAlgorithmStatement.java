/*
 * Supplies the SQL that removes every row of book_algorithm; as a SharedSQLiteStatement it is
 * compiled once and reused through acquire and release.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class DeleteBookAlgorithmStatement extends SharedSQLiteStatement {
  public DeleteBookAlgorithmStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "delete from book_algorithm;";
    return _query;
  }
}
