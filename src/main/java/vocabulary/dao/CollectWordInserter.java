/*
 * Inserts a collected-word entity as one row, binding its four fields in the same order as the
 * column list in the statement.
 */
package vocabulary.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.CollectWordEntity;

public final class CollectWordInserter extends EntityInsertionAdapter<CollectWordEntity> {
  public CollectWordInserter(RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public final String createQuery() {
    // nullif turns a bound id of 0 into NULL, so an id of 0 is never stored as a literal zero,
    // while an id of 7 is inserted as 7. OR ABORT makes a constraint conflict fail the statement.
    return "INSERT OR ABORT INTO `collect_words` (`id`,`word`,`translations`,`type`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull CollectWordEntity value) {
    statement.bindLong(1, value.getId());
    statement.bindString(2, value.getWord());
    statement.bindString(3, value.getTranslations());
    statement.bindString(4, value.getType());
  }
}
