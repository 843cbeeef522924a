/*
 * Deletes one simple-word row by its id. Room prepares the statement from createQuery and calls
 * bind for each entity, so a row is matched on id alone.
 */
package vocabulary.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.SimpleWordEntity;

public final class SimpleWordDeleter extends EntityDeletionOrUpdateAdapter<SimpleWordEntity> {
  public SimpleWordDeleter(RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public final String createQuery() {
    return "DELETE FROM `simple_words` WHERE `id` = ?";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull SimpleWordEntity value) {
    // Placeholder indexes are 1-based; word, translations and type have no effect on which row is
    // deleted.
    statement.bindLong(1, value.getId());
  }
}
