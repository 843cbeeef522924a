/*
 * Runs a caller-built query and maps every returned row to LearningData through the dao's
 * mapCursorToData. The results are collected in cursor order.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.quasalor.db.cmmon.entity.LearningData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class LearningDataListQuery implements Callable<List<LearningData>> {
  public final SimpleSQLiteQuery query;

  public final LearningDataDaoImpl dao;

  public LearningDataListQuery(LearningDataDaoImpl dao, SimpleSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @Nullable
  public List<LearningData> call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.__db, this.query, false, null);
    try {
      // The list is sized from the row count up front. It stays empty, not null, when no row
      // matches.
      final List<LearningData> _result = new ArrayList<LearningData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LearningData _item;
        _item = dao.mapCursorToData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed; the SimpleSQLiteQuery holds no pooled resource, so this
      // callable can run again.
      _cursor.close();
    }
  }
}
