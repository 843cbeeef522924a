/*
 * Runs a prepared Room query on LearningDataDaoImpl's database and returns the first column of its
 * first row as an Integer, or 0 when the result has no rows.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIntQuery implements Callable<Integer> {
    public final RoomSQLiteQuery query;
    public final LearningDataDaoImpl dao;

    public FirstIntQuery(LearningDataDaoImpl learningDataDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = learningDataDaoImpl;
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
                // An empty result yields 0 rather than null; a first row holding 5 yields 5.
                valueOf = 0;
            }
            return valueOf;
        } finally {
            query.close();
            // Releasing returns the query to Room's pool, so one instance serves a single call.
            this.query.release();
        }
    }
}
