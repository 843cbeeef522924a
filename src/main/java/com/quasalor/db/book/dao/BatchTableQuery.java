/*
 * Runs a Room query on the book database and builds a BatchTable from the first row only, or
 * returns null when there is none. Extra rows are ignored; the cursor is closed and the query
 * released in finally.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quasalor.db.book.BookDataBase_Impl;
import com.quasalor.db.book.table.BatchTable;

import java.util.concurrent.Callable;

public final class BatchTableQuery implements Callable<BatchTable> {
    public final BatchDaoImpl owner;

    public final RoomSQLiteQuery query;

    public BatchTableQuery(BatchDaoImpl batchDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = batchDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    @Nullable
    public final BatchTable call() throws Exception {
        // Stays null unless moveToFirst succeeds, which is how an empty result becomes a null
        // return.
        BatchTable batchTable = null;
        BookDataBase_Impl bookDatabase_Impl = this.owner.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor query = DBUtil.query(bookDatabase_Impl, roomSQLiteQuery, false, null);

        try {
            // Missing id, wordId or type columns throw before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "wordId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
            if (query.moveToFirst()) {
                long id = query.getLong(columnIndexOrThrow);
                String string = query.getString(columnIndexOrThrow2);
                batchTable = new BatchTable(id, string, query.getString(columnIndexOrThrow3));
            }
            return batchTable;
        } finally {
            query.close();
            // Returns the query to Room's pool, so call() should not run twice on one instance.
            roomSQLiteQuery.release();
        }
    }
}
