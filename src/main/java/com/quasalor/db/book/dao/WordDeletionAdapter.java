/*
 * Binds a RoomWordTable's id to a delete from the word table for Room's deletion helper.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.cmmon.table.RoomWordTable;

public final class WordDeletionAdapter extends EntityDeletionOrUpdateAdapter<RoomWordTable> {
    public WordDeletionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull RoomWordTable roomWordTable) {
        // Only id decides the deleted row, so other fields of the passed word need not match the
        // stored row; an unknown id deletes nothing.
        supportSQLiteStatement.bindLong(1, roomWordTable.getId());
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `word` WHERE `id` = ?";
    }
}
