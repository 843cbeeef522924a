/*
 * Gives Room the insert statement for today_task_table and binds one TodayTaskEntity per row, with
 * its id first and its wordId second.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.cmmon.entity.TodayTaskEntity;

public final class TodayTaskInsertionAdapter extends EntityInsertionAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite can assign the key, and OR ABORT fails the
        // insert on a constraint clash.
        return "INSERT OR ABORT INTO `today_task_table` (`id`,`wordId`) VALUES (nullif(?, 0),?)";
    }

    @Override
    public final void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Object entity) {
        final TodayTaskEntity task = (TodayTaskEntity)entity;
        statement.bindLong(1, task.id);
        statement.bindString(2, task.wordId);
    }

    public TodayTaskInsertionAdapter(final RoomDatabase database) {
        super(database);
    }
}
