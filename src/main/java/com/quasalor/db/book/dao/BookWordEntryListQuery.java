/*
 * Runs a Room query on the book database and maps each row to a RoomWordTable, returning all of
 * them in cursor order. The fourteen column positions are resolved by name once, then every row is
 * read through them; the cursor is closed and the query released in finally, even if a lookup or
 * read throws.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quasalor.db.book.BookDataBase_Impl;
import com.quasalor.db.cmmon.table.RoomWordTable;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BookWordEntryListQuery implements Callable<ArrayList<RoomWordTable>> {
    /**
     * Provides the database through its __db field.
     */
    public final WordDaoImpl2 owner;

    public final RoomSQLiteQuery query;

    public BookWordEntryListQuery(WordDaoImpl2 wordDaoImpl2, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = wordDaoImpl2;
        this.query = roomSQLiteQuery;
    }

    @Override
    @NonNull
    public final ArrayList<RoomWordTable> call() throws Exception {
        BookDataBase_Impl bookDatabase_Impl = this.owner.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // false means the cursor is not copied into memory first; null means the query cannot be
        // cancelled.
        Cursor query = DBUtil.query(bookDatabase_Impl, roomSQLiteQuery, false, null);

        // Declared outside the try but only written and read inside the loop, one row at a time.
        String string;
        String string2;
        String string3;
        String string4;
        String string5;
        String string6;
        int i;
        int i2;

        try {
            // Each lookup throws IllegalArgumentException if its column is absent, so the query
            // must select all fourteen word columns.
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
            // Capacity matches the row count, e.g. 20 rows give capacity 20; no rows give an empty
            // list.
            ArrayList<RoomWordTable> arrayList = new ArrayList<>(query.getCount());

            while (query.moveToNext()) {
                // id is read as a long while word_id is read as a string.
                long j = query.getLong(columnIndexOrThrow);

                String string10 = query.getString(columnIndexOrThrow2);

                string = query.getString(columnIndexOrThrow3);

                string2 = query.getString(columnIndexOrThrow4);

                String string11 = query.getString(columnIndexOrThrow5);

                string3 = query.getString(columnIndexOrThrow6);

                String string12 = query.getString(columnIndexOrThrow7);

                string4 = query.getString(columnIndexOrThrow8);

                String string13 = query.getString(columnIndexOrThrow9);

                string5 = query.getString(columnIndexOrThrow10);

                string6 = query.getString(columnIndexOrThrow11);

                // The three flags are read with getInt and passed on as ints, not booleans.
                int i3 = query.getInt(columnIndexOrThrow12);

                i = query.getInt(columnIndexOrThrow13);

                i2 = query.getInt(columnIndexOrThrow14);

                // Arguments follow the column lookup order exactly, id first and is_collect last.
                arrayList.add(new RoomWordTable(
                        j,
                        string10,
                        string,
                        string2,
                        string11,
                        string3,
                        string12,
                        string4,
                        string13,
                        string5,
                        string6,
                        i3,
                        i,
                        i2
                ));
            }

            return arrayList;
        } finally {
            query.close();
            // release returns the query to Room's pool, so an instance's call() should run only
            // once.
            roomSQLiteQuery.release();
        }
    }
}
