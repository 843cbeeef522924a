/*
 * Executes a Room query on the word dao's database and maps each row into a RoomWordTable,
 * collecting them in result order. Fourteen column positions are resolved by name before the loop
 * and reused for every row. The cursor and the query are freed in a finally block once the list is
 * built or an exception escapes.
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

public final class WordTableCopyQuery implements Callable<List<? extends RoomWordTable>> {
    public final RoomSQLiteQuery roomQuery;
    public final WordDaoImpl2 dao;

    public WordTableCopyQuery(WordDaoImpl2 wordDaoImpl2, RoomSQLiteQuery roomSQLiteQuery) {
        this.roomQuery = roomSQLiteQuery;

        this.dao = wordDaoImpl2;
    }

    @NonNull
    @Override
    public List<? extends RoomWordTable> call() throws Exception {
        // Reads straight from the database cursor, with no in-memory copy, and without a
        // cancellation signal.
        Cursor query = DBUtil.query(this.dao.__db, this.roomQuery, false, null);
        try {
            // A missing column makes this throw before any row is read, so the query's SELECT must
            // include all fourteen names, from id through is_collect.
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
            // Presized to the row count; an empty result gives an empty list rather than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // id is read as a long, the next ten text columns as strings with no NULL check,
                // and the three is_ flags as ints.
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
            // Runs on success and on failure alike, so neither the cursor nor the query is left
            // open.
            query.close();
            this.roomQuery.release();
        }
    }
}
