/*
 * Writes a BookAlgorithm back to its book_algorithm row for Room's update adapter base.
 * createQuery gives an UPDATE with seventeen SET placeholders plus one in the WHERE clause, and
 * bind fills those eighteen slots from the entity in the same order. The base class compiles the
 * query and calls bind for each entity it is handed.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.cmmon.entity.BookAlgorithm;

@SuppressWarnings("unchecked")
public final class BookAlgorithmUpdateAdapter extends EntityDeletionOrUpdateAdapter<BookAlgorithm> {
  public BookAlgorithmUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // OR ABORT makes a constraint failure undo only this statement's changes and raise an error; a
    // WHERE that matches no row updates nothing and is not an error.
    return "UPDATE OR ABORT `book_algorithm` SET `id` = ?,`reviewTimes` = ?,`intervalBeforeReview_1` = ?,`intervalBeforeReview_2` = ?,`intervalBeforeReview_3` = ?,`intervalBeforeReview_4` = ?,`intervalBeforeReview_5` = ?,`isRecollectInLearn` = ?,`isSelectChineseInLearn` = ?,`isSelectWordInLearn` = ?,`isSpellInLearn` = ?,`isSelectByVoiceInLearn` = ?,`isRecollectInReview` = ?,`isSelectChineseInReview` = ?,`isSelectWordInReview` = ?,`isSpellInReview` = ?,`isSelectByVoiceInReview` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement,
      @NonNull BookAlgorithm value) {
    statement.bindLong(1, value.id);
    statement.bindLong(2, value.reviewTimes);
    statement.bindLong(3, value.intervalBeforeReview1);
    statement.bindLong(4, value.intervalBeforeReview2);
    statement.bindLong(5, value.intervalBeforeReview3);
    statement.bindLong(6, value.intervalBeforeReview4);
    statement.bindLong(7, value.intervalBeforeReview5);
    // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; slots 8 to
    // 17 all follow this pattern.
    final int _tmp = value.isRecollectInLearn ? 1 : 0;
    statement.bindLong(8, _tmp);
    final int _tmp_1 = value.isSelectChineseInLearn ? 1 : 0;
    statement.bindLong(9, _tmp_1);
    final int _tmp_2 = value.isSelectWordInLearn ? 1 : 0;
    statement.bindLong(10, _tmp_2);
    final int _tmp_3 = value.isSpellInLearn ? 1 : 0;
    statement.bindLong(11, _tmp_3);
    final int _tmp_4 = value.isSelectByVoiceInLearn ? 1 : 0;
    statement.bindLong(12, _tmp_4);
    final int _tmp_5 = value.isRecollectInReview ? 1 : 0;
    statement.bindLong(13, _tmp_5);
    final int _tmp_6 = value.isSelectChineseInReview ? 1 : 0;
    statement.bindLong(14, _tmp_6);
    final int _tmp_7 = value.isSelectWordInReview ? 1 : 0;
    statement.bindLong(15, _tmp_7);
    final int _tmp_8 = value.isSpellInReview ? 1 : 0;
    statement.bindLong(16, _tmp_8);
    final int _tmp_9 = value.isSelectByVoiceInReview ? 1 : 0;
    statement.bindLong(17, _tmp_9);
    // The id is bound twice, as the new value in slot 1 and as the row key in slot 18, so the key
    // itself never changes.
    statement.bindLong(18, value.id);
  }
}
