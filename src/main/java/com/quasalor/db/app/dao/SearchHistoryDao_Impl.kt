package com.quasalor.db.app.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.quasalor.db.app.AppDataBase_Impl
import com.quasalor.db.app.tables.AppWordEntry
import java.util.concurrent.Callable

/**
 * Room DAO for search_history_table, built from the adapters and queries beside it.
 */
@Suppress("UNCHECKED_CAST")
class SearchHistoryDao_Impl(@JvmField val db: AppDataBase_Impl) : SearchHistoryDao {
    @JvmField val insertionAdapter = SearchHistoryInsertionAdapter(db)
    @JvmField val deletionAdapter = SearchHistoryDeletionAdapter(db)

    override suspend fun count2(): Int {
        val query = RoomSQLiteQuery.acquire("select count(*) from search_history_table;", 0)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), FirstIntQuery(this, query)) as Int
    }

    override suspend fun selectByType(type: Int, limit: Int, offset: Int): List<AppWordEntry> {
        val query = RoomSQLiteQuery.acquire(
            "select * from search_history_table where type = ? order by date desc limit ? offset ?;", 3)
        query.bindLong(1, type.toLong())
        query.bindLong(2, limit.toLong())
        query.bindLong(3, offset.toLong())
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), AppWordEntryListQuery(this, query))
    }

    override suspend fun selectOldest(limit: Int, offset: Int): List<AppWordEntry> {
        val query = RoomSQLiteQuery.acquire("select * from search_history_table order by date asc limit ? offset ?;", 2)
        query.bindLong(1, limit.toLong())
        query.bindLong(2, offset.toLong())
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), AppWordEntryListQueryCopy(this, query))
    }

    override suspend fun insert(entity: AppWordEntry) {
        CoroutinesRoom.execute(db, true, SearchHistoryInsertCallable(this, entity) as Callable<Any>)
    }

    override suspend fun deleteAll(vararg entity: AppWordEntry) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                deletionAdapter.handleMultiple(entity)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }
}
