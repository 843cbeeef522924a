package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.quasalor.db.cmmon.entity.LearningData;

import java.util.concurrent.Callable;

/**
 * Returns the first matching LearningData, or null when there is none. Row mapping is shared with
 * the list query through mapCursorToData.
 */
@SuppressWarnings("unchecked")
public final class LearningDataSingleQuery implements Callable<LearningData> {
  public final SimpleSQLiteQuery query;

  public final LearningDataDaoImpl dao;

  public LearningDataSingleQuery(LearningDataDaoImpl dao, SimpleSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @Nullable
  public LearningData call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.__db, this.query, false, null);
    try {
      final LearningData _result;
      if (_cursor.moveToFirst()) {
        _result = dao.mapCursorToData(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed on every path, including when mapping throws.
      _cursor.close();
    }
  }
}
