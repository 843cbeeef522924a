/*
 * Binds a SummaryEntity's id and wordId to an insert into summary_table for Room's insertion
 * helper.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.cmmon.entity.SummaryEntity;

public final class SummaryInsertionAdapter extends EntityInsertionAdapter<SummaryEntity> {
    public SummaryInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull SummaryEntity summaryEntry) {
        supportSQLiteStatement.bindLong(1, summaryEntry.id);
        // bindString rejects null, so wordId must be set.
        supportSQLiteStatement.bindString(2, summaryEntry.wordId);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif stores an id of 0 as NULL; OR ABORT makes a constraint clash throw and undo just
        // this statement.
        return "INSERT OR ABORT INTO `summary_table` (`id`,`wordId`) VALUES (nullif(?, 0),?)";
    }
}
