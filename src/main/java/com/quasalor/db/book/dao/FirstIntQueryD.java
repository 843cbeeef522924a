/*
 * Executes a prepared Room query on LearningDataDaoImpl's database and returns the first column of
 * the first row as an Integer, with 0 when the result is empty.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIntQueryD implements Callable<Integer> {
    public final RoomSQLiteQuery query;
    public final LearningDataDaoImpl dao;

    public FirstIntQueryD(LearningDataDaoImpl learningDataDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = learningDataDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public Integer call() throws Exception {
        Integer valueOf;
        Cursor query = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // moveToFirst is false only for an empty result; a first row holding 12 returns 12.
            if (query.moveToFirst()) {
                valueOf = Integer.valueOf(query.getInt(0));
            } else {
                valueOf = 0;
            }
            return valueOf;
        } finally {
            query.close();
            // The cursor is closed before the query is released, and both happen even if reading
            // throws.
            this.query.release();
        }
    }
}
