/*
 * Holds a shared statement that removes every row of summary_table.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SummaryDeleteAllStatement extends SharedSQLiteStatement {
    public SummaryDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // No placeholders, so nothing is bound before running it.
        return "delete from summary_table;";
    }
}
