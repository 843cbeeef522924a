/*
 * Runs a Room query on the book database and returns the first row's first column as an Integer.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.quasalor.db.book.BookDataBase_Impl;

import java.util.concurrent.Callable;

public final class BookIntCountQuery implements Callable<Integer> {
    public final LearningDataDaoImpl owner;

    public final RoomSQLiteQuery query;

    public BookIntCountQuery(LearningDataDaoImpl learningDataDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = learningDataDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    @NonNull
    public final Integer call() throws Exception {
        BookDataBase_Impl bookDatabase_Impl = this.owner.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor query = DBUtil.query(bookDatabase_Impl, roomSQLiteQuery, false, null);

        try {
            // An empty result yields 0, indistinguishable from a stored 0; extra rows and columns
            // are ignored.
            return query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : 0;
        }   finally {
            query.close();
            // The cursor is closed before the query returns to Room's pool, and both happen even
            // if reading throws.
            roomSQLiteQuery.release();
        }
    }
}
