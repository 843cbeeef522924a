/*
 * Runs a prepared Room query on the book DAO's database and maps only the first result row to a
 * BookTable, or yields null when the result is empty. Column positions are looked up by name
 * before reading, and that single row is read through them into the sixteen-argument BookTable
 * constructor. Rows after the first are ignored. The cursor is closed and the query released in a
 * finally block on every path.
 */
package com.quasalor.db.app.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quasalor.db.app.tables.BookTable;

import java.util.concurrent.Callable;

public final class BookTableFirstQuery implements Callable {
    public final BookDao_Impl dao;
    /**
     * Released at the end of call, so this callable is good for one run only.
     */
    public final RoomSQLiteQuery query;

    public BookTableFirstQuery(BookDao_Impl bookDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = bookDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    @Nullable
    public final Object call() throws Exception {
        String descUrl;
        // No cursor copy and no cancellation signal are requested, so the rows are read as the
        // database returns them.
        Cursor queryCursor = DBUtil.query(this.dao.db, this.query, false, null);
        try {
            // A missing column name makes this lookup throw before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryCursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryCursor, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryCursor, "category");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryCursor, "cover");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryCursor, "bg_img");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(queryCursor, "desc_url");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(queryCursor, "pay_status");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(queryCursor, "sort_type");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(queryCursor, "status");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(queryCursor, "version");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(queryCursor, "word_count");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(queryCursor, "type");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(queryCursor, "book_last_update_time");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(queryCursor, "daily_num");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(queryCursor, "update_time");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(queryCursor, "create_time");
            // moveToFirst is false for an empty result, which leads to the null return. On a
            // non-empty result only this first row is mapped.
            if (queryCursor.moveToFirst()) {
                String string = queryCursor.getString(columnIndexOrThrow);
                String string2 = queryCursor.getString(columnIndexOrThrow2);
                String string3 = queryCursor.getString(columnIndexOrThrow3);
                String string4 = queryCursor.getString(columnIndexOrThrow4);
                String string5 = queryCursor.getString(columnIndexOrThrow5);
                // desc_url is the only column checked for SQL NULL, matching the constructor's
                // nullable sixth argument.
                if (queryCursor.isNull(columnIndexOrThrow6)) {
                    descUrl = null;
                } else {
                    descUrl = queryCursor.getString(columnIndexOrThrow6);
                }
                // Arguments follow lookup order. For example, sort_type is read as a String while
                // pay_status and status are read as int.
                BookTable bookTable = new BookTable(string, string2, string3, string4, string5, descUrl, queryCursor.getInt(columnIndexOrThrow7), queryCursor.getString(columnIndexOrThrow8), queryCursor.getInt(columnIndexOrThrow9), queryCursor.getLong(columnIndexOrThrow10), queryCursor.getInt(columnIndexOrThrow11), queryCursor.getInt(columnIndexOrThrow12), queryCursor.getLong(columnIndexOrThrow13), queryCursor.getInt(columnIndexOrThrow14), queryCursor.getLong(columnIndexOrThrow15), queryCursor.getLong(columnIndexOrThrow16));
                return bookTable;
            }
            return null;
        } finally {
            // Runs whether a BookTable, null or an exception leaves the try block.
            queryCursor.close();
            this.query.release();
        }
    }
}
