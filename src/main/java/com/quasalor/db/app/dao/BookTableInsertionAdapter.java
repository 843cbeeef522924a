/*
 * Writes BookTable objects as new rows of book_table. Room compiles the sixteen-column INSERT
 * once, and bind copies each field of a book into the numbered placeholder for its column. A row
 * that breaks a constraint makes the statement abort and throw instead of overwriting anything.
 */
package com.quasalor.db.app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.app.tables.BookTable;

public final class BookTableInsertionAdapter extends EntityInsertionAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        // With OR ABORT, a constraint violation undoes only this statement and throws; earlier
        // changes in the surrounding transaction stay until the caller commits or rolls back.
        return "INSERT OR ABORT INTO `book_table` (`id`,`name`,`category`,`cover`,`bg_img`,`desc_url`,`pay_status`,`sort_type`,`status`,`version`,`word_count`,`type`,`book_last_update_time`,`daily_num`,`update_time`,`create_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Object o) {
        BookTable bookTable = (BookTable) o;
        supportSQLiteStatement.bindString(1, bookTable.getId());
        supportSQLiteStatement.bindString(2, bookTable.getName());
        supportSQLiteStatement.bindString(3, bookTable.getCategory());
        supportSQLiteStatement.bindString(4, bookTable.getCover());
        supportSQLiteStatement.bindString(5, bookTable.getBgImg());
        // desc_url is the only field given bindNull when absent; every other field is bound
        // directly as a string or a long.
        if (bookTable.getDescUrl() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, bookTable.getDescUrl());
        }
        // Placeholder indexes are 1-based and must stay in the same order as the column list in
        // createQuery; int getters are widened to long here.
        supportSQLiteStatement.bindLong(7, bookTable.getPayStatus());
        supportSQLiteStatement.bindString(8, bookTable.getSortType());
        supportSQLiteStatement.bindLong(9, bookTable.getStatus());
        supportSQLiteStatement.bindLong(10, bookTable.getVersion());
        supportSQLiteStatement.bindLong(11, bookTable.getWordCount());
        supportSQLiteStatement.bindLong(12, bookTable.getType());
        supportSQLiteStatement.bindLong(13, bookTable.getBookLastUpdateTime());
        supportSQLiteStatement.bindLong(14, bookTable.getDailyNum());
        // The update_time column is filled from getLocalUpdateTime.
        supportSQLiteStatement.bindLong(15, bookTable.getLocalUpdateTime());
        supportSQLiteStatement.bindLong(16, bookTable.getCreateTime());
    }

    public BookTableInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
