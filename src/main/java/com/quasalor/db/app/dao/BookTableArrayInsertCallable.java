/*
 * Inserts a whole array of books through the DAO's insertion adapter inside one database
 * transaction, and yields Kotlin's Unit once it commits.
 */
package com.quasalor.db.app.dao;

import androidx.annotation.NonNull;

import com.quasalor.db.app.tables.BookTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BookTableArrayInsertCallable implements Callable {
    public final BookDao_Impl dao;
    public final BookTable[] books;

    public BookTableArrayInsertCallable(BookDao_Impl bookDao, BookTable[] bookTableArr) {
        this.dao = bookDao;
        this.books = bookTableArr;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        this.dao.db.beginTransaction();
        try {
            // If any row fails, setTransactionSuccessful is skipped and endTransaction rolls back
            // the whole array, so no part of the batch is kept.
            this.dao.insertionAdapter.insert(this.books);
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
