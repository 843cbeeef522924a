/*
 * Runs a prepared Room query on LearningDataDaoImpl's database and returns the first row's first
 * column as an Integer, or 0 when no row comes back.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIntQueryC implements Callable<Integer> {
    public final RoomSQLiteQuery query;
    public final LearningDataDaoImpl dao;

    public FirstIntQueryC(LearningDataDaoImpl learningDataDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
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
                // No rows gives 0, so a count of zero and an empty result look the same to the
                // caller.
                valueOf = 0;
            }
            return valueOf;
        } finally {
            query.close();
            // Release returns the query to Room's pool; the instance cannot be reused afterwards.
            this.query.release();
        }
    }
}
