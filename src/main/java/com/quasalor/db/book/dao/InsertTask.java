/*
 * Inserts data through one of two DAOs, chosen by mode, each inside its own transaction. The owner
 * and value are stored untyped and cast only when call runs, so a mode paired with the wrong DAO
 * or value type fails with ClassCastException at that point.
 */
package com.quasalor.db.book.dao;

import androidx.room.RoomDatabase;

import com.quasalor.db.book.table.BatchTable;
import com.quasalor.db.cmmon.table.RoomWordTable;

import kotlin.Unit;

import java.io.Serializable;
import java.util.concurrent.Callable;

public final class InsertTask implements Callable<Object> {
    public final int mode;
    public final Object owner;
    public final Serializable value;

    public InsertTask(Object obj, Serializable serializable, int i) {
        this.mode = i;
        this.owner = obj;
        this.value = serializable;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        // mode 0 inserts a batch row, any other mode inserts an array of words
        switch (this.mode) {
            case 0:
                final BatchDaoImpl batchDaoImpl = (BatchDaoImpl) this.owner;
                final RoomDatabase roomDatabase = batchDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    // A cast failure or insert error here skips the success mark, so
                    // endTransaction rolls the insert back.
                    batchDaoImpl.__insertAdapterOfBatchTable.insert((BatchTable) this.value);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                final WordDaoImpl wordDaoImpl = (WordDaoImpl) this.owner;
                final RoomDatabase roomDatabase2 = wordDaoImpl.database;
                roomDatabase2.beginTransaction();
                try {
                    // The whole array goes in under one transaction: if any insert throws, the
                    // rows already inserted from that array are rolled back too.
                    wordDaoImpl.insertionAdapter.insert((RoomWordTable[]) this.value);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}
