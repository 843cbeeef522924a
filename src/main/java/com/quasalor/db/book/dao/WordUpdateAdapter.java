/*
 * Gives Room the update statement for the word table and binds one RoomWordTable to it. It writes
 * all fourteen columns of the row whose id matches the entity's id.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.cmmon.table.RoomWordTable;

public final class WordUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        // OR ABORT makes a constraint clash fail the update with an exception, and an id that
        // matches no row changes nothing.
        return "UPDATE OR ABORT `word` SET `id` = ?,`word_id` = ?,`word` = ?,`soundmark` = ?,`classification_1` = ?,`classification_2` = ?,`etymology` = ?,`etymology_trans` = ?,`rootvariant` = ?,`key_meaning` = ?,`full_meaning` = ?,`is_learned` = ?,`is_simple` = ?,`is_collect` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Object entity) {
        // The id fills both the first SET parameter and the WHERE parameter at 15, so the key is
        // rewritten with its own value and never moved. The binding order must follow the SET
        // list.
        final RoomWordTable table = (RoomWordTable)entity;
        statement.bindLong(1, table.getId());
        statement.bindString(2, table.wordId);
        statement.bindString(3, table.word);
        statement.bindString(4, table.soundMark);
        statement.bindString(5, table.classification1);
        statement.bindString(6, table.classification2);
        statement.bindString(7, table.etymology);
        statement.bindString(8, table.etymologyTrans);
        statement.bindString(9, table.rootVariant);
        statement.bindString(10, table.keyMeaning);
        statement.bindString(11, table.fullMeaning);
        statement.bindLong(12, table.isLearned());
        statement.bindLong(13, table.isSimple());
        statement.bindLong(14, table.isCollect());
        // WHERE `id` = ?
        statement.bindLong(15, table.getId());
    }

    public WordUpdateAdapter(final RoomDatabase database) {
        super(database);
    }
}
