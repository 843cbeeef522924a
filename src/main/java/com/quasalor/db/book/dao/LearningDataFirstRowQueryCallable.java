/*
 * Runs a prepared query and turns its first row, if any, into a LearningData, returning null when
 * the query yields no rows. Column positions are looked up by name before reading, and each value
 * is pulled with the getter for its type, with nullable date columns checked first. The cursor and
 * query are released in a finally, so they are freed on every path.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import com.quasalor.db.cmmon.entity.LearningData;

@SuppressWarnings("unchecked")
public final class LearningDataFirstRowQueryCallable implements Callable<LearningData> {
  /**
   * The DAO is used only for its database handle.
   */
  public final LearningDataDaoImpl dao;

  /**
   * Already bound by the caller; call releases it, so one instance serves a single call.
   */
  public final RoomSQLiteQuery query;

  public LearningDataFirstRowQueryCallable(LearningDataDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @Nullable
  public final LearningData call() throws Exception {
    // No copy of the cursor is made and no cancellation signal is passed; the cursor is read
    // directly on the calling thread.
    final Cursor cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the query's result lacks that column, so a
      // SELECT that omits any of these sixteen columns fails here before a row is read.
      final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(cursor, "wordId");
      final int cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(cursor, "list");
      final int cursorIndexOfReviewTimes = CursorUtil.getColumnIndexOrThrow(cursor, "reviewTimes");
      final int cursorIndexOfLearnDate = CursorUtil.getColumnIndexOrThrow(cursor, "learnDate");
      final int cursorIndexOfLearnWrong = CursorUtil.getColumnIndexOrThrow(cursor, "learnWrong");
      final int cursorIndexOfReviewDate1 = CursorUtil.getColumnIndexOrThrow(cursor, "reviewDate1");
      final int cursorIndexOfReviewWrong1 = CursorUtil.getColumnIndexOrThrow(cursor, "reviewWrong1");
      final int cursorIndexOfReviewDate2 = CursorUtil.getColumnIndexOrThrow(cursor, "reviewDate2");
      final int cursorIndexOfReviewWrong2 = CursorUtil.getColumnIndexOrThrow(cursor, "reviewWrong2");
      final int cursorIndexOfReviewDate3 = CursorUtil.getColumnIndexOrThrow(cursor, "reviewDate3");
      final int cursorIndexOfReviewWrong3 = CursorUtil.getColumnIndexOrThrow(cursor, "reviewWrong3");
      final int cursorIndexOfReviewDate4 = CursorUtil.getColumnIndexOrThrow(cursor, "reviewDate4");
      final int cursorIndexOfReviewWrong4 = CursorUtil.getColumnIndexOrThrow(cursor, "reviewWrong4");
      final int cursorIndexOfReviewDate5 = CursorUtil.getColumnIndexOrThrow(cursor, "reviewDate5");
      final int cursorIndexOfReviewWrong5 = CursorUtil.getColumnIndexOrThrow(cursor, "reviewWrong5");
      final LearningData _result;
      // Only the first row is mapped; any further rows are ignored, and an empty result falls
      // through to null.
      if(cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = cursor.getLong(cursorIndexOfId);
        final String _tmpWordId;
        _tmpWordId = cursor.getString(cursorIndexOfWordId);
        final int _tmpList;
        _tmpList = cursor.getInt(cursorIndexOfList);
        final int _tmpReviewTimes;
        _tmpReviewTimes = cursor.getInt(cursorIndexOfReviewTimes);
        final String _tmpLearnDate;
        // The learnDate and reviewDate columns may hold NULL, so each is tested with isNull before
        // reading; the integer and id columns are read without a check.
        if (cursor.isNull(cursorIndexOfLearnDate)) {
          _tmpLearnDate = null;
        } else {
          _tmpLearnDate = cursor.getString(cursorIndexOfLearnDate);
        }
        final int _tmpLearnWrong;
        _tmpLearnWrong = cursor.getInt(cursorIndexOfLearnWrong);
        final String _tmpReviewDate1;
        if (cursor.isNull(cursorIndexOfReviewDate1)) {
          _tmpReviewDate1 = null;
        } else {
          _tmpReviewDate1 = cursor.getString(cursorIndexOfReviewDate1);
        }
        final int _tmpReviewWrong1;
        _tmpReviewWrong1 = cursor.getInt(cursorIndexOfReviewWrong1);
        final String _tmpReviewDate2;
        if (cursor.isNull(cursorIndexOfReviewDate2)) {
          _tmpReviewDate2 = null;
        } else {
          _tmpReviewDate2 = cursor.getString(cursorIndexOfReviewDate2);
        }
        final int _tmpReviewWrong2;
        _tmpReviewWrong2 = cursor.getInt(cursorIndexOfReviewWrong2);
        final String _tmpReviewDate3;
        if (cursor.isNull(cursorIndexOfReviewDate3)) {
          _tmpReviewDate3 = null;
        } else {
          _tmpReviewDate3 = cursor.getString(cursorIndexOfReviewDate3);
        }
        final int _tmpReviewWrong3;
        _tmpReviewWrong3 = cursor.getInt(cursorIndexOfReviewWrong3);
        final String _tmpReviewDate4;
        if (cursor.isNull(cursorIndexOfReviewDate4)) {
          _tmpReviewDate4 = null;
        } else {
          _tmpReviewDate4 = cursor.getString(cursorIndexOfReviewDate4);
        }
        final int _tmpReviewWrong4;
        _tmpReviewWrong4 = cursor.getInt(cursorIndexOfReviewWrong4);
        final String _tmpReviewDate5;
        if (cursor.isNull(cursorIndexOfReviewDate5)) {
          _tmpReviewDate5 = null;
        } else {
          _tmpReviewDate5 = cursor.getString(cursorIndexOfReviewDate5);
        }
        final int _tmpReviewWrong5;
        _tmpReviewWrong5 = cursor.getInt(cursorIndexOfReviewWrong5);
        // Arguments follow the order the values were read: id, wordId, list, reviewTimes, then
        // learnDate and learnWrong, then five date and wrong-count pairs.
        _result = new LearningData(_tmpId,_tmpWordId,_tmpList,_tmpReviewTimes,_tmpLearnDate,_tmpLearnWrong,_tmpReviewDate1,_tmpReviewWrong1,_tmpReviewDate2,_tmpReviewWrong2,_tmpReviewDate3,_tmpReviewWrong3,_tmpReviewDate4,_tmpReviewWrong4,_tmpReviewDate5,_tmpReviewWrong5);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, and then release returns the RoomSQLiteQuery to Room's shared
      // pool; after this the query must not be bound or run again.
      cursor.close();
      query.release();
    }
  }
}
