/*
 * Implements the LearningDataDao calls on the learning_data table of BookDataBase_Impl, each as a
 * suspend function that hands a Callable to CoroutinesRoom.execute. Writes pass true for the
 * transaction flag. insert, update and deleteAll also wrap their work in begin,
 * setTransactionSuccessful and end, so a throw rolls the change back. Reads build a
 * RoomSQLiteQuery or SimpleSQLiteQuery with 1-based bound arguments and pass it, together with
 * this DAO, to a helper Callable; the two latest-row lookups map the cursor inline instead. The
 * counting queries join learning_data to the word table on wordId = word_id, and mapCursorToData
 * turns one cursor row into a LearningData even when some columns are absent.
 */
package com.quasalor.db.book.dao

import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.quasalor.db.book.BookDataBase_Impl
import com.quasalor.db.cmmon.entity.LearningData
import java.util.concurrent.Callable

/**
 * Holds one database and builds the insert and update adapters and both delete statements from it
 * once, at construction, so every call on this DAO shares them. The helper callables receive this
 * instance as their first argument.
 */
class LearningDataDaoImpl(@JvmField val __db: BookDataBase_Impl) : LearningDataDao {
    val __insertionAdapter = LearningDataInsertAdapter(__db)
    val __updateAdapter = LearningDataUpdateAdapter(__db)
    /**
     * Prepared statement reused by deleteAll through acquire and release. The acquired statement
     * must be handed back with release even when the delete fails.
     */
    val __preparedStmtOfDeleteAll = LearningDataDeleteAllStatement(__db)
    @JvmField val __preparedStmtOfDeleteByKey = LearningDataDeleteByWordIdStatement(__db)
    /**
     * If the adapter throws, setTransactionSuccessful is skipped, so endTransaction in the finally
     * rolls the insert back rather than committing a partial write.
     */
    override suspend fun insert(data: LearningData): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
                public override fun call() {
                    __db.beginTransaction()
                    try {
                        __insertionAdapter.insert(data)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            })

    /**
     * The SQL has no placeholders, so the pooled query is acquired with an argument count of 0.
     * Building the list from the rows is left to ReviewRecordQuery.
     */
    override suspend fun selectAll(): List<LearningData> {
        val _sql: String = "select * from learning_data;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                ReviewRecordQuery(this, _statement))
    }

    /**
     * SQLite argument slots are 1-based, so the single wordId goes into slot 1. The return type is
     * nullable for the case where no row matches.
     */
    override suspend fun selectByWordId(wordId: String): LearningData? {
        val _sql: String = "select * from learning_data where wordId =?;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, wordId)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                LearningDataQueryCallable(this, _statement))
    }

