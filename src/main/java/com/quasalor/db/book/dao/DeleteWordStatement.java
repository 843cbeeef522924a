/*
 * Supplies the SQL that deletes every row from the word table; SharedSQLiteStatement compiles it
 * once and lends the compiled statement out through acquire and release.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class DeleteWordStatement extends SharedSQLiteStatement {
  public DeleteWordStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "delete from word;";
    return _query;
  }
}
