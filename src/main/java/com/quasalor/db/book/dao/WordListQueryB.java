/*
 * Executes a prepared Room query on WordDaoImpl's database and builds one RoomWordTable per result
 * row, keeping the cursor's row order. It resolves each of the fourteen column names to a position
 * once, up front, and then reads every row by position rather than by name. Cleanup in the finally
 * block closes the cursor and releases the query even when a lookup or read throws, and a query
 * with no rows returns an empty list.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quasalor.db.cmmon.table.RoomWordTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WordListQueryB implements Callable<List<RoomWordTable>> {
    public final RoomSQLiteQuery query;
    public final WordDaoImpl dao;

    public WordListQueryB(WordDaoImpl wordDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = wordDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public List<RoomWordTable> call() throws Exception {
        ArrayList arrayList;
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // A missing column name makes its lookup throw at once, so a mismatched query fails
            // before any RoomWordTable is built.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "word_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "word");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "soundmark");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "classification_1");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "classification_2");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "etymology");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "etymology_trans");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "rootvariant");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "key_meaning");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "full_meaning");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "is_learned");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "is_simple");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "is_collect");
            // Capacity comes from the row count, so an empty result allocates a list of capacity 0
            // and 40 rows fit without resizing.
            arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The long id, then ten strings from word_id to full_meaning, then the three flag
                // columns as ints, in the order WordInsertionAdapter writes them.
                arrayList.add(new RoomWordTable(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12), query.getInt(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14)));
            }
            return arrayList;
        } finally {
            query.close();
            // After release the query belongs to Room's pool again, so a second call on this
            // instance is not supported.
            this.query.release();
        }
    }
}
