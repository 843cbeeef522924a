/*
 * Holds a shared delete of summary rows by word id.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SummaryDeleteByWordIdStatement extends SharedSQLiteStatement {
    public SummaryDeleteByWordIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // The single placeholder is index 1 and must be bound before each run; all matching rows
        // go.
        return "delete from summary_table where wordId =?;";
    }
}
