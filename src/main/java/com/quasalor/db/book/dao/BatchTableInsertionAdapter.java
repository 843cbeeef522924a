/*
 * Binds a BatchTable's id, wordId and type to an insert into batch_table for Room's insertion
 * helper.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.book.table.BatchTable;

public final class BatchTableInsertionAdapter extends EntityInsertionAdapter<BatchTable> {
    public BatchTableInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull BatchTable batchTable) {
        supportSQLiteStatement.bindLong(1, batchTable.getId());
        // bindString rejects null, so wordId and type must be non-null here.
        supportSQLiteStatement.bindString(2, batchTable.getWordId());
        supportSQLiteStatement.bindString(3, batchTable.getType());
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, and OR ABORT makes a constraint clash fail the insert
        // with an exception.
        return "INSERT OR ABORT INTO `batch_table` (`id`,`wordId`,`type`) VALUES (nullif(?, 0),?,?)";
    }
}
