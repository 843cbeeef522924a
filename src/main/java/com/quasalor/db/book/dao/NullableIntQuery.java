/*
 * Runs a prepared Room query on LearningDataDaoImpl's database and returns the first column of the
 * first row, or null when there is no row or that column holds SQL NULL.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class NullableIntQuery implements Callable<Integer> {
    public final RoomSQLiteQuery query;
    public final LearningDataDaoImpl dao;

    public NullableIntQuery(LearningDataDaoImpl learningDataDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = learningDataDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @Nullable
    public Integer call() throws Exception {
        Integer num;
        Cursor query = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // The isNull check keeps a NULL column from being read as a number; a row with 3 gives
            // 3, while an empty result or a NULL gives null.
            if (query.moveToFirst() && !query.isNull(0)) {
                num = Integer.valueOf(query.getInt(0));
            } else {
                num = null;
            }
            return num;
        } finally {
            query.close();
            this.query.release();
        }
    }
}
