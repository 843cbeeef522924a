/*
 * Maps a LearningData onto a row of learning_data for Room's insertion adapter: createQuery
 * supplies a sixteen-placeholder INSERT and bind fills each slot from the entity in column order.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.cmmon.entity.LearningData;

@SuppressWarnings("unchecked")
public final class LearningDataInsertAdapter extends EntityInsertionAdapter<LearningData> {
  public LearningDataInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // nullif(?, 0) sends a zero id as NULL, so for an INTEGER PRIMARY KEY column SQLite assigns
    // the next rowid; OR ABORT makes a constraint failure, such as a duplicate key, undo this
    // statement and raise an error.
    return "INSERT OR ABORT INTO `learning_data` (`id`,`wordId`,`list`,`reviewTimes`,`learnDate`,`learnWrong`,`reviewDate1`,`reviewWrong1`,`reviewDate2`,`reviewWrong2`,`reviewDate3`,`reviewWrong3`,`reviewDate4`,`reviewWrong4`,`reviewDate5`,`reviewWrong5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull LearningData value) {
    statement.bindLong(1, value.id);
    // wordId is bound with bindString and no null check, so the entity must carry a non-null
    // wordId.
    statement.bindString(2, value.wordId);
    statement.bindLong(3, value.list);
    statement.bindLong(4, value.reviewTimes);
    // Date slots 5, 7, 9, 11, 13 and 15 accept NULL, so a missing date is bound explicitly with
    // bindNull, since bindString would reject a null.
    if (value.learnDate == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.learnDate);
    }
    statement.bindLong(6, value.learnWrong);
    if (value.reviewDate1 == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.reviewDate1);
    }
    statement.bindLong(8, value.reviewWrong1);
    if (value.reviewDate2 == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, value.reviewDate2);
    }
    statement.bindLong(10, value.reviewWrong2);
    if (value.reviewDate3 == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, value.reviewDate3);
    }
    statement.bindLong(12, value.reviewWrong3);
    if (value.reviewDate4 == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, value.reviewDate4);
    }
    statement.bindLong(14, value.reviewWrong4);
    if (value.reviewDate5 == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, value.reviewDate5);
    }
    statement.bindLong(16, value.reviewWrong5);
  }
}
