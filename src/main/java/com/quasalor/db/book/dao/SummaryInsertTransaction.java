/*
 * Wraps the owner's insert adapter in begin, mark-successful and end calls on the owner's
 * database.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import com.quasalor.db.cmmon.entity.SummaryEntity;

/**
 * Inserts one SummaryEntity inside a transaction.
 */
public final class SummaryInsertTransaction implements Callable<Unit> {
    public final SummaryDaoImpl owner;

    public final SummaryEntity table;

    public SummaryInsertTransaction(SummaryDaoImpl summaryDaoImpl, SummaryEntity summaryEntry) {
        this.owner = summaryDaoImpl;
        this.table = summaryEntry;
    }

    @Override
    @NonNull
    public final Unit call() throws Exception {
        SummaryDaoImpl summaryDaoImpl = this.owner;
        RoomDatabase roomDatabase = summaryDaoImpl.__db;
        roomDatabase.beginTransaction();

        try {
            summaryDaoImpl.__insertAdapterOfSummaryEntity.insert(this.table);
            // Reached only if insert returns normally; if it throws, e.g. on a constraint clash,
            // the transaction ends without this mark and is rolled back.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        }   finally {
            // endTransaction must run on every path or the database stays inside an open
            // transaction.
            roomDatabase.endTransaction();
        }
    }
}
