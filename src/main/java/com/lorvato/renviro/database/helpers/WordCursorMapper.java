/*
 * Maps the current row of a word cursor into a RoomWordTable, reading ten text columns by name and
 * turning each SQL NULL into an empty string. The cursor must already be positioned on a row; this
 * method neither moves it nor closes it.
 */
package com.lorvato.renviro.database.helpers;

import android.database.Cursor;

import com.quasalor.db.cmmon.table.RoomWordTable;

import org.jetbrains.annotations.NotNull;

public final class WordCursorMapper {
    /**
     * 从 Cursor 当前行映射到 RoomWordTable（不读取 id，空列取空字符串）
     */
    @NotNull
    public static final RoomWordTable fromCursor(@NotNull Cursor cursor) {
        // Columns are found by name, so the query's projection must include all ten names used
        // below; getColumnIndex gives -1 for a name it lacks.
        int wordIdIndex = cursor.getColumnIndex("word_id");
        String wordId = cursor.isNull(wordIdIndex) ? null : cursor.getString(wordIdIndex);
        // Example: a row whose word_id is NULL yields "" here, while a stored "abc" passes through
        // unchanged.
        String wordIdText = wordId == null ? "" : wordId;
        int wordIndex = cursor.getColumnIndex("word");
        String word = cursor.isNull(wordIndex) ? null : cursor.getString(wordIndex);
        String wordText = word == null ? "" : word;
        int soundmarkIndex = cursor.getColumnIndex("soundmark");
        String soundmark = cursor.isNull(soundmarkIndex) ? null : cursor.getString(soundmarkIndex);
        String soundmarkText = soundmark == null ? "" : soundmark;
        int keyMeaningIndex = cursor.getColumnIndex("key_meaning");
        String keyMeaning = cursor.isNull(keyMeaningIndex) ? null : cursor.getString(keyMeaningIndex);
        String keyMeaningText = keyMeaning == null ? "" : keyMeaning;
        int fullMeaningIndex = cursor.getColumnIndex("full_meaning");
        String fullMeaning = cursor.isNull(fullMeaningIndex) ? null : cursor.getString(fullMeaningIndex);
        String fullMeaningText = fullMeaning == null ? "" : fullMeaning;
        // This column is named rootvariant with no underscore, unlike the other multi-word
        // columns.
        int rootVariantIndex = cursor.getColumnIndex("rootvariant");
        String rootVariant = cursor.isNull(rootVariantIndex) ? null : cursor.getString(rootVariantIndex);
        String rootVariantText = rootVariant == null ? "" : rootVariant;
        int classification1Index = cursor.getColumnIndex("classification_1");
        String classification1 = cursor.isNull(classification1Index) ? null : cursor.getString(classification1Index);
        String classification1Text = classification1 == null ? "" : classification1;
        int classification2Index = cursor.getColumnIndex("classification_2");
        String classification2 = cursor.isNull(classification2Index) ? null : cursor.getString(classification2Index);
        String classification2Text = classification2 == null ? "" : classification2;
        int etymologyIndex = cursor.getColumnIndex("etymology");
        String etymology = cursor.isNull(etymologyIndex) ? null : cursor.getString(etymologyIndex);
        String etymologyText = etymology == null ? "" : etymology;
        int etymologyTransIndex = cursor.getColumnIndex("etymology_trans");
        String etymologyTrans = cursor.isNull(etymologyTransIndex) ? null : cursor.getString(etymologyTransIndex);
        String etymologyTransText = etymologyTrans == null ? "" : etymologyTrans;
        // Arguments follow the constructor's parameter order, not the read order above: the
        // classifications and etymology come before rootvariant and the two meanings, and the last
        // three ints are fixed at 0.
        return new RoomWordTable(0L, wordIdText, wordText, soundmarkText, classification1Text, classification2Text,
                etymologyText, etymologyTransText, rootVariantText, keyMeaningText, fullMeaningText, 0, 0, 0);
    }
}
