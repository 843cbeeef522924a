/*
 * Writes a whole LearningData back to learning_data, finding the row by id. bind fills the
 * seventeen placeholders of the UPDATE in column order, and the adapter runs the statement once
 * per entity it is given.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.cmmon.entity.LearningData;

public final class LearningDataUpdateAdapter extends EntityDeletionOrUpdateAdapter<LearningData> {
  public LearningDataUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final LearningData entity) {
    // The first sixteen indexes are the SET values in createQuery order. Index 17 repeats the id
    // for the WHERE clause, so the row keeps the id it was matched by.
    statement.bindLong(1, entity.id);
    statement.bindString(2, entity.wordId);
    statement.bindLong(3, entity.list);
    statement.bindLong(4, entity.reviewTimes);
    // learnDate and the five review dates are nullable text, so a null field is bound as SQL NULL
    // explicitly. The wrong-answer counts beside them are always bound as longs.
    if (entity.learnDate == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.learnDate);
    }
    statement.bindLong(6, entity.learnWrong);
    if (entity.reviewDate1 == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.reviewDate1);
    }
    statement.bindLong(8, entity.reviewWrong1);
    if (entity.reviewDate2 == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.reviewDate2);
    }
    statement.bindLong(10, entity.reviewWrong2);
    if (entity.reviewDate3 == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.reviewDate3);
    }
    statement.bindLong(12, entity.reviewWrong3);
    if (entity.reviewDate4 == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.reviewDate4);
    }
    statement.bindLong(14, entity.reviewWrong4);
    if (entity.reviewDate5 == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.reviewDate5);
    }
    statement.bindLong(16, entity.reviewWrong5);
    statement.bindLong(17, entity.id);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR ABORT makes a constraint violation cancel only this statement, leaving earlier changes in
    // the surrounding transaction in place.
    return "UPDATE OR ABORT `learning_data` SET `id` = ?,`wordId` = ?,`list` = ?,`reviewTimes` = ?,`learnDate` = ?,`learnWrong` = ?,`reviewDate1` = ?,`reviewWrong1` = ?,`reviewDate2` = ?,`reviewWrong2` = ?,`reviewDate3` = ?,`reviewWrong3` = ?,`reviewDate4` = ?,`reviewWrong4` = ?,`reviewDate5` = ?,`reviewWrong5` = ? WHERE `id` = ?";
  }
}
