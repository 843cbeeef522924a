package com.quasalor.db.book

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery

@Dao
interface RawQueryDao {
    /**
     * Runs the given query as-is and reads column 0 of its first row as an Int, or null.
     */
    @RawQuery
    suspend fun rawQuery(query: SimpleSQLiteQuery): Int?
}
