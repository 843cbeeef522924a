/*
 * Executes a Room query against the learning-data dao's database and turns every result row into a
 * LearningData, returning them as a list. Column positions are looked up by name once, before the
 * rows are walked, and then reused for each row. The cursor is closed and the query released in a
 * finally block, whatever the outcome.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.quasalor.db.cmmon.entity.LearningData;

public final class ReviewRecordQuery implements Callable<List<? extends LearningData>> {
    public final RoomSQLiteQuery roomQuery;
    public final LearningDataDaoImpl dao;

    public ReviewRecordQuery(LearningDataDaoImpl learningDataDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.roomQuery = roomSQLiteQuery;

        this.dao = learningDataDaoImpl;
    }

    @NonNull
    @Override
    public List<? extends LearningData> call() throws Exception {
        // The false flag asks Room not to copy the cursor into memory first, and no cancellation
        // signal is passed, so the query runs to completion.
        Cursor query = DBUtil.query(this.dao.__db, this.roomQuery, false, null);
        try {
            // Each lookup throws if the result lacks that column, so the SQL held in roomQuery
            // must return all sixteen names below.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "wordId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "list");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "reviewTimes");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "learnDate");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "learnWrong");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "reviewDate1");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "reviewWrong1");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "reviewDate2");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "reviewWrong2");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "reviewDate3");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "reviewWrong3");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "reviewDate4");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "reviewWrong4");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "reviewDate5");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "reviewWrong5");
            // Sized to the row count so the list does not grow while filling; with zero rows the
            // loop never runs and an empty list, never null, is returned.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once,
            // in result order.
            while (query.moveToNext()) {
                // Only the six date columns, learnDate and reviewDate1 through reviewDate5, are
                // checked for SQL NULL and passed on as null; the id, list, reviewTimes and the
                // six wrong tallies are read directly as numbers.
                arrayList.add(new LearningData(
                        query.getLong(columnIndexOrThrow),
                        query.getString(columnIndexOrThrow2),
                        query.getInt(columnIndexOrThrow3),
                        query.getInt(columnIndexOrThrow4),
                        query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5),
                        query.getInt(columnIndexOrThrow6),
                        query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7),
                        query.getInt(columnIndexOrThrow8),
                        query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9),
                        query.getInt(columnIndexOrThrow10),
                        query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11),
                        query.getInt(columnIndexOrThrow12),
                        query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13),
                        query.getInt(columnIndexOrThrow14),
                        query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15),
                        query.getInt(columnIndexOrThrow16)));
            }
            return arrayList;
        } finally {
            query.close();
            this.roomQuery.release();
        }
    }
}
