/*
 * Rewrites an existing book_table row from a BookTable. The UPDATE sets all sixteen columns and
 * finds the row by id. bind fills seventeen placeholders: the sixteen values, then the id again
 * for the WHERE clause. A constraint violation aborts the statement.
 */
package com.quasalor.db.app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.app.tables.BookTable;

public final class BookTableUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        // The row is matched by the book's id, and id is also set to that same value, so this
        // update cannot move a row to a new id.
        return "UPDATE OR ABORT `book_table` SET `id` = ?,`name` = ?,`category` = ?,`cover` = ?,`bg_img` = ?,`desc_url` = ?,`pay_status` = ?,`sort_type` = ?,`status` = ?,`version` = ?,`word_count` = ?,`type` = ?,`book_last_update_time` = ?,`daily_num` = ?,`update_time` = ?,`create_time` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Object o) {
        BookTable bookTable = (BookTable) o;
        supportSQLiteStatement.bindString(1, bookTable.getId());
        supportSQLiteStatement.bindString(2, bookTable.getName());
        supportSQLiteStatement.bindString(3, bookTable.getCategory());
        supportSQLiteStatement.bindString(4, bookTable.getCover());
        supportSQLiteStatement.bindString(5, bookTable.getBgImg());
        // Only desc_url is nullable here, and it is written as SQL NULL when absent.
        if (bookTable.getDescUrl() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, bookTable.getDescUrl());
        }
        supportSQLiteStatement.bindLong(7, bookTable.getPayStatus());
        supportSQLiteStatement.bindString(8, bookTable.getSortType());
        supportSQLiteStatement.bindLong(9, bookTable.getStatus());
        supportSQLiteStatement.bindLong(10, bookTable.getVersion());
        supportSQLiteStatement.bindLong(11, bookTable.getWordCount());
        supportSQLiteStatement.bindLong(12, bookTable.getType());
        supportSQLiteStatement.bindLong(13, bookTable.getBookLastUpdateTime());
        supportSQLiteStatement.bindLong(14, bookTable.getDailyNum());
        // update_time takes its value from getLocalUpdateTime, as in the insertion path.
        supportSQLiteStatement.bindLong(15, bookTable.getLocalUpdateTime());
        supportSQLiteStatement.bindLong(16, bookTable.getCreateTime());
        // Placeholder 17 is the WHERE id. If no row has that id, nothing changes and handle
        // reports 0 rows.
        supportSQLiteStatement.bindString(17, bookTable.getId());
    }

    public BookTableUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
