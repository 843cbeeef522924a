/*
 * Implements SimpleWordDao against a GlobalVocabularyDataBase_Impl. Each read acquires a pooled
 * RoomSQLiteQuery, binds it and passes it to a dedicated Callable class, which
 * CoroutinesRoom.execute runs outside a transaction under a cancellation signal. Writes pass task
 * objects to execute inside a transaction. No method here releases a statement itself; the
 * Callable receives it.
 */
package vocabulary.dao

import androidx.room.util.createCancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.quasalor.db.global.GlobalVocabularyDataBase_Impl
import app.db.entity.SimpleWordEntity

public class SimpleWordDaoImpl(
  __db: GlobalVocabularyDataBase_Impl,
) : SimpleWordDao {
  /**
   * Database that every query and write task in this class runs against.
   */
  @JvmField
  public val __db: GlobalVocabularyDataBase_Impl

  @JvmField
  public val __insertionAdapterOfSimpleWordEntity: SimpleWordInserter

  @JvmField
  public val __deletionAdapterOfSimpleWordEntity: SimpleWordDeleter

  /**
   * The adapters are built from the same constructor database that __db stores.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfSimpleWordEntity = SimpleWordInserter(__db)
    this.__deletionAdapterOfSimpleWordEntity = SimpleWordDeleter(__db)
  }

  public override suspend fun countAll(): Long {
    // The count argument of 0 matches the lack of placeholders in this SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select count(*) from simple_words;", 0)
    // Ties the query to the caller's coroutine so that cancelling the coroutine can abort the
    // read.
    val _cancellationSignal = createCancellationSignal()
    val _callable = SimpleWordLongQuery(this, _statement)
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable)
  }

  public override suspend fun getPage(offset: Int, limit: Int): List<SimpleWordEntity> {
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("select * from simple_words order by id asc limit ? offset ?;", 2)
    // Binds in SQL order, limit first and offset second, not in parameter order; getPage(200)
    // binds 100 and then 200.
    _statement.bindLong(1, limit.toLong())
    _statement.bindLong(2, offset.toLong())
    val _cancellationSignal = createCancellationSignal()
    val _callable = SimpleWordListQuery(this, _statement)
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable)
  }

  public override suspend fun findByWord(word: String): SimpleWordEntity? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select * from simple_words where word=?;", 1)
    // The single placeholder takes the word, and acquire's count of 1 must equal the number of ?
    // in the SQL.
    _statement.bindString(1, word)
    val _cancellationSignal = createCancellationSignal()
    val _callable = SimpleWordQuery(this, _statement)
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable)
  }

  public override suspend fun insertWord(simpleWord: SimpleWordEntity) {
    val _callable = InsertSimpleWordTask(this, simpleWord)
    // The true flag makes the insert run inside a database transaction, without a cancellation
    // signal.
    CoroutinesRoom.execute(__db, true, _callable)
  }

  public override suspend fun deleteWord(simpleWord: SimpleWordEntity) {
    // The delete task goes through the same transactional execute as insertWord.
    val _callable = DeleteSimpleWordTask(this, simpleWord)
    CoroutinesRoom.execute(__db, true, _callable)
  }
}
