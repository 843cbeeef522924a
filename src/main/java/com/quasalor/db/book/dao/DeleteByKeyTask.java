/*
 * Runs the DAO's shared delete statement with the given string bound to its first placeholder,
 * inside one transaction. The statement is acquired before the transaction starts and released
 * after it ends, so it goes back to the DAO for reuse even if the delete throws.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteByKeyTask implements Callable<Unit> {
    public final String word;
    public final SummaryDaoImpl dao;

    public DeleteByKeyTask(SummaryDaoImpl summaryDaoImpl, String str) {
        this.dao = summaryDaoImpl;
        this.word = str;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public Unit call() throws Exception {
        Unit inst;
        final SharedSQLiteStatement sharedSQLiteStatement = this.dao.__preparedStmtOfDeleteByWordId;
        final RoomDatabase roomDatabase = this.dao.__db;
        final SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindString(1, this.word);
        try {
            roomDatabase.beginTransaction();
            try {
                // The number of deleted rows is discarded; the caller only receives Unit.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                inst = Unit.INSTANCE;
                return inst;
            } finally {
                // Without the success mark, as when the delete throws, ending the transaction
                // rolls the delete back.
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
