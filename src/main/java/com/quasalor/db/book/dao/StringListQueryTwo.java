/*
 * Runs a pooled query on the dao's database and returns column 0 of every row as a list of Strings
 * in cursor order. The list is empty for an empty result. The query is released when the call
 * finishes.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.quasalor.db.book.BookDataBase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class StringListQueryTwo implements Callable<List<String>> {
  /**
   * call releases this query back to Room's pool, so one instance serves a single call.
   */
  public final RoomSQLiteQuery query;

  public final WordDaoImpl2 dao;

  public StringListQueryTwo(WordDaoImpl2 dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public List<String> call() throws Exception {
    final RoomSQLiteQuery _internalQuery = this.query;
    final BookDataBase_Impl __db = this.dao.__db;
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Only column 0 is read; any further selected columns are ignored.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _internalQuery.release();
    }
  }
}
