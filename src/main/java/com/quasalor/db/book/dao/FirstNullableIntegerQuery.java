package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/** Reads the first column of the first row as an integer, or null when there is no row or the value is NULL. */
@SuppressWarnings("unchecked")
public final class FirstNullableIntegerQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final LearningDataDaoImpl dao;

    public FirstNullableIntegerQuery(final LearningDataDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @Nullable
    public final Object call() throws Exception {
        final Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);

        Integer result;
        try {
            // The isNull check keeps a NULL from being read as 0. For example, MAX() over no
            // matching rows returns one row holding NULL. Both that case and an empty result give
            // null.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                result = cursor.getInt(0);
                return result;
            }

            result = null;
        } finally {
            // Runs before either return. The pooled query is released here and must not be used
            // again.
            cursor.close();
            this.query.release();
        }

        return result;
    }
}
