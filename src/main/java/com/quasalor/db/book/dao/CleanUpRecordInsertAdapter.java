/*
 * Inserts CleanUpRecord rows. The adapter compiles the INSERT once, and for each entity bind fills
 * the two placeholders before the statement runs.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.cmmon.entity.CleanUpRecord;

public final class CleanUpRecordInsertAdapter extends EntityInsertionAdapter<CleanUpRecord> {
  public CleanUpRecordInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "INSERT INTO `clean_up_record_table` (`date`,`stage`) VALUES (?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final CleanUpRecord entity) {
    // Placeholder indexes start at 1 and follow the column order in createQuery: date first, stage
    // second.
    statement.bindString(1, entity.date);
    statement.bindString(2, entity.stage);
  }
}
