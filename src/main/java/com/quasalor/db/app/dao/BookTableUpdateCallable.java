/*
 * Passes one book to the DAO's deletionAdapter inside a database transaction, and yields Kotlin's
 * Unit once the transaction commits.
 */
package com.quasalor.db.app.dao;

import androidx.annotation.NonNull;

import com.quasalor.db.app.tables.BookTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BookTableUpdateCallable implements Callable {
    public final BookDao_Impl dao;
    public final BookTable book;

    public BookTableUpdateCallable(BookDao_Impl bookDao, BookTable bookTable) {
        this.dao = bookDao;
        this.book = bookTable;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        this.dao.db.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // change back.
            this.dao.deletionAdapter.handle(this.book);
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
