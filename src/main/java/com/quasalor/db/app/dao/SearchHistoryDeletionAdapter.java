/*
 * Deletes the search_history_table row matching an AppWordEntry's id. Room compiles the DELETE
 * once, and bind fills its single placeholder for each entry handled.
 */
package com.quasalor.db.app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.app.tables.AppWordEntry;

public final class SearchHistoryDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `search_history_table` WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Object o) {
        // Only the id field takes part; content, type and date are ignored when choosing the row.
        supportSQLiteStatement.bindString(1, ((AppWordEntry) o).id);
    }

    public SearchHistoryDeletionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
