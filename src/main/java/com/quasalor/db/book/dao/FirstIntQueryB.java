/*
 * Runs a prepared Room query on WordDaoImpl's database and returns the first column of the first
 * row as an Integer, falling back to 0 for an empty result.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIntQueryB implements Callable<Integer> {
    public final RoomSQLiteQuery query;
    public final WordDaoImpl dao;

    public FirstIntQueryB(WordDaoImpl wordDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = wordDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public Integer call() throws Exception {
        Integer valueOf;
        // The false and null arguments ask for no cursor copy and no cancellation signal.
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            if (query.moveToFirst()) {
                valueOf = Integer.valueOf(query.getInt(0));
            } else {
                valueOf = 0;
            }
            return valueOf;
        } finally {
            query.close();
            // The query goes back to Room's pool here, so this task must not be called again.
            this.query.release();
        }
    }
}
