/*
 * Runs a Room query on the WordDaoImpl database and maps each result row to a RoomWordTable. Each
 * RoomWordTable holds the row's ids, spelling, soundmark, two classifications, etymology fields,
 * meanings and three integer flags. Column indices are resolved by name before the loop, then each
 * row is read in one forward pass. The list is returned from inside the try, and the finally block
 * closes the cursor and releases the query afterwards.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quasalor.db.cmmon.table.RoomWordTable;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Reads every row of the query result into a list of {@link RoomWordTable}. */
@SuppressWarnings("unchecked")
public final class WordTableListQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final WordDaoImpl dao;

    public WordTableListQuery(final WordDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        // The false flag skips copying the cursor into memory, and null passes no cancellation
        // signal.
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

        try {
            // Result columns use the table's snake_case names, such as word_id and
            // classification_1. Any name missing from the result makes getColumnIndexOrThrow throw
            // before a row is read, so the query must select all fourteen.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int wordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word_id");
            final int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
            final int soundMarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "soundmark");
            final int classification1Index = CursorUtil.getColumnIndexOrThrow(cursor, "classification_1");
            final int classification2Index = CursorUtil.getColumnIndexOrThrow(cursor, "classification_2");
            final int etymologyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "etymology");
            final int etymologyTransIndex = CursorUtil.getColumnIndexOrThrow(cursor, "etymology_trans");
            final int rootVariantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rootvariant");
            final int keyMeaningIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_meaning");
            final int fullMeaningIndex = CursorUtil.getColumnIndexOrThrow(cursor, "full_meaning");
            final int isLearnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_learned");
            final int isSimpleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_simple");
            final int isCollectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_collect");
            // The list is sized to the row count up front, so no rows yields an empty list rather
            // than null.
            final ArrayList result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                final String wordId = cursor.getString(wordIdIndex);
                final String word = cursor.getString(wordIndex);
                final String soundMark = cursor.getString(soundMarkIndex);
                final String classification1 = cursor.getString(classification1Index);
                final String classification2 = cursor.getString(classification2Index);
                final String etymology = cursor.getString(etymologyIndex);
                final String etymologyTrans = cursor.getString(etymologyTransIndex);
                final String rootVariant = cursor.getString(rootVariantIndex);
                final String keyMeaning = cursor.getString(keyMeaningIndex);
                final String fullMeaning = cursor.getString(fullMeaningIndex);
                // The three flags are read as plain ints, not booleans, and passed on unchanged.
                final int isLearned = cursor.getInt(isLearnedIndex);
                final int isSimple = cursor.getInt(isSimpleIndex);
                final int isCollect = cursor.getInt(isCollectIndex);
                // Argument order must match the RoomWordTable constructor. Ten String arguments
                // sit next to each other, so a swap among them would still compile.
                result.add(new RoomWordTable(id, wordId, word, soundMark, classification1, classification2, etymology, etymologyTrans, rootVariant, keyMeaning, fullMeaning, isLearned, isSimple, isCollect));
            }

            return result;
        } finally {
            cursor.close();
            // Releasing hands the RoomSQLiteQuery back to Room's pool, so this Callable must not
            // be called a second time.
            this.query.release();
        }
    }
}
