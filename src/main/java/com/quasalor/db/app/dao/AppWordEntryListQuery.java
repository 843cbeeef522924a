/*
 * Runs a prepared Room query and maps each result row to an AppWordEntry, returning them in cursor
 * order. Column positions are found by name once before the loop, and the cursor and query are
 * freed in finally whether reading succeeds or throws.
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

public final class AppWordEntryListQuery implements Callable<ArrayList<AppWordEntry>> {
    public final SearchHistoryDao_Impl owner;

    public final RoomSQLiteQuery query;

    public AppWordEntryListQuery(SearchHistoryDao_Impl searchHistoryDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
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
            // Throws IllegalArgumentException if a named column is absent, so the query must
            // select id, content, type and date.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "content");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "date");
            // Presized from the row count, e.g. 5 rows give capacity 5; zero rows give an empty
            // list, never null.
            ArrayList<AppWordEntry> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Constructor order differs from lookup order: date (long), then id and content
                // (strings), then type (int).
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
            // release hands the query back to Room's pool, so each instance's call() should run
            // only once.
            roomSQLiteQuery.release();
        }
    }
}
