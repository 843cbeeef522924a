/*
 * Saves AppWordEntry objects into search_history_table, binding id, content, type and date to the
 * four placeholders in column order.
 */
package com.quasalor.db.app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.app.tables.AppWordEntry;

public final class SearchHistoryInsertionAdapter extends EntityInsertionAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        // With OR REPLACE, a row that clashes on a unique or primary key is removed and this one
        // written in its place, so saving an entry again overwrites the old row instead of
        // failing.
        return "INSERT OR REPLACE INTO `search_history_table` (`id`,`content`,`type`,`date`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Object o) {
        AppWordEntry appWordEntry = (AppWordEntry) o;
        supportSQLiteStatement.bindString(1, appWordEntry.id);
        supportSQLiteStatement.bindString(2, appWordEntry.content);
        // type and date are both bound as SQLite integers through bindLong.
        supportSQLiteStatement.bindLong(3, appWordEntry.type);
        supportSQLiteStatement.bindLong(4, appWordEntry.date);
    }

    public SearchHistoryInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
