/*
 * Runs the owner's shared delete-all statement inside a transaction and returns Unit.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllSummaryTransaction implements Callable<Unit> {
    public final SummaryDaoImpl owner;

    public DeleteAllSummaryTransaction(SummaryDaoImpl summaryDaoImpl) {
        this.owner = summaryDaoImpl;
    }

    @Override
    @NonNull
    public final Unit call() throws Exception {
        SummaryDaoImpl summaryDaoImpl = this.owner;
        SharedSQLiteStatement sharedSQLiteStatement = summaryDaoImpl.__preparedStmtOfDeleteAll;
        RoomDatabase roomDatabase = summaryDaoImpl.__db;
        // acquire hands out the shared compiled statement, which must be given back through
        // release.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();

        try {
            // The transaction begins after acquire, so the outer finally releases the statement
            // even if beginTransaction throws.
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Without this call endTransaction rolls back the delete; an exception from
                // executeUpdateDelete skips it and so rolls back.
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }
}
