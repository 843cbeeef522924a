/*
 * Picks between two shared SQL statements using the kind fixed at construction.
 */
package com.quasalor.db.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookBatchStatement extends SharedSQLiteStatement {

    public final int kind;

    public BookBatchStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // Kind 0 deletes every batch row for one wordId; any other kind updates is_collect across
        // all word rows.
        switch (kind) {
            case 0:
                return "delete from batch_table where wordId=?;";
            default:
                return "update word set is_collect = ?;";
        }
    }
}
