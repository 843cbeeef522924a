/*
 * Runs a Room query on the LearningDataDaoImpl database and turns each result row into a
 * LearningData. Each LearningData holds a word's id, list, review count, and the date and wrong
 * count of its learn step and of five review steps. Column positions are looked up by name once,
 * then every row is read with them in a single forward pass. The cursor is closed and the pooled
 * query released whether reading succeeds or throws.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quasalor.db.cmmon.entity.LearningData;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Reads every row of the query result into a list of {@link LearningData}; date columns may be NULL. */
@SuppressWarnings("unchecked")
public final class LearnRecordListQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final LearningDataDaoImpl dao;

    public LearnRecordListQuery(final LearningDataDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        // The false argument tells DBUtil not to copy the cursor into memory, and null means no
        // cancellation signal. The query is released after this call, so each instance can be
        // called only once.
        final Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);

        ArrayList result;
        try {
            // getColumnIndexOrThrow throws if the result lacks any of these sixteen names, so the
            // query must select every column named here, in any order.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int wordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wordId");
            final int listIndex = CursorUtil.getColumnIndexOrThrow(cursor, "list");
            final int reviewTimesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reviewTimes");
            final int learnDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "learnDate");
            final int learnWrongIndex = CursorUtil.getColumnIndexOrThrow(cursor, "learnWrong");
            final int reviewDate1Index = CursorUtil.getColumnIndexOrThrow(cursor, "reviewDate1");
            final int reviewWrong1Index = CursorUtil.getColumnIndexOrThrow(cursor, "reviewWrong1");
            final int reviewDate2Index = CursorUtil.getColumnIndexOrThrow(cursor, "reviewDate2");
            final int reviewWrong2Index = CursorUtil.getColumnIndexOrThrow(cursor, "reviewWrong2");
            final int reviewDate3Index = CursorUtil.getColumnIndexOrThrow(cursor, "reviewDate3");
            final int reviewWrong3Index = CursorUtil.getColumnIndexOrThrow(cursor, "reviewWrong3");
            final int reviewDate4Index = CursorUtil.getColumnIndexOrThrow(cursor, "reviewDate4");
            final int reviewWrong4Index = CursorUtil.getColumnIndexOrThrow(cursor, "reviewWrong4");
            final int reviewDate5Index = CursorUtil.getColumnIndexOrThrow(cursor, "reviewDate5");
            final int reviewWrong5Index = CursorUtil.getColumnIndexOrThrow(cursor, "reviewWrong5");
            // The list is presized to the row count, and a query with no rows returns an empty
            // list, not null.
            result = new ArrayList(cursor.getCount());

            // The cursor starts before the first row, so moveToNext lands on row one on the first
            // pass and returns false after the last row.
            while(cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                final String wordId = cursor.getString(wordIdIndex);
                final int list = cursor.getInt(listIndex);
                final int reviewTimes = cursor.getInt(reviewTimesIndex);
                final String learnDate;
                // Each date column is checked with isNull and kept as a null String, while the
                // wrong count beside it is read with getInt without a check. For example, a row
                // whose reviewDate1 is NULL yields reviewDate1 == null and still reads
                // reviewWrong1 as an int.
                if (cursor.isNull(learnDateIndex)) {
                    learnDate = null;
                } else {
                    learnDate = cursor.getString(learnDateIndex);
                }

                final int learnWrong = cursor.getInt(learnWrongIndex);
                final String reviewDate1;
                if (cursor.isNull(reviewDate1Index)) {
                    reviewDate1 = null;
                } else {
                    reviewDate1 = cursor.getString(reviewDate1Index);
                }

                final int reviewWrong1 = cursor.getInt(reviewWrong1Index);
                final String reviewDate2;
                if (cursor.isNull(reviewDate2Index)) {
                    reviewDate2 = null;
                } else {
                    reviewDate2 = cursor.getString(reviewDate2Index);
                }

                final int reviewWrong2 = cursor.getInt(reviewWrong2Index);
                final String reviewDate3;
                if (cursor.isNull(reviewDate3Index)) {
                    reviewDate3 = null;
                } else {
                    reviewDate3 = cursor.getString(reviewDate3Index);
                }

                final int reviewWrong3 = cursor.getInt(reviewWrong3Index);
                final String reviewDate4;
                if (cursor.isNull(reviewDate4Index)) {
                    reviewDate4 = null;
                } else {
                    reviewDate4 = cursor.getString(reviewDate4Index);
                }

                final int reviewWrong4 = cursor.getInt(reviewWrong4Index);
                final String reviewDate5;
                if (cursor.isNull(reviewDate5Index)) {
                    reviewDate5 = null;
                } else {
                    reviewDate5 = cursor.getString(reviewDate5Index);
                }

                final int reviewWrong5 = cursor.getInt(reviewWrong5Index);
                // Arguments go in the order id, wordId, list, reviewTimes, then
                // learnDate/learnWrong and each reviewDateN/reviewWrongN pair from 1 to 5. This
                // must match the LearningData constructor, because swapping two date or two count
                // arguments would still compile.
                result.add(new LearningData(id, wordId, list, reviewTimes, learnDate, learnWrong, reviewDate1, reviewWrong1, reviewDate2, reviewWrong2, reviewDate3, reviewWrong3, reviewDate4, reviewWrong4, reviewDate5, reviewWrong5));
            }
        } finally {
            cursor.close();
            this.query.release();
        }

        return result;
    }
}
