/*
 * Gives Room a reusable statement that deletes every row of today_task_table. It has no
 * parameters, so callers only acquire it, execute it and release it.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TodayTaskDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "delete from today_task_table;";
    }

    public TodayTaskDeleteAllStatement(final RoomDatabase database) {
        super(database);
    }
}
