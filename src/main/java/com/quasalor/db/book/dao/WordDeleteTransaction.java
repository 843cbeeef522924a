/*
 * Passes one RoomWordTable to the owner's deletion adapter inside a transaction on the owner's
 * database, returning Unit.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.quasalor.db.cmmon.table.RoomWordTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class WordDeleteTransaction implements Callable<Unit> {
    public final WordDaoImpl owner;

    public final RoomWordTable word;

    public WordDeleteTransaction(WordDaoImpl wordDaoImpl, RoomWordTable roomWordTable) {
        this.owner = wordDaoImpl;
        this.word = roomWordTable;
    }

    @Override
    @NonNull
    public final Unit call() throws Exception {
        WordDaoImpl wordDaoImpl = this.owner;
        RoomDatabase roomDatabase = wordDaoImpl.database;
        roomDatabase.beginTransaction();

        try {
            wordDaoImpl.deletionAdapter.handle(this.word);
            // Skipped if handle throws, in which case endTransaction rolls the deletion back.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        }   finally {
            // Runs on success and failure alike, closing the transaction begun above.
            roomDatabase.endTransaction();
        }
    }
}
