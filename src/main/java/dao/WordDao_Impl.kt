package dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import entity.ObscureTable

class WordDao_Impl(private val __db: RoomDatabase) : WordDao {
  override fun queryWordsByLevel(level: String): List<ObscureTable> {
    val _statement = RoomSQLiteQuery.acquire("select * from obscure where level = ?", 1)
    _statement.bindString(1, level)
    return queryMeanings(_statement)
  }

  override fun getMeanings(level: String, word: String): List<ObscureTable> {
    val _statement = RoomSQLiteQuery.acquire("select * from obscure where level = ? and word = ? order by id", 2)
    _statement.bindString(1, level)
    _statement.bindString(2, word)
    return queryMeanings(_statement)
  }

  private fun queryMeanings(_statement: RoomSQLiteQuery): List<ObscureTable> {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result = ArrayList<ObscureTable>(_cursor.count)
      while (_cursor.moveToNext()) {
        _result.add(ObscureTable(
            _cursor.getInt(getColumnIndexOrThrow(_cursor, "id")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "word")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "level")),
            _cursor.getStringOrNull("meaning"),
            _cursor.getStringOrNull("kind"),
            _cursor.getStringOrNull("explanation"),
            _cursor.getStringOrNull("sentence"),
            _cursor.getStringOrNull("sentence_translation")))
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
