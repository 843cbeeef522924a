/*
 * Runs a Room query on the book database and reads its first column as a Boolean.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.quasalor.db.book.BookDataBase_Impl;

import java.util.concurrent.Callable;

public final class BookBooleanQuery implements Callable<Boolean> {
    public final HelperDaoImpl owner;

    public final RoomSQLiteQuery query;

    public BookBooleanQuery(HelperDaoImpl helperDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = helperDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    @NonNull
    public final Boolean call() throws Exception {
        BookDataBase_Impl bookDatabase_Impl = this.owner.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor query = DBUtil.query(bookDatabase_Impl, roomSQLiteQuery, false, null);

        try {
            // Non-zero maps to true and 0 to false, e.g. a stored 1 gives TRUE; an empty result
            // also gives FALSE, so the value is never null.
            return query.moveToFirst() ? Boolean.valueOf(query.getInt(0) != 0) : Boolean.FALSE;
        }   finally {
            query.close();
            // The query goes back to Room's pool after use, even when reading throws.
            roomSQLiteQuery.release();
        }
    }
}
