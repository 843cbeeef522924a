/*
 * Runs a caller-built query on the dao's database and returns the first column of the first row as
 * an Integer. Any other columns and rows are ignored.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class IntegerQuery implements Callable<Integer> {
  public final SimpleSQLiteQuery query;

  public final LearningDataDaoImpl dao;

  public IntegerQuery(LearningDataDaoImpl dao, SimpleSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @Nullable
  public Integer call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.__db, this.query, false, null);
    try {
      final Integer _result;
      // An empty result gives null, not zero.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // Checking isNull first keeps a NULL value as null instead of reading it as an int. A row
        // holding 7 yields 7.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
