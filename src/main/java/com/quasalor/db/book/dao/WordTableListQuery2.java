/*
 * Maps the rows of a Room query on the WordDaoImpl database into a list of RoomWordTable, one
 * object per row, with fourteen columns read by name. Indices are found once and the rows are read
 * in a single pass. The list is returned only after the finally block has closed the cursor and
 * released the pooled query.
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
public final class WordTableListQuery2 implements Callable {
    public final RoomSQLiteQuery query;
    public final WordDaoImpl dao;

    public WordTableListQuery2(final WordDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        // DBUtil runs the query without copying the cursor into memory and without a cancellation
        // signal.
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

        ArrayList result;
        try {
            // All fourteen snake_case names must be present in the result, because
            // getColumnIndexOrThrow throws on the first missing one before any row is read.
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
            // The list is assigned inside the try and presized to the row count. If a read throws,
            // the exception leaves after the finally block and no list is returned; an empty
            // result gives an empty list.
            result = new ArrayList(cursor.getCount());

            // For a result of three rows, moveToNext returns true three times and false on the
            // fourth call, leaving a list of size three.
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
                final int isLearned = cursor.getInt(isLearnedIndex);
                final int isSimple = cursor.getInt(isSimpleIndex);
                final int isCollect = cursor.getInt(isCollectIndex);
                // Arguments follow the RoomWordTable constructor order, and with ten String values
                // in a row, a misplaced one would still compile.
                result.add(new RoomWordTable(id, wordId, word, soundMark, classification1, classification2, etymology, etymologyTrans, rootVariant, keyMeaning, fullMeaning, isLearned, isSimple, isCollect));
            }
        } finally {
            cursor.close();
            // The query goes back to Room's pool here, so each instance is good for a single call.
            this.query.release();
        }

        return result;
    }
}
