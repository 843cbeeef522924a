package com.quasalor.db.book

import androidx.room.CoroutinesRoom
import androidx.room.util.createCancellationSignal
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * Runs [RawQueryDao.rawQuery] through [BookNullableIntQuery], which steps the statement once.
 */
class RawQueryDao_Impl(@JvmField val database: BookDataBase_Impl) : RawQueryDao {
    override suspend fun rawQuery(query: SimpleSQLiteQuery): Int? =
        CoroutinesRoom.execute(database, false, createCancellationSignal(), BookNullableIntQuery(this, query)) as Int?
}
