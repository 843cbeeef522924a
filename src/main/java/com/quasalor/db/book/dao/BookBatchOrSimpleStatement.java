/*
 * Picks one of two shared SQL statements by kind.
 */
package com.quasalor.db.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookBatchOrSimpleStatement extends SharedSQLiteStatement {

    public final int kind;

    public BookBatchOrSimpleStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // Kind 0 deletes batch rows matching a wordId and type; any other value, e.g. 1, sets
        // is_simple on every word row, as there is no WHERE.
        switch (kind) {
            case 0:
                return "delete from batch_table where wordId=? and type=?;";
            default:
                return "update word set is_simple = ?;";
        }
    }
}