    /**
     * The list type is bound with bindLong because SQLite integers are 64-bit. The callable's
     * result is cast to List<LearningData> before it is returned.
     */
    override suspend fun selectByList(listType: Int): List<LearningData> {
        val _sql: String = "select * from learning_data where list =?;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, listType.toLong())
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                LearnRecordListQuery(this, _statement)) as List<LearningData>
    }

    /**
     * Picks the row with the highest id within one list. For ids 3, 7 and 5 in list 2 it returns
     * the id 7 row, and for a list with no rows it returns null.
     */
    override suspend fun selectLatestByList(listType: Int): LearningData? {
        val _sql: String = "select * from learning_data where list=? order by id desc limit 1;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, listType.toLong())
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                object : Callable<LearningData?> {
            public override fun call(): LearningData? {
                // Each column lookup below throws if the result lacks that column. A renamed
                // column in the table therefore fails here instead of reading the wrong slot.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfWordId: Int = getColumnIndexOrThrow(_cursor, "wordId")
                    val _cursorIndexOfList: Int = getColumnIndexOrThrow(_cursor, "list")
                    val _cursorIndexOfReviewTimes: Int = getColumnIndexOrThrow(_cursor, "reviewTimes")
                    val _cursorIndexOfLearnDate: Int = getColumnIndexOrThrow(_cursor, "learnDate")
                    val _cursorIndexOfLearnWrong: Int = getColumnIndexOrThrow(_cursor, "learnWrong")
                    val _cursorIndexOfReviewDate1: Int = getColumnIndexOrThrow(_cursor, "reviewDate1")
                    val _cursorIndexOfReviewWrong1: Int = getColumnIndexOrThrow(_cursor, "reviewWrong1")
                    val _cursorIndexOfReviewDate2: Int = getColumnIndexOrThrow(_cursor, "reviewDate2")
                    val _cursorIndexOfReviewWrong2: Int = getColumnIndexOrThrow(_cursor, "reviewWrong2")
                    val _cursorIndexOfReviewDate3: Int = getColumnIndexOrThrow(_cursor, "reviewDate3")
                    val _cursorIndexOfReviewWrong3: Int = getColumnIndexOrThrow(_cursor, "reviewWrong3")
                    val _cursorIndexOfReviewDate4: Int = getColumnIndexOrThrow(_cursor, "reviewDate4")
                    val _cursorIndexOfReviewWrong4: Int = getColumnIndexOrThrow(_cursor, "reviewWrong4")
                    val _cursorIndexOfReviewDate5: Int = getColumnIndexOrThrow(_cursor, "reviewDate5")
                    val _cursorIndexOfReviewWrong5: Int = getColumnIndexOrThrow(_cursor, "reviewWrong5")
                    val _result: LearningData?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpWordId: String
                        _tmpWordId = _cursor.getString(_cursorIndexOfWordId)
                        val _tmpList: Int
                        _tmpList = _cursor.getInt(_cursorIndexOfList)
                        val _tmpReviewTimes: Int
                        _tmpReviewTimes = _cursor.getInt(_cursorIndexOfReviewTimes)
                        // Only the date columns are checked with isNull before reading. The
                        // integer columns are read directly with getInt.
                        val _tmpLearnDate: String?
                        if (_cursor.isNull(_cursorIndexOfLearnDate)) {
                            _tmpLearnDate = null
                        } else {
                            _tmpLearnDate = _cursor.getString(_cursorIndexOfLearnDate)
                        }
                        val _tmpLearnWrong: Int
                        _tmpLearnWrong = _cursor.getInt(_cursorIndexOfLearnWrong)
                        val _tmpReviewDate1: String?
                        if (_cursor.isNull(_cursorIndexOfReviewDate1)) {
                            _tmpReviewDate1 = null
                        } else {
                            _tmpReviewDate1 = _cursor.getString(_cursorIndexOfReviewDate1)
                        }
                        val _tmpReviewWrong1: Int
                        _tmpReviewWrong1 = _cursor.getInt(_cursorIndexOfReviewWrong1)
                        val _tmpReviewDate2: String?
                        if (_cursor.isNull(_cursorIndexOfReviewDate2)) {
                            _tmpReviewDate2 = null
                        } else {
                            _tmpReviewDate2 = _cursor.getString(_cursorIndexOfReviewDate2)
                        }
                        val _tmpReviewWrong2: Int
                        _tmpReviewWrong2 = _cursor.getInt(_cursorIndexOfReviewWrong2)
                        val _tmpReviewDate3: String?
                        if (_cursor.isNull(_cursorIndexOfReviewDate3)) {
                            _tmpReviewDate3 = null
                        } else {
                            _tmpReviewDate3 = _cursor.getString(_cursorIndexOfReviewDate3)
                        }
                        val _tmpReviewWrong3: Int
                        _tmpReviewWrong3 = _cursor.getInt(_cursorIndexOfReviewWrong3)
                        val _tmpReviewDate4: String?
                        if (_cursor.isNull(_cursorIndexOfReviewDate4)) {
                            _tmpReviewDate4 = null
                        } else {
                            _tmpReviewDate4 = _cursor.getString(_cursorIndexOfReviewDate4)
                        }
                        val _tmpReviewWrong4: Int
                        _tmpReviewWrong4 = _cursor.getInt(_cursorIndexOfReviewWrong4)
                        val _tmpReviewDate5: String?
                        if (_cursor.isNull(_cursorIndexOfReviewDate5)) {
                            _tmpReviewDate5 = null
                        } else {
                            _tmpReviewDate5 = _cursor.getString(_cursorIndexOfReviewDate5)
                        }
                        val _tmpReviewWrong5: Int
                        _tmpReviewWrong5 = _cursor.getInt(_cursorIndexOfReviewWrong5)
                        // The argument order must match the LearningData constructor: id, wordId,
                        // list, reviewTimes, learnDate, learnWrong, then each reviewDateN followed
                        // by its reviewWrongN.
                        _result = LearningData(_tmpId,_tmpWordId,_tmpList,_tmpReviewTimes,_tmpLearnDate,_tmpLearnWrong,_tmpReviewDate1,_tmpReviewWrong1,_tmpReviewDate2,_tmpReviewWrong2,_tmpReviewDate3,_tmpReviewWrong3,_tmpReviewDate4,_tmpReviewWrong4,_tmpReviewDate5,_tmpReviewWrong5)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Runs on both return and throw. The cursor is closed first, then the
                    // statement goes back to Room's pool, after which it must not be used again.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Same newest-by-id rule as selectLatestByList, but over the whole table instead of one list.
     */
    override suspend fun findLatest(): LearningData? {
        val _sql: String = "select * from learning_data order by id desc limit 1;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                LearningDataFirstRowQueryCallable(this, _statement))
    }

    /**
     * Returns the newest row whose learnDate equals the string exactly. The comparison is plain
     * text equality, so the caller must pass the same format that is stored in learnDate.
     */
    override suspend fun findLatestByDate(date: String): LearningData? {
        val _sql: String = "select * from learning_data where learnDate =? order by id desc limit 1;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, date)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                object : Callable<LearningData?> {
            public override fun call(): LearningData? {
                // Same column mapping as selectLatestByList. Adding or renaming a column means
                // changing both inline copies and mapCursorToData.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfWordId: Int = getColumnIndexOrThrow(_cursor, "wordId")
                    val _cursorIndexOfList: Int = getColumnIndexOrThrow(_cursor, "list")
                    val _cursorIndexOfReviewTimes: Int = getColumnIndexOrThrow(_cursor, "reviewTimes")
                    val _cursorIndexOfLearnDate: Int = getColumnIndexOrThrow(_cursor, "learnDate")
                    val _cursorIndexOfLearnWrong: Int = getColumnIndexOrThrow(_cursor, "learnWrong")
                    val _cursorIndexOfReviewDate1: Int = getColumnIndexOrThrow(_cursor, "reviewDate1")
                    val _cursorIndexOfReviewWrong1: Int = getColumnIndexOrThrow(_cursor, "reviewWrong1")
                    val _cursorIndexOfReviewDate2: Int = getColumnIndexOrThrow(_cursor, "reviewDate2")
                    val _cursorIndexOfReviewWrong2: Int = getColumnIndexOrThrow(_cursor, "reviewWrong2")
                    val _cursorIndexOfReviewDate3: Int = getColumnIndexOrThrow(_cursor, "reviewDate3")
                    val _cursorIndexOfReviewWrong3: Int = getColumnIndexOrThrow(_cursor, "reviewWrong3")
                    val _cursorIndexOfReviewDate4: Int = getColumnIndexOrThrow(_cursor, "reviewDate4")
                    val _cursorIndexOfReviewWrong4: Int = getColumnIndexOrThrow(_cursor, "reviewWrong4")
                    val _cursorIndexOfReviewDate5: Int = getColumnIndexOrThrow(_cursor, "reviewDate5")
                    val _cursorIndexOfReviewWrong5: Int = getColumnIndexOrThrow(_cursor, "reviewWrong5")
                    val _result: LearningData?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpWordId: String
                        _tmpWordId = _cursor.getString(_cursorIndexOfWordId)
                        val _tmpList: Int
                        _tmpList = _cursor.getInt(_cursorIndexOfList)
                        val _tmpReviewTimes: Int
                        _tmpReviewTimes = _cursor.getInt(_cursorIndexOfReviewTimes)
                        val _tmpLearnDate: String?
                        if (_cursor.isNull(_cursorIndexOfLearnDate)) {
                            _tmpLearnDate = null
                        } else {
                            _tmpLearnDate = _cursor.getString(_cursorIndexOfLearnDate)
                        }
                        val _tmpLearnWrong: Int
                        _tmpLearnWrong = _cursor.getInt(_cursorIndexOfLearnWrong)
                        val _tmpReviewDate1: String?
                        if (_cursor.isNull(_cursorIndexOfReviewDate1)) {
                            _tmpReviewDate1 = null
                        } else {
                            _tmpReviewDate1 = _cursor.getString(_cursorIndexOfReviewDate1)
                        }
                        val _tmpReviewWrong1: Int
                        _tmpReviewWrong1 = _cursor.getInt(_cursorIndexOfReviewWrong1)
                        val _tmpReviewDate2: String?
                        if (_cursor.isNull(_cursorIndexOfReviewDate2)) {
                            _tmpReviewDate2 = null
                        } else {
                            _tmpReviewDate2 = _cursor.getString(_cursorIndexOfReviewDate2)
                        }
                        val _tmpReviewWrong2: Int
                        _tmpReviewWrong2 = _cursor.getInt(_cursorIndexOfReviewWrong2)
                        val _tmpReviewDate3: String?
                        if (_cursor.isNull(_cursorIndexOfReviewDate3)) {
                            _tmpReviewDate3 = null
                        } else {
                            _tmpReviewDate3 = _cursor.getString(_cursorIndexOfReviewDate3)
                        }
                        val _tmpReviewWrong3: Int
                        _tmpReviewWrong3 = _cursor.getInt(_cursorIndexOfReviewWrong3)
                        val _tmpReviewDate4: String?
                        if (_cursor.isNull(_cursorIndexOfReviewDate4)) {
                            _tmpReviewDate4 = null
                        } else {
                            _tmpReviewDate4 = _cursor.getString(_cursorIndexOfReviewDate4)
                        }
                        val _tmpReviewWrong4: Int
                        _tmpReviewWrong4 = _cursor.getInt(_cursorIndexOfReviewWrong4)
                        val _tmpReviewDate5: String?
                        if (_cursor.isNull(_cursorIndexOfReviewDate5)) {
                            _tmpReviewDate5 = null
                        } else {
                            _tmpReviewDate5 = _cursor.getString(_cursorIndexOfReviewDate5)
                        }
                        val _tmpReviewWrong5: Int
                        _tmpReviewWrong5 = _cursor.getInt(_cursorIndexOfReviewWrong5)
                        _result = LearningData(_tmpId,_tmpWordId,_tmpList,_tmpReviewTimes,_tmpLearnDate,_tmpLearnWrong,_tmpReviewDate1,_tmpReviewWrong1,_tmpReviewDate2,_tmpReviewWrong2,_tmpReviewDate3,_tmpReviewWrong3,_tmpReviewDate4,_tmpReviewWrong4,_tmpReviewDate5,_tmpReviewWrong5)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Same rollback pattern as insert, but the work goes through the update adapter's handle call.
     */
    override suspend fun update(data: LearningData): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
                public override fun call() {
                    __db.beginTransaction()
                    try {
                        __updateAdapter.handle(data)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            })

    /**
     * Removes every row of learning_data inside one transaction.
     */
    override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit>
            {
                public override fun call() {
                    // Acquired before the transaction opens and released in the outer finally. The
                    // shared statement therefore returns to the DAO even if beginTransaction or
                    // the delete throws.
                    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
                    try {
                        __db.beginTransaction()
                        try {
                            _stmt.executeUpdateDelete()
                            __db.setTransactionSuccessful()
                        } finally {
                            __db.endTransaction()
                        }
                    } finally {
                        __preparedStmtOfDeleteAll.release(_stmt)
                    }
                }
            })

    /**
     * Delegates the whole write, including any transaction handling, to
     * LearningDataDeleteByKeyCallable, passing this DAO and the key.
     */
    override suspend fun deleteByWordId(wordId: String): Unit = CoroutinesRoom.execute(__db, true,
            LearningDataDeleteByKeyCallable(this, wordId))

    /**
     * listType is bound as an argument, but date is not. It is inserted into ORDER BY as a quoted
     * identifier, so it names what to sort on rather than a value to match.
     */
    override suspend fun selectByListAndDate(listType: Int, date: String): LearningData? {
        val _sql: String =
                "select * from learning_data where list = ? order by ${quoteIdentifier(date)} desc limit 1;"
        // SimpleSQLiteQuery binds the array elements by position, so listType fills the single
        // placeholder.
        val _statement = SimpleSQLiteQuery(_sql, arrayOf<Any?>(listType))
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                LearningDataSingleQuery(this, _statement))
    }

    /**
     * Wraps name in double quotes and doubles any embedded quote, so a"b becomes "a""b". The
     * result stays a single identifier token whatever characters the input holds.
     */
    private fun quoteIdentifier(name: String): String = "\"" + name.replace("\"", "\"\"") + "\""

    /**
     * The caller supplies only the text after WHERE, plus its arguments. The resulting row is
     * produced by LearningDataSingleQuery.
     */
    override suspend fun executeBy(_sql: String, _args: Array<out Any?>?): LearningData? {
        // Limits the clause to one row unless it already has a limit, then wraps it in the select
        var sql = _sql
        // The check runs on the caller's original text, is case-sensitive, and needs the trailing
        // space. For example, list = ? becomes list = ? limit 1.
        if (_sql.contains("limit ").not()) {
            sql = sql + " limit 1"
        }
        // When the text ends with a semicolon, every semicolon in it is removed, not only the
        // last. For example, list = ? limit 5; becomes list = ? limit 5.
        sql = if (sql.endsWith(";")) sql.replace(";", "") else sql
        val sqlPre = "select * from learning_data where "
        // For the first example the final query is select * from learning_data where list = ?
        // limit 1; with the semicolon restored once at the end.
        sql = "$sqlPre$sql;"

        // _args may be null when the clause has no placeholders; otherwise its elements fill them
        // in order.
        val _statement = SimpleSQLiteQuery(sql, _args)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                LearningDataSingleQuery(this, _statement))
    }

    /**
     * Counts rows in one list without joining to word. Rows whose wordId has no word entry are
     * included here but not in the joined counts below.
     */
    override suspend fun countByList(listType: Int): Int {
        val _sql: String = "select count(*) from learning_data where list=?;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, listType.toLong())
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                BookIntCountQuery(this, _statement))
    }

    /**
     * With the inner join, a learning_data row with no matching word_id is not counted. A word_id
     * present twice in word would count that row twice.
     */
    override suspend fun countBySimple(listType: Int): Int {
        val _sql: String =
                "SELECT COUNT(*) AS collect_count FROM learning_data ld JOIN word w ON ld.wordId = w.word_id WHERE ld.list = ? AND w.is_simple = ?;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, listType.toLong())
        _argIndex = 2
        // The is_simple filter is the constant 0, not a parameter of this method.
        _statement.bindLong(_argIndex, 0L)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                FirstIntQueryD(this, _statement))
    }

    /**
     * Same join as countBySimple with an extra reviewTimes match. The three slots are bound in SQL
     * order: list, then reviewTimes, then the constant 0 for is_simple.
     */
    override suspend fun countByListAndReviewTimes(listType: Int, reviewTimes: Int): Int {
        val _sql: String =
                "SELECT COUNT(*) AS collect_count FROM learning_data ld JOIN word w ON ld.wordId = w.word_id WHERE ld.list = ? AND ld.reviewTimes=? AND w.is_simple = ?;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, listType.toLong())
        _argIndex = 2
        _statement.bindLong(_argIndex, reviewTimes.toLong())
        _argIndex = 3
        _statement.bindLong(_argIndex, 0L)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                FirstIntQueryF(this, _statement))
    }

    /**
     * Counts rows in one list whose joined word has is_collect equal to the constant 1, which is
     * bound in slot 2.
     */
    override suspend fun countCollectedInList(listType: Int): Int {
        val _sql: String =
                "SELECT COUNT(*) AS collect_count FROM learning_data ld JOIN word w ON ld.wordId = w.word_id WHERE ld.list = ? AND w.is_collect = ?;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, listType.toLong())
        _argIndex = 2
        _statement.bindLong(_argIndex, 1L)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                FirstIntQuery(this, _statement))
    }

    /**
     * COUNT(DISTINCT) skips NULL values, so learnDate values A, A, B and NULL give 2.
     */
    override suspend fun countDistinctDays(): Int {
        val _sql: String = "SELECT COUNT(DISTINCT learnDate) AS total_days FROM learning_data;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                NullableIntQuery(this, _statement))
    }

    /**
     * The parameter order differs from the SQL order: list goes to slot 1 and date to slot 2.
     */
    override suspend fun countByListAndDate(date: String, list: Int): Int {
        val _sql: String = "select count(*) from learning_data where list=? and learnDate=?;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, list.toLong())
        _argIndex = 2
        _statement.bindString(_argIndex, date)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                FirstIntQueryC(this, _statement))
    }

    /**
     * Despite the name, this returns a row count for the given learnDate, not a row. It uses the
     * same nullable-int helper as countDistinctDays.
     */
    override suspend fun selectByDate(todayKey: String): Int? {
        val _sql: String = "select count(*) from learning_data where learnDate =?;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindString(1, todayKey)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                NullableIntQuery(this, _statement))
    }

    /**
     * The query text and arguments come wholly from the caller; turning its rows into a list is
     * left to WordQueryListCallable.
     */
    override suspend fun rawQueryForResult(query: SimpleSQLiteQuery): List<LearningData> =
            CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                    WordQueryListCallable(this, query))

    /**
     * Counterpart of rawQueryForResult that hands the caller's query to IntegerQuery to produce an
     * Int.
     */
    override suspend fun rawQuery(query: SimpleSQLiteQuery): Int =
            CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                    IntegerQuery(this, query))

    /**
     * Maps the cursor's current row without moving it, so the caller must position the cursor
     * first. It uses getColumnIndex, which returns -1 for an absent column, so a query that
     * selects only some columns still maps: a missing numeric column becomes 0 and a missing date
     * column becomes null.
     */
    fun mapCursorToData(cursor: Cursor): LearningData {
        val columnIndexOfId = getColumnIndex(cursor, "id")
        val columnIndexOfWordId = getColumnIndex(cursor, "wordId")
        val columnIndexOfList = getColumnIndex(cursor, "list")
        val columnIndexOfReviewTimes = getColumnIndex(cursor, "reviewTimes")
        val columnIndexOfLearnDate = getColumnIndex(cursor, "learnDate")
        val columnIndexOfLearnWrong = getColumnIndex(cursor, "learnWrong")
        val columnIndexOfReviewDate1 = getColumnIndex(cursor, "reviewDate1")
        val columnIndexOfReviewWrong1 = getColumnIndex(cursor, "reviewWrong1")
        val columnIndexOfReviewDate2 = getColumnIndex(cursor, "reviewDate2")
        val columnIndexOfReviewWrong2 = getColumnIndex(cursor, "reviewWrong2")
        val columnIndexOfReviewDate3 = getColumnIndex(cursor, "reviewDate3")
        val columnIndexOfReviewWrong3 = getColumnIndex(cursor, "reviewWrong3")
        val columnIndexOfReviewDate4 = getColumnIndex(cursor, "reviewDate4")
        val columnIndexOfReviewWrong4 = getColumnIndex(cursor, "reviewWrong4")
        val columnIndexOfReviewDate5 = getColumnIndex(cursor, "reviewDate5")
        val columnIndexOfReviewWrong5 = getColumnIndex(cursor, "reviewWrong5")

        // For a cursor from select wordId, list, the id index is -1, so id becomes 0L.
        val id = if (columnIndexOfId == -1) {
            0L
        } else {
            cursor.getLong(columnIndexOfId)
        }
        // wordId is held as nullable here and only receives its fallback when the constructor is
        // called.
        val wordId = if (columnIndexOfWordId == -1) {
            null
        } else {
            cursor.getString(columnIndexOfWordId)
        }
        val list = if (columnIndexOfList == -1) {0} else {cursor.getInt(columnIndexOfList)}
        val reviewTimes = if (columnIndexOfReviewTimes == -1) {0} else {cursor.getInt(columnIndexOfReviewTimes)}
        // A date becomes null both when its column is absent and when the stored value is NULL.
        // The integer columns check only for absence.
        val learnDate = if(columnIndexOfLearnDate == -1 || cursor.isNull(columnIndexOfLearnDate)){
            null
        } else {
            cursor.getString(columnIndexOfLearnDate)
        }
        val learnWrong = if(columnIndexOfLearnWrong == -1){0} else {
            cursor.getInt(columnIndexOfLearnWrong)
        }
        val reviewDate1 = if(columnIndexOfReviewDate1 == -1 || cursor.isNull(columnIndexOfReviewDate1)){
            null
        } else {
            cursor.getString(columnIndexOfReviewDate1)
        }
        val reviewWrong1 = if (columnIndexOfReviewWrong1 == -1){ 0 } else { cursor.getInt(columnIndexOfReviewWrong1) }
        val reviewDate2 = if(columnIndexOfReviewDate2 == -1 || cursor.isNull(columnIndexOfReviewDate2)){
            null
        } else {
            cursor.getString(columnIndexOfReviewDate2)
        }
        val reviewWrong2 = if (columnIndexOfReviewWrong2 == -1){ 0 } else { cursor.getInt(columnIndexOfReviewWrong2) }
        val reviewDate3 = if(columnIndexOfReviewDate3 == -1 || cursor.isNull(columnIndexOfReviewDate3)){
            null
        } else {
            cursor.getString(columnIndexOfReviewDate3)
        }
        val reviewWrong3 = if (columnIndexOfReviewWrong3 == -1){ 0 } else { cursor.getInt(columnIndexOfReviewWrong3) }
        val reviewDate4 = if(columnIndexOfReviewDate4 == -1 || cursor.isNull(columnIndexOfReviewDate4)){
            null
        } else {
            cursor.getString(columnIndexOfReviewDate4)
        }
        val reviewWrong4 = if (columnIndexOfReviewWrong4 == -1){ 0 } else { cursor.getInt(columnIndexOfReviewWrong4) }
        val reviewDate5 = if(columnIndexOfReviewDate5 == -1 || cursor.isNull(columnIndexOfReviewDate5)){
            null
        } else {
            cursor.getString(columnIndexOfReviewDate5)
        }
        val reviewWrong5 = if (columnIndexOfReviewWrong5 == -1){ 0 } else { cursor.getInt(columnIndexOfReviewWrong5) }

        // Same argument order as the inline mappings. When the wordId column is absent, the elvis
        // fallback supplies the value instead of a null.
        return LearningData(id, wordId ?: "", list, reviewTimes, learnDate, learnWrong, reviewDate1, reviewWrong1,
            reviewDate2, reviewWrong2, reviewDate3, reviewWrong3, reviewDate4,
            reviewWrong4, reviewDate5, reviewWrong5)
    }
}
