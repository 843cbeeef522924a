/*
 * Binds a LearningData's id to a delete from learning_data for Room's deletion helper.
 */
package com.quasalor.db.book.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.db.cmmon.entity.LearningData;

public final class LearningDataDeletionAdapter extends EntityDeletionOrUpdateAdapter<LearningData> {
    public LearningDataDeletionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull LearningData learningData) {
        // Only id is bound, so other fields do not affect which row goes; an id matching no row
        // deletes nothing.
        supportSQLiteStatement.bindLong(1, learningData.id);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `learning_data` WHERE `id` = ?";
    }
}
