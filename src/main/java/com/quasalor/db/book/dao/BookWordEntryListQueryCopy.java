/*
 * Reads a Room query on the book database into a list of RoomWordTable, one per row in cursor
 * order. Positions of the fourteen word columns are looked up by name before the loop, each row is
 * then decoded through them, and the finally block closes the cursor and releases the query on
 * every exit.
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

public final class BookWordEntryListQueryCopy implements Callable<ArrayList<RoomWordTable>> {
    /**
     * Its __db field is the database the query runs on.
     */
    public final WordDaoImpl2 owner;

    public final RoomSQLiteQuery query;

    public BookWordEntryListQueryCopy(WordDaoImpl2 wordDaoImpl2, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = wordDaoImpl2;
        this.query = roomSQLiteQuery;
    }

    @Override
    @NonNull
    public final ArrayList<RoomWordTable> call() throws Exception {
        BookDataBase_Impl bookDatabase_Impl = this.owner.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // Runs without copying the cursor into memory (false) and without a cancellation signal
        // (null).
        Cursor query = DBUtil.query(bookDatabase_Impl, roomSQLiteQuery, false, null);

        // These locals live outside the try yet hold values only for the current row inside the
        // loop.
        String string;
        String string2;
        String string3;
        String string4;
        String string5;
        String string6;
        int i;
        int i2;

        try {
            // Any missing column name throws IllegalArgumentException here, before rows are
            // touched.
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
            // Presized to the row count, e.g. 8 rows give capacity 8; zero rows give an empty,
            // non-null list.
            ArrayList<RoomWordTable> arrayList = new ArrayList<>(query.getCount());

            while (query.moveToNext()) {
                // The numeric id comes back as a long; word_id, in the next read, as a string.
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

                // is_learned, is_simple and is_collect are taken as plain ints and stored that
                // way.
                int i3 = query.getInt(columnIndexOrThrow12);

                i = query.getInt(columnIndexOrThrow13);

                i2 = query.getInt(columnIndexOrThrow14);

                // Arguments keep the column lookup order, from id through is_collect.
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
            // Room pools released queries, so this instance's call() should run a single time.
            roomSQLiteQuery.release();
        }
    }
}
