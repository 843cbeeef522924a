/*
 * Runs a prepared Room query on SummaryDaoImpl's database and reads each result row as the class
 * comment describes. Column positions are looked up by name once, before the loop, and the cursor
 * and query are both released in the finally block.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quasalor.db.cmmon.entity.SummaryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row to a SummaryEntity of id and wordId. No rows give an empty list.
 */
public final class WordIdListQuery implements Callable<List<SummaryEntity>> {
    public final RoomSQLiteQuery query;
    public final SummaryDaoImpl dao;

    public WordIdListQuery(SummaryDaoImpl summaryDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = summaryDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public List<SummaryEntity> call() throws Exception {
        ArrayList arrayList;
        Cursor query = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // These lookups throw if the result has no columns named id and wordId, before any row
            // is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "wordId");
            arrayList = new ArrayList(query.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once,
            // in cursor order.
            while (query.moveToNext()) {
                arrayList.add(new SummaryEntity(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2)));
            }
            return arrayList;
        } finally {
            query.close();
            // Releasing hands the query back to Room's pool, so the task serves one call only.
            this.query.release();
        }
    }
}
