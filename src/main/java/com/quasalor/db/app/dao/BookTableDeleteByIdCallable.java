/*
 * Deletes the book whose id equals this.id using the DAO's shared delete statement inside a
 * transaction, and returns the number of rows removed as an Integer.
 */
package com.quasalor.db.app.dao;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class BookTableDeleteByIdCallable implements Callable {
    public final BookDao_Impl dao;
    public final String id;

    public BookTableDeleteByIdCallable(BookDao_Impl bookDao, String str) {
        this.dao = bookDao;
        this.id = str;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        SupportSQLiteStatement acquire = this.dao.deleteByIdStatement.acquire();
        acquire.bindString(1, this.id);
        try {
            this.dao.db.beginTransaction();
            try {
                // executeUpdateDelete gives the affected row count: 1 when a book with that id
                // existed, 0 when none did.
                Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                this.dao.db.setTransactionSuccessful();
                return valueOf;
            } finally {
                this.dao.db.endTransaction();
            }
        } finally {
            // The outer finally hands the statement back to its owner even if the transaction
            // throws, so later deletes can reuse it.
            this.dao.deleteByIdStatement.release(acquire);
        }
    }
}
