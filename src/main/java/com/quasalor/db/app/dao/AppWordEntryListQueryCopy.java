/*
 * Executes a prepared Room query on the owner's database and collects one AppWordEntry per row, in
 * the order the cursor yields them. Column indexes are resolved by name before iterating, and
 * cleanup runs in finally on success or failure.
 */
package com.quasalor.db.app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quasalor.db.app.AppDataBase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import com.quasalor.db.app.tables.AppWordEntry;

public final class AppWordEntryListQueryCopy implements Callable<ArrayList<AppWordEntry>> {
    public final SearchHistoryDao_Impl owner;

    public final RoomSQLiteQuery query;

    public AppWordEntryListQueryCopy(SearchHistoryDao_Impl searchHistoryDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = searchHistoryDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override
    @NonNull
    public final ArrayList<AppWordEntry> call() throws Exception {
        AppDataBase_Impl appDatabase_Impl = this.owner.db;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor query = DBUtil.query(appDatabase_Impl, roomSQLiteQuery, false, null);

        try {
            // A missing id, content, type or date column makes this throw IllegalArgumentException
            // before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "content");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "date");
            // Initial capacity equals the row count, e.g. 12 rows give 12; an empty result returns
            // an empty list.
            ArrayList<AppWordEntry> arrayList = new ArrayList<>(query.getCount());

            while (query.moveToNext()) {
                // Values go in as date (long), id and content (strings), type (int), not in the
                // order the indexes were found.
                arrayList.add(new AppWordEntry(
                        query.getLong(columnIndexOrThrow4),
                        query.getString(columnIndexOrThrow),
                        query.getString(columnIndexOrThrow2),
                        query.getInt(columnIndexOrThrow3)
                ));
            }
            return arrayList;
        } finally {
            query.close();
            // After release the query sits in Room's pool again, so call() should run once per
            // instance.
            roomSQLiteQuery.release();
        }
    }
}
