/*
 * Executes a prepared Room query on the book DAO's database and maps every row it returns into a
 * BookTable, collected in an ArrayList in the order the cursor yields them. The sixteen column
 * indexes are found by name up front and reused for each row. Cleanup of the cursor and the query
 * sits in a finally block, so both happen even when reading a row fails.
 */
package com.quasalor.db.app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quasalor.db.app.tables.BookTable;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BookListQueryAlt implements Callable {
    public final BookDao_Impl dao;
    /**
     * Released at the end of call, which makes each instance good for one run only.
     */
    public final RoomSQLiteQuery query;

    public BookListQueryAlt(BookDao_Impl bookDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = bookDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        // No in-memory cursor copy and no cancellation signal are requested for this read.
        Cursor queryCursor = DBUtil.query(this.dao.db, this.query, false, null);
        try {
            // Lookup happens once, not per row. A result that lacks any of these sixteen column
            // names throws here before the list is built.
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
            // Capacity equals the row count; zero rows produce an empty list that is still
            // returned.
            ArrayList arrayList = new ArrayList(queryCursor.getCount());
            while (queryCursor.moveToNext()) {
                String descUrl;
                String string = queryCursor.getString(columnIndexOrThrow);
                String string2 = queryCursor.getString(columnIndexOrThrow2);
                String string3 = queryCursor.getString(columnIndexOrThrow3);
                String string4 = queryCursor.getString(columnIndexOrThrow4);
                String string5 = queryCursor.getString(columnIndexOrThrow5);
                // Only desc_url is tested for SQL NULL, so the sixth BookTable argument is the one
                // that may be null.
                if (queryCursor.isNull(columnIndexOrThrow6)) {
                    descUrl = null;
                } else {
                    descUrl = queryCursor.getString(columnIndexOrThrow6);
                }
                // Values go to the constructor in lookup order. sort_type is read as a String,
                // pay_status, status, word_count, type and daily_num as int, and version and the
                // time columns as long.
                arrayList.add(new BookTable(string, string2, string3, string4, string5, descUrl, queryCursor.getInt(columnIndexOrThrow7), queryCursor.getString(columnIndexOrThrow8), queryCursor.getInt(columnIndexOrThrow9), queryCursor.getLong(columnIndexOrThrow10), queryCursor.getInt(columnIndexOrThrow11), queryCursor.getInt(columnIndexOrThrow12), queryCursor.getLong(columnIndexOrThrow13), queryCursor.getInt(columnIndexOrThrow14), queryCursor.getLong(columnIndexOrThrow15), queryCursor.getLong(columnIndexOrThrow16)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released whether the list is returned or an
            // exception escapes.
            queryCursor.close();
            this.query.release();
        }
    }
}
