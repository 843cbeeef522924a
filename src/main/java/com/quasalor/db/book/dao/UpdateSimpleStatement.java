/*
 * Supplies the SQL that writes is_simple on word rows matching a word_id, with the flag bound
 * first and the word_id second; SharedSQLiteStatement compiles it once for reuse.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class UpdateSimpleStatement extends SharedSQLiteStatement {
  public UpdateSimpleStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "update word set is_simple = ? where word_id = ?;";
    return _query;
  }
}
