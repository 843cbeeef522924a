/*
 * Removes BookTable rows by id. Room compiles the DELETE once, and for each entity handed in, bind
 * fills the only placeholder from getId.
 */
package com.quasalor.db.app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.app.tables.BookTable;

public final class BookTableDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `book_table` WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Object o) {
        // Only the id is bound, so the other fields of the passed object play no part in choosing
        // the row.
        supportSQLiteStatement.bindString(1, ((BookTable) o).getId());
    }

    public BookTableDeletionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
