/*
 * Runs a SimpleSQLiteQuery and collects every row into a list of LearningData, leaving the per-row
 * mapping to the DAO's mapCursorToData.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.quasalor.db.cmmon.entity.LearningData;

@SuppressWarnings("unchecked")
public final class WordQueryListCallable implements Callable<List<LearningData>> {
  public final LearningDataDaoImpl dao;

  public final SimpleSQLiteQuery query;

  public WordQueryListCallable(LearningDataDaoImpl dao, SimpleSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public final List<LearningData> call() throws Exception {
    final Cursor cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      final List<LearningData> _result = new ArrayList<LearningData>(cursor.getCount());
      // mapCursorToData is called with the cursor already on the current row; an empty result
      // returns an empty list.
      while(cursor.moveToNext()) {
        final LearningData _item;
        _item = dao.mapCursorToData(cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed on every path, including when mapCursorToData throws.
      cursor.close();
    }
  }
}
