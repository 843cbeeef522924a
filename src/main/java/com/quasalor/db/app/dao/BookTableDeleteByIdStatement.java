/*
 * Supplies the SQL text for deleting a book_table row by id. Room compiles it once and shares it
 * between callers through acquire and release, and its one placeholder takes the id.
 */
package com.quasalor.db.app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookTableDeleteByIdStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "delete from book_table where id=?;";
    }

    public BookTableDeleteByIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
