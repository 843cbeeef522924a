/*
 * Runs a prepared Room query on SummaryDaoImpl's database and returns the first column of its
 * first row as an Integer, or 0 when the result holds no rows.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIntQueryE implements Callable<Integer> {
    public final RoomSQLiteQuery query;
    public final SummaryDaoImpl dao;

    public FirstIntQueryE(SummaryDaoImpl summaryDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = summaryDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public Integer call() throws Exception {
        Integer valueOf;
        Cursor query = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            if (query.moveToFirst()) {
                valueOf = Integer.valueOf(query.getInt(0));
            } else {
                // An empty result maps to 0, never to null, so the caller needs no null check.
                valueOf = 0;
            }
            return valueOf;
        } finally {
            query.close();
            // Handing the query back to Room's pool means each instance answers one call only.
            this.query.release();
        }
    }
}
