/*
 * Executes BatchDaoImpl's shared delete statement with the given string as its first argument,
 * wrapped in a single transaction. Acquire comes first and release comes last, so the compiled
 * statement is handed back even when beginning the transaction or the delete fails.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteByKeyTaskB implements Callable<Unit> {
    public final String word;
    public final BatchDaoImpl dao;

    public DeleteByKeyTaskB(BatchDaoImpl batchDaoImpl, String str) {
        this.dao = batchDaoImpl;
        this.word = str;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public Unit call() throws Exception {
        Unit inst;
        final SharedSQLiteStatement sharedSQLiteStatement = this.dao.batchDeleteByWordIdStatement;
        final RoomDatabase roomDatabase = this.dao.database;
        final SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindString(1, this.word);
        try {
            roomDatabase.beginTransaction();
            try {
                // The affected-row count is dropped here, so callers cannot tell whether any row
                // matched.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                inst = Unit.INSTANCE;
                return inst;
            } finally {
                // Reached with no success mark when the delete throws, which rolls the transaction
                // back.
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
