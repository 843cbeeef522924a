/*
 * Reads at most one BookAlgorithm from the dao's database. The query's columns are first located
 * by name, then the first row is converted field by field, and finally the cursor is closed and
 * the query goes back to Room's pool. The row supplies an id, a review count, five review
 * intervals and ten flag columns; the flags are stored as integers and turned into booleans here.
 * When the query returns no row the result is null.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quasalor.db.book.BookDataBase_Impl;

import com.quasalor.db.cmmon.entity.BookAlgorithm;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LearningReviewStateQuery implements Callable<BookAlgorithm> {
  // This is a pooled RoomSQLiteQuery, and call releases it at the end, so each instance is meant
  // for a single call.
  public final RoomSQLiteQuery query;

  // Only the dao's database field is used here.
  public final BookAlgorithmDao_Impl dao;

  public LearningReviewStateQuery(BookAlgorithmDao_Impl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @Nullable
  public BookAlgorithm call() throws Exception {
    final RoomSQLiteQuery _internalQuery = this.query;
    final BookDataBase_Impl __db = this.dao.__db;
    // The query runs with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      // Columns are found by name, so the SELECT may list them in any order or include extra ones.
      // A missing column throws before any row is read, and the finally block still cleans up.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReviewTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewTimes");
      final int _cursorIndexOfIntervalBeforeReview1 = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalBeforeReview_1");
      final int _cursorIndexOfIntervalBeforeReview2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalBeforeReview_2");
      final int _cursorIndexOfIntervalBeforeReview3 = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalBeforeReview_3");
      final int _cursorIndexOfIntervalBeforeReview4 = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalBeforeReview_4");
      final int _cursorIndexOfIntervalBeforeReview5 = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalBeforeReview_5");
      final int _cursorIndexOfIsRecollectInLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecollectInLearn");
      final int _cursorIndexOfIsSelectChineseInLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectChineseInLearn");
      final int _cursorIndexOfIsSelectWordInLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectWordInLearn");
      final int _cursorIndexOfIsSpellInLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpellInLearn");
      final int _cursorIndexOfIsSelectByVoiceInLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectByVoiceInLearn");
      final int _cursorIndexOfIsRecollectInReview = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecollectInReview");
      final int _cursorIndexOfIsSelectChineseInReview = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectChineseInReview");
      final int _cursorIndexOfIsSelectWordInReview = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectWordInReview");
      final int _cursorIndexOfIsSpellInReview = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpellInReview");
      final int _cursorIndexOfIsSelectByVoiceInReview = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectByVoiceInReview");
      final BookAlgorithm _result;
      // Only the first row counts; any further rows are ignored, and an empty result falls through
      // to null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // id is read as a long, while the review count and the five intervals are read as plain
        // ints.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpReviewTimes;
        _tmpReviewTimes = _cursor.getInt(_cursorIndexOfReviewTimes);
        final int _tmpIntervalBeforeReview1;
        _tmpIntervalBeforeReview1 = _cursor.getInt(_cursorIndexOfIntervalBeforeReview1);
        final int _tmpIntervalBeforeReview2;
        _tmpIntervalBeforeReview2 = _cursor.getInt(_cursorIndexOfIntervalBeforeReview2);
        final int _tmpIntervalBeforeReview3;
        _tmpIntervalBeforeReview3 = _cursor.getInt(_cursorIndexOfIntervalBeforeReview3);
        final int _tmpIntervalBeforeReview4;
        _tmpIntervalBeforeReview4 = _cursor.getInt(_cursorIndexOfIntervalBeforeReview4);
        final int _tmpIntervalBeforeReview5;
        _tmpIntervalBeforeReview5 = _cursor.getInt(_cursorIndexOfIntervalBeforeReview5);
        final boolean _tmpIsRecollectInLearn;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRecollectInLearn);
        // Each flag becomes true for any nonzero stored value. A stored 1 or 2 gives true; 0 gives
        // false.
        _tmpIsRecollectInLearn = _tmp != 0;
        final boolean _tmpIsSelectChineseInLearn;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelectChineseInLearn);
        _tmpIsSelectChineseInLearn = _tmp_1 != 0;
        final boolean _tmpIsSelectWordInLearn;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelectWordInLearn);
        _tmpIsSelectWordInLearn = _tmp_2 != 0;
        final boolean _tmpIsSpellInLearn;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSpellInLearn);
        _tmpIsSpellInLearn = _tmp_3 != 0;
        final boolean _tmpIsSelectByVoiceInLearn;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelectByVoiceInLearn);
        // The five learn flags are read in the order recollect, select Chinese, select word,
        // spell, select by voice, and the five review flags below repeat that order.
        _tmpIsSelectByVoiceInLearn = _tmp_4 != 0;
        final boolean _tmpIsRecollectInReview;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRecollectInReview);
        _tmpIsRecollectInReview = _tmp_5 != 0;
        final boolean _tmpIsSelectChineseInReview;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelectChineseInReview);
        _tmpIsSelectChineseInReview = _tmp_6 != 0;
        final boolean _tmpIsSelectWordInReview;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSelectWordInReview);
        _tmpIsSelectWordInReview = _tmp_7 != 0;
        final boolean _tmpIsSpellInReview;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsSpellInReview);
        _tmpIsSpellInReview = _tmp_8 != 0;
        final boolean _tmpIsSelectByVoiceInReview;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsSelectByVoiceInReview);
        _tmpIsSelectByVoiceInReview = _tmp_9 != 0;
        // The argument order must match the BookAlgorithm constructor: id, reviewTimes, the five
        // intervals, the five learn flags, then the five review flags. Adding or reordering a
        // column means changing both the lookups above and this call.
        _result = new BookAlgorithm(_tmpId,_tmpReviewTimes,_tmpIntervalBeforeReview1,_tmpIntervalBeforeReview2,_tmpIntervalBeforeReview3,_tmpIntervalBeforeReview4,_tmpIntervalBeforeReview5,_tmpIsRecollectInLearn,_tmpIsSelectChineseInLearn,_tmpIsSelectWordInLearn,_tmpIsSpellInLearn,_tmpIsSelectByVoiceInLearn,_tmpIsRecollectInReview,_tmpIsSelectChineseInReview,_tmpIsSelectWordInReview,_tmpIsSpellInReview,_tmpIsSelectByVoiceInReview);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cleanup steps sit in finally, so they run even when a column lookup or read throws.
      // After release the query object belongs to the pool and must not be used again.
      _cursor.close();
      _internalQuery.release();
    }
  }
}
