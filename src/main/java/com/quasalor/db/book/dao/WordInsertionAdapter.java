/*
 * Binds a RoomWordTable's fields to a fourteen-placeholder insert into the word table, for Room's
 * insertion adapter to run once per entity.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.cmmon.table.RoomWordTable;

public final class WordInsertionAdapter extends EntityInsertionAdapter<RoomWordTable> {
    @Override // androidx.room.EntityInsertionAdapter
    public void bind(@NonNull SupportSQLiteStatement statement, @NonNull RoomWordTable entity) {
        // Bind indexes must follow the column order in createQuery: id first, then word_id through
        // full_meaning as strings, then the three flags as longs.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.wordId);
        statement.bindString(3, entity.word);
        statement.bindString(4, entity.soundMark);
        statement.bindString(5, entity.classification1);
        statement.bindString(6, entity.classification2);
        statement.bindString(7, entity.etymology);
        statement.bindString(8, entity.etymologyTrans);
        statement.bindString(9, entity.rootVariant);
        statement.bindString(10, entity.keyMeaning);
        statement.bindString(11, entity.fullMeaning);
        statement.bindLong(12, entity.isLearned());
        statement.bindLong(13, entity.isSimple());
        statement.bindLong(14, entity.isCollect());
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved entity gets a key assigned by the table
        // when id is its integer primary key. OR ABORT makes a constraint clash throw and undo
        // this statement.
        return "INSERT OR ABORT INTO `word` (`id`,`word_id`,`word`,`soundmark`,`classification_1`,`classification_2`,`etymology`,`etymology_trans`,`rootvariant`,`key_meaning`,`full_meaning`,`is_learned`,`is_simple`,`is_collect`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public WordInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
