/*
 * Implements CollectWordDao over a GlobalVocabularyDataBase_Impl. Each read acquires a pooled
 * RoomSQLiteQuery, binds its parameters by position and runs a Callable through
 * CoroutinesRoom.execute with a cancellation signal, outside a transaction. Insert and delete pass
 * task objects that receive this DAO to execute, with the transaction flag set.
 */
package vocabulary.dao

import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.quasalor.db.global.GlobalVocabularyDataBase_Impl
import app.db.entity.CollectWordEntity
import java.util.concurrent.Callable

public class CollectWordDaoImpl(
  __db: GlobalVocabularyDataBase_Impl,
) : CollectWordDao {
  /**
   * Database that every query and task in this class runs against.
   */
  @JvmField
  public val __db: GlobalVocabularyDataBase_Impl

  /**
   * Built once in init from the same database as __db.
   */
  @JvmField
  public val __insertionAdapterOfCollectWordEntity: CollectWordInserter

  @JvmField
  public val __deletionAdapterOfCollectWordEntity: CollectWordDeleter

  /**
   * Both adapters are built from the constructor's database, so all three fields share one
   * instance.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfCollectWordEntity = CollectWordInserter(__db)
    this.__deletionAdapterOfCollectWordEntity = CollectWordDeleter(__db)
  }

  public override suspend fun countAll(): Long {
    // The second argument is the placeholder count; 0 means there is nothing to bind.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select count(*) from collect_words;", 0)
    // Lets the running query be cancelled when the calling coroutine is cancelled.
    val _cancellationSignal = createCancellationSignal()
    // Hands the cursor read to CollectWordLongQuery, while countWords and countPhrases do that
    // read inline.
    val _callable = CollectWordLongQuery(this, _statement)
    // The false flag runs the read outside a transaction; the call suspends until the callable
    // returns.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable)
  }

  public override suspend fun getPage(offset: Int, limit: Int): List<CollectWordEntity> {
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("select * from collect_words order by id asc limit ? offset ?;", 2)
    // Placeholder 1 is LIMIT and placeholder 2 is OFFSET, the reverse of the parameter order. For
    // example, getPage(200) binds 100 and then 200. Swapping them would return the wrong slice.
    _statement.bindLong(1, limit.toLong())
    _statement.bindLong(2, offset.toLong())
    val _cancellationSignal = createCancellationSignal()
    val _callable = CollectWordListQuery(this, _statement)
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable)
  }

  public override suspend fun findByWord(word: String): CollectWordEntity? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select * from collect_words where word=?;", 1)
    // Binds the word to the single placeholder, so the match is exact string equality.
    _statement.bindString(1, word)
    val _cancellationSignal = createCancellationSignal()
    val _callable = CollectWordQuery(this, _statement)
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable)
  }

  public override suspend fun countWords(): Long {
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("select count(*) from collect_words where type = 'word';", 0)
    val _cancellationSignal = createCancellationSignal()
    val _callable = Callable<Long> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // count(*) yields one row, read from column 0; an empty cursor falls back to 0.
        if (_cursor.moveToFirst()) _cursor.getLong(0) else 0L
      } finally {
        // Done in finally, so the cursor is closed and the statement goes back to the pool even
        // when reading throws.
        _cursor.close()
        _statement.release()
      }
    }
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable)
  }

  public override suspend fun insertWord(collectWord: CollectWordEntity) {
    val _callable = InsertCollectWordTask(this, collectWord)
    // The true flag runs the insert task inside a database transaction; no cancellation signal is
    // passed.
    CoroutinesRoom.execute(__db, true, _callable)
  }

  public override suspend fun deleteWord(collectWord: CollectWordEntity) {
    // Follows the same transactional path as insertWord.
    val _callable = DeleteCollectWordTask(this, collectWord)
    CoroutinesRoom.execute(__db, true, _callable)
  }

  /**
   * Same inline cursor read and release as countWords; only the type filter differs.
   */
  public override suspend fun countPhrases(): Long {
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("select count(*) from collect_words where type = 'phrase';", 0)
    val _cancellationSignal = createCancellationSignal()
    val _callable = Callable<Long> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        if (_cursor.moveToFirst()) _cursor.getLong(0) else 0L
      } finally {
        _cursor.close()
        _statement.release()
      }
    }
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable)
  }
}
