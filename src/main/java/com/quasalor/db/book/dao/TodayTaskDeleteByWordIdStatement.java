/*
 * Gives Room a reusable delete on today_task_table. The caller binds the word id to parameter 1,
 * and every row with that wordId is removed, however many there are.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TodayTaskDeleteByWordIdStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "delete from today_task_table where wordId=?;";
    }

    public TodayTaskDeleteByWordIdStatement(final RoomDatabase database) {
        super(database);
    }
}
