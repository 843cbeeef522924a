/*
 * Runs one Room query on the BatchDaoImpl database when called, then closes the cursor and
 * releases the query whether reading succeeds or throws.
 */
package com.quasalor.db.book.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/** Reads the first column of the first row as a long, or 0 when there is no row. */
@SuppressWarnings("unchecked")
public final class FirstLongQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final BatchDaoImpl dao;

    public FirstLongQuery(final BatchDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

        final Long result;
        try {
            if (cursor.moveToFirst()) {
                result = cursor.getLong(0);
                return result;
            } else {
                // An empty result gives 0, the same value a row holding 0 gives, so callers cannot
                // tell the two apart.
                result = 0L;
            }
        } finally {
            cursor.close();
            // release returns the RoomSQLiteQuery to Room's pool, so call must run at most once
            // per instance.
            this.query.release();
        }

        return result;
    }
}
