package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import base.UnitValue;
import bookmodel.SummaryEntry;

/**
 * Inserts one SummaryEntry inside a transaction.
 */
public final class SummaryInsertTransaction implements Callable<UnitValue> {
    public final SummaryDaoImpl owner;

    public final SummaryEntry table;

    public SummaryInsertTransaction(SummaryDaoImpl summaryDaoImpl, SummaryEntry summaryEntry) {
        this.owner = summaryDaoImpl;
        this.table = summaryEntry;
    }

    @Override
    @NonNull
    public final UnitValue call() throws Exception {
        SummaryDaoImpl summaryDaoImpl = this.owner;
        RoomDatabase roomDatabase = summaryDaoImpl.database;
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back. An
        // aborted insert therefore leaves no partial change.
        roomDatabase.beginTransaction();

        try {
            summaryDaoImpl.insertionAdapter.insert(this.table);
            roomDatabase.setTransactionSuccessful();
            return UnitValue.INSTANCE;
        }   finally {
            roomDatabase.endTransaction();
        }
    }
}
