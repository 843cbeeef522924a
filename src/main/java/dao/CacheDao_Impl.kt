package dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import cache.word.WordSearchInfoCache
import java.util.concurrent.Callable

class CacheDao_Impl(private val __db: RoomDatabase) : CacheDao {
  private val __insertionAdapterOfWordSearchInfoCache =
      object : EntityInsertionAdapter<WordSearchInfoCache>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `WordSearchInfoCache` (`word`,`jsonContent`,`expireTime`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: WordSearchInfoCache) {
          statement.bindString(1, entity.word)
          statement.bindString(2, entity.jsonContent)
          statement.bindLong(3, entity.expireTime)
        }
      }

  override suspend fun saveWordSearchCache(cache: WordSearchInfoCache) {
    CoroutinesRoom.execute(__db, true, Callable {
      __db.beginTransaction()
      try {
        __insertionAdapterOfWordSearchInfoCache.insert(cache)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  override suspend fun getWordSearchCache(word: String): WordSearchInfoCache? {
    val _statement = RoomSQLiteQuery.acquire("select * from WordSearchInfoCache where word = ? limit 1", 1)
    _statement.bindString(1, word)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), Callable<WordSearchInfoCache?> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        if (_cursor.moveToFirst()) {
          WordSearchInfoCache(
              _cursor.getString(getColumnIndexOrThrow(_cursor, "word")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "jsonContent")),
              _cursor.getLong(getColumnIndexOrThrow(_cursor, "expireTime")))
        } else {
          null
        }
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }
}
