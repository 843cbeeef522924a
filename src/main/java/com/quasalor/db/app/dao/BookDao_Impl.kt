package com.quasalor.db.app.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.quasalor.db.app.AppDataBase_Impl
import com.quasalor.db.app.tables.BookTable
import java.util.concurrent.Callable

/**
 * Room DAO for book_table, built from the adapters, statements and queries beside it.
 */
@Suppress("UNCHECKED_CAST")
class BookDao_Impl(@JvmField val db: AppDataBase_Impl) : BookDao {
    @JvmField val insertionAdapter = BookTableInsertionAdapter(db)
    @JvmField val deletionAdapter = BookTableDeletionAdapter(db)
    @JvmField val updateAdapter = BookTableUpdateAdapter(db)
    @JvmField val deleteByIdStatement = BookTableDeleteByIdStatement(db)

    override suspend fun selectByStatus(status: Int): List<BookTable> {
        val query = RoomSQLiteQuery.acquire("select * from book_table where status=? order by update_time desc;", 1)
        query.bindLong(1, status.toLong())
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), BookListQuery(this, query)) as List<BookTable>
    }

    override suspend fun selectAll(): List<BookTable> {
        val query = RoomSQLiteQuery.acquire("select * from book_table order by update_time desc;", 0)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), BookListQueryAlt(this, query)) as List<BookTable>
    }

    override suspend fun selectById(id: String): BookTable? {
        val query = RoomSQLiteQuery.acquire("select * from book_table where id=?;", 1)
        query.bindString(1, id)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), BookTableFirstQuery(this, query)) as BookTable?
    }

    override suspend fun insertAll(vararg bookTables: BookTable) {
        CoroutinesRoom.execute(db, true, BookTableArrayInsertCallable(this, arrayOf(*bookTables)) as Callable<Any>)
    }

    override suspend fun deleteById(id: String): Int =
        CoroutinesRoom.execute(db, true, BookTableDeleteByIdCallable(this, id) as Callable<Any>) as Int

    override suspend fun update(bookTable: BookTable) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                updateAdapter.handle(bookTable)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }
}
