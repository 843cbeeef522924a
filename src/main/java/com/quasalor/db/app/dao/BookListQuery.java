/*
 * Runs a prepared Room query against the book DAO's database and turns every result row into a
 * BookTable, returning them as an ArrayList in cursor order. Column positions are looked up by
 * name once, before any row is read. Each row is then read at those positions and passed to the
 * sixteen-argument BookTable constructor. The cursor and the query are both given back in a
 * finally block, so they are freed whether mapping succeeds or throws.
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

public final class BookListQuery implements Callable {
    public final BookDao_Impl dao;
    /**
     * Room query object that call releases when it finishes, so an instance must not be called a
     * second time.
     */
    public final RoomSQLiteQuery query;

    public BookListQuery(BookDao_Impl bookDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = bookDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        // The false argument skips copying the cursor into memory first, and the null argument
        // means no cancellation signal, so rows are read straight from the database.
        Cursor queryCursor = DBUtil.query(this.dao.db, this.query, false, null);
        try {
            // Indexes are resolved by column name once, before the loop. A column missing from the
            // result makes getColumnIndexOrThrow throw, so the query must select all sixteen names
            // below.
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
            // Pre-sizing to the row count avoids regrowth while filling. An empty result gives an
            // empty list, never null.
            ArrayList arrayList = new ArrayList(queryCursor.getCount());
            while (queryCursor.moveToNext()) {
                String descUrl;
                String string = queryCursor.getString(columnIndexOrThrow);
                String string2 = queryCursor.getString(columnIndexOrThrow2);
                String string3 = queryCursor.getString(columnIndexOrThrow3);
                String string4 = queryCursor.getString(columnIndexOrThrow4);
                String string5 = queryCursor.getString(columnIndexOrThrow5);
                // desc_url is the only column given an explicit SQL NULL check, which matches the
                // nullable sixth constructor argument.
                if (queryCursor.isNull(columnIndexOrThrow6)) {
                    descUrl = null;
                } else {
                    descUrl = queryCursor.getString(columnIndexOrThrow6);
                }
                // Argument order follows the lookups above: arguments seven to sixteen are read as
                // int, String or long per column, for example version and the three time columns
                // as long.
                arrayList.add(new BookTable(string, string2, string3, string4, string5, descUrl, queryCursor.getInt(columnIndexOrThrow7), queryCursor.getString(columnIndexOrThrow8), queryCursor.getInt(columnIndexOrThrow9), queryCursor.getLong(columnIndexOrThrow10), queryCursor.getInt(columnIndexOrThrow11), queryCursor.getInt(columnIndexOrThrow12), queryCursor.getLong(columnIndexOrThrow13), queryCursor.getInt(columnIndexOrThrow14), queryCursor.getLong(columnIndexOrThrow15), queryCursor.getLong(columnIndexOrThrow16)));
            }
            return arrayList;
        } finally {
            // Runs on every exit, including a thrown mapping error, so the cursor is closed and
            // the query is handed back to Room.
            queryCursor.close();
            this.query.release();
        }
    }
}
