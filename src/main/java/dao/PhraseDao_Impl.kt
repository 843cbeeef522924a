package dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.quasalor.db.dict.tables.RoomWordTable

class PhraseDao_Impl(private val __db: RoomDatabase) : PhraseDao {

  override fun findByWord(word: String): RoomWordTable? {
    val _statement = RoomSQLiteQuery.acquire("select * from word where word = ? limit 1", 1)
    _statement.bindString(1, word)
    return queryWords(_statement).firstOrNull()
  }

  override fun getWordById(id: String): RoomWordTable? {
    val _statement = RoomSQLiteQuery.acquire("select * from word where id = ? limit 1", 1)
    _statement.bindString(1, id)
    return queryWords(_statement).firstOrNull()
  }

  override fun getPagedWords(offset: Int, limit: Int): List<RoomWordTable> {
    val _statement = RoomSQLiteQuery.acquire("select * from word limit ? offset ?", 2)
    _statement.bindLong(1, limit.toLong())
    _statement.bindLong(2, offset.toLong())
    return queryWords(_statement)
  }

  private fun queryWords(_statement: RoomSQLiteQuery): List<RoomWordTable> {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result = ArrayList<RoomWordTable>(_cursor.count)
      while (_cursor.moveToNext()) {
        _result.add(RoomWordTable().apply {
          wordId = _cursor.getString(getColumnIndexOrThrow(_cursor, "id"))
          type = _cursor.getStringOrNull("type")
          word = _cursor.getStringOrNull("word")
          level = _cursor.getStringOrNull("level")
          rootvariant = _cursor.getStringOrNull("rootvariant")
          etymology = _cursor.getStringOrNull("etymology")
          meaning = _cursor.getStringOrNull("meaning")
          soundmark = _cursor.getStringOrNull("soundmark")
          structure = _cursor.getStringOrNull("structure")
          explain = _cursor.getStringOrNull("explain")
          translation = _cursor.getStringOrNull("translation")
        })
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}

internal fun Cursor.getStringOrNull(column: String): String? {
  val index = getColumnIndexOrThrow(this, column)
  return if (isNull(index)) null else getString(index)
}
