/*
 * Updates a stored CleanUpRecord, matching it by date and setting both date and stage from the
 * same entity.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.cmmon.entity.CleanUpRecord;

public final class CleanUpRecordUpdateAdapter extends EntityDeletionOrUpdateAdapter<CleanUpRecord> {
  public CleanUpRecordUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "UPDATE `clean_up_record_table` SET `date` = ?,`stage` = ? WHERE `date` = ?";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final CleanUpRecord entity) {
    statement.bindString(1, entity.date);
    statement.bindString(2, entity.stage);
    // The WHERE placeholder takes the entity's own date. A row changes only when a record with
    // that date already exists, and the date itself cannot be moved to a new value through this
    // adapter.
    statement.bindString(3, entity.date);
  }
}
