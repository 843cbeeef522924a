/*
 * Runs a Room query on the dao's database and turns at most one result row's date and stage
 * columns into a CleanUpRecord, returning null when the query yields no rows.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import com.quasalor.db.cmmon.entity.CleanUpRecord;

public final class DateStageQuery implements Callable<CleanUpRecord> {
    public final RoomSQLiteQuery roomQuery;
    public final CleanUpRecordDaoImpl dao;

    public DateStageQuery(CleanUpRecordDaoImpl cleanUpRecordDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.roomQuery = roomSQLiteQuery;

        this.dao = cleanUpRecordDaoImpl;
    }

    @Nullable
    @Override
    public CleanUpRecord call() throws Exception {
        Cursor query = DBUtil.query(this.dao.__db, this.roomQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "stage");
            CleanUpRecord cleanUpRecord = null;
            // Only the first row is read; any further rows are ignored, and an empty result leaves
            // the record null.
            if (query.moveToFirst()) {
                cleanUpRecord = new CleanUpRecord(
                        query.getString(columnIndexOrThrow),
                        query.getString(columnIndexOrThrow2));
            }
            return cleanUpRecord;
        } finally {
            // Both steps run on success and on failure, including a missing column, so the held
            // query is given up after this single call.
            query.close();
            this.roomQuery.release();
        }
    }
}
