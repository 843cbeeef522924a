package com.quasalor.db.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetWordStatement extends SharedSQLiteStatement {
    public final int mode;

    public ResetWordStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.mode = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // mode 0 clears the batch table, any other mode resets the learned flag of all words
        switch (this.mode) {
            case 0:
                return "delete from batch_table;";
            default:
                return "update word set is_learned = ?;";
        }
    }
}
