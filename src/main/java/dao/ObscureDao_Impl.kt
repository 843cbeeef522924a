package dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import entity.PhraseTable

class ObscureDao_Impl(private val __db: RoomDatabase) : ObscureDao {
  override fun queryPhrasesByLevel(level: String): List<PhraseTable> {
    val _statement = RoomSQLiteQuery.acquire("select * from phrase where level = ?", 1)
    _statement.bindString(1, level)
    return queryPhrases(_statement)
  }

  override fun getPhrases(level: String, phrase: String): List<PhraseTable> {
    val _statement = RoomSQLiteQuery.acquire("select * from phrase where level = ? and phrase = ? order by id", 2)
    _statement.bindString(1, level)
    _statement.bindString(2, phrase)
    return queryPhrases(_statement)
  }

  private fun queryPhrases(_statement: RoomSQLiteQuery): List<PhraseTable> {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result = ArrayList<PhraseTable>(_cursor.count)
      while (_cursor.moveToNext()) {
        _result.add(PhraseTable(
            _cursor.getInt(getColumnIndexOrThrow(_cursor, "id")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "phrase")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "level")),
            _cursor.getStringOrNull("meaning"),
            _cursor.getStringOrNull("phonetic"),
            _cursor.getStringOrNull("explanation"),
            _cursor.getStringOrNull("sentence")))
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
