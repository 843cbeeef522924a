/*
 * Runs a prepared Room query on the search-history DAO's database and returns the int in the first
 * column of the first row. The cursor is closed and the query released afterward.
 */
package com.quasalor.db.app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIntQuery implements Callable {
    public final SearchHistoryDao_Impl dao;
    public final RoomSQLiteQuery query;

    public FirstIntQuery(SearchHistoryDao_Impl searchHistoryDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = searchHistoryDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        Cursor queryCursor = DBUtil.query(this.dao.db, this.query, false, null);
        try {
            Integer num;
            // An empty result yields 0, so callers cannot tell an empty result from a stored value
            // of 0. Rows after the first and columns after index 0 are ignored.
            if (queryCursor.moveToFirst()) {
                num = Integer.valueOf(queryCursor.getInt(0));
            } else {
                num = Integer.valueOf(0);
            }
            return num;
        } finally {
            queryCursor.close();
            this.query.release();
        }
    }
}
