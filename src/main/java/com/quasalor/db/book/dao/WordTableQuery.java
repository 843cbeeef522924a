/*
 * Runs a Room query through the word dao's database and builds one RoomWordTable per returned row,
 * using the same fourteen-column mapping as WordTableCopyQuery. Column indexes are fetched by name
 * up front and shared by every row. Whether the mapping succeeds or throws, the cursor is closed
 * and the query released afterwards.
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

public final class WordTableQuery implements Callable<List<? extends RoomWordTable>> {
    public final RoomSQLiteQuery roomQuery;
    public final WordDaoImpl2 dao;

    public WordTableQuery(WordDaoImpl2 wordDaoImpl2, RoomSQLiteQuery roomSQLiteQuery) {
        this.roomQuery = roomSQLiteQuery;

        this.dao = wordDaoImpl2;
    }

    @NonNull
    @Override
    public List<? extends RoomWordTable> call() throws Exception {
        // Passing false keeps Room from copying the cursor contents first, and the null argument
        // means the read cannot be cancelled midway.
        Cursor query = DBUtil.query(this.dao.__db, this.roomQuery, false, null);
        try {
            // Each name must exist in the result set or this throws at once, before the list is
            // created, so the SQL must select every column listed here.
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
            // Capacity comes from the row count; zero rows simply leave the list empty, and the
            // method never returns null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Argument order follows the lookups above: a long id, ten strings read without
                // NULL checks, then the is_learned, is_simple and is_collect ints.
                arrayList.add(new RoomWordTable(
                        query.getLong(columnIndexOrThrow),
                        query.getString(columnIndexOrThrow2),
                        query.getString(columnIndexOrThrow3),
                        query.getString(columnIndexOrThrow4),
                        query.getString(columnIndexOrThrow5),
                        query.getString(columnIndexOrThrow6),
                        query.getString(columnIndexOrThrow7),
                        query.getString(columnIndexOrThrow8),
                        query.getString(columnIndexOrThrow9),
                        query.getString(columnIndexOrThrow10),
                        query.getString(columnIndexOrThrow11),
                        query.getInt(columnIndexOrThrow12),
                        query.getInt(columnIndexOrThrow13),
                        query.getInt(columnIndexOrThrow14)));
            }
            return arrayList;
        } finally {
            // The finally block guarantees both cleanup steps even when a row fails to map.
            query.close();
            this.roomQuery.release();
        }
    }
}
