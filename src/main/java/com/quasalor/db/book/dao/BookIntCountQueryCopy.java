/*
 * Runs a Room query on the owner's book database and reads the first column of the first row as an
 * Integer.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.quasalor.db.book.BookDataBase_Impl;

import java.util.concurrent.Callable;

public final class BookIntCountQueryCopy implements Callable<Integer> {
    public final WordDaoImpl owner;

    public final RoomSQLiteQuery query;

    public BookIntCountQueryCopy(WordDaoImpl wordDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = wordDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    @NonNull
    public final Integer call() throws Exception {
        BookDataBase_Impl bookDatabase_Impl = this.owner.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor query = DBUtil.query(bookDatabase_Impl, roomSQLiteQuery, false, null);

        try {
            // With no row the result is 0, the same value a stored zero gives; only column 0 of
            // row one is read.
            return query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : 0;
        }   finally {
            query.close();
            // Returning the query to Room's pool means this instance's call() should run only
            // once.
            roomSQLiteQuery.release();
        }
    }
}
