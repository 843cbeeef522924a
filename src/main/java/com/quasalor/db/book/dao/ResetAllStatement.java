/*
 * Executes the shared statement BatchDaoImpl holds as batchDeleteAllStatement, with no arguments
 * bound, inside one transaction. The call returns Unit and drops the affected-row count.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ResetAllStatement implements Callable<Unit> {
    public final BatchDaoImpl dao;

    public ResetAllStatement(BatchDaoImpl batchDaoImpl) {
        this.dao = batchDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public Unit call() throws Exception {
        Unit inst;
        final SharedSQLiteStatement sharedSQLiteStatement = this.dao.batchDeleteAllStatement;
        final RoomDatabase roomDatabase = this.dao.database;
        // The statement is acquired outside the try, so the outer finally releases only a
        // statement actually obtained, and still releases it if beginning or ending the
        // transaction throws.
        final SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // When executeUpdateDelete throws, this mark is skipped and endTransaction rolls
                // the change back.
                roomDatabase.setTransactionSuccessful();
                inst = Unit.INSTANCE;
                return inst;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
