package com.quasalor.db.book

import androidx.room.Dao
import androidx.room.RawQuery

@Dao
interface RawQueryDao {
    /**
     * Runs the SQL text unchanged, with no bound arguments and no result.
     */
    @RawQuery
    suspend fun rawQuery(sql: String)
}
