/*
 * Runs a raw query against the book database and yields the first column of the first row as a
 * nullable Integer.
 */
package com.quasalor.db.book;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.concurrent.Callable;

public final class BookNullableIntQuery implements Callable<Object> {
    public final RawQueryDao_Impl owner;

    public final SimpleSQLiteQuery query;

    public BookNullableIntQuery(RawQueryDao_Impl rawQueryDao_Impl, SimpleSQLiteQuery simpleSQLiteQuery) {
        this.owner = rawQueryDao_Impl;
        this.query = simpleSQLiteQuery;
    }

    @Override
    @Nullable
    public final Object call() throws Exception {
        BookDataBase_Impl bookDatabase_Impl = this.owner.database;
        SimpleSQLiteQuery simpleSQLiteQuery = this.query;
        Cursor query = DBUtil.query(bookDatabase_Impl, simpleSQLiteQuery, false, null);

        try {
            // No row gives null, and a SQL NULL in column 0 also gives null; e.g. a max() over an
            // empty table returns one NULL row, hence null.
            return query.moveToFirst() ? (!(query.isNull(0)) ? Integer.valueOf(query.getInt(0)) : null) : null;
        } finally {
            query.close();
        }
    }
}
