/*
 * Stores one AppWordEntry through the search-history DAO's insertion adapter within a transaction,
 * and yields Kotlin's Unit after commit.
 */
package com.quasalor.db.app.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import com.quasalor.db.app.tables.AppWordEntry;
import kotlin.Unit;

public final class SearchHistoryInsertCallable implements Callable {
    public final SearchHistoryDao_Impl dao;
    public final AppWordEntry entry;

    public SearchHistoryInsertCallable(SearchHistoryDao_Impl searchHistoryDao_Impl, AppWordEntry appWordEntry) {
        this.dao = searchHistoryDao_Impl;
        this.entry = appWordEntry;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        this.dao.db.beginTransaction();
        try {
            // A failure here skips setTransactionSuccessful, so endTransaction rolls back and the
            // exception reaches the caller.
            this.dao.insertionAdapter.insert(this.entry);
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
