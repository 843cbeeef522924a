/*
 * Implements WordDao as Room-style data access over the word table of BookDataBase_Impl, using
 * Room's runtime helpers instead of generated annotations. Suspend methods take a pooled
 * RoomSQLiteQuery, bind its arguments, and hand a Callable to CoroutinesRoom.execute, which runs
 * it on a Room executor and resumes the caller with the result. Non-suspend methods run the same
 * kind of query on the calling thread, after asserting they are not inside a suspending
 * transaction. Each row read looks up the fourteen column positions by name, then builds one
 * RoomWordTable per row. Writes acquire a statement from one of the holder fields, bind it, run it
 * between beginTransaction and endTransaction, and release it in a finally block. The integer
 * flags is_learned, is_simple and is_collect, compared with 0 or 1, drive almost every filtered
 * query.
 */
package com.quasalor.db.book.dao

import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.quasalor.db.book.BookDataBase_Impl
import com.quasalor.db.cmmon.table.RoomWordTable
import java.util.concurrent.Callable

/**
 * Every query and statement in this class goes through the one database passed in, so all reads
 * and writes share its connections and its transaction state. The statement holders below are
 * built from it once per DAO instance and reused across calls.
 */
class WordDaoImpl(@JvmField val database: BookDataBase_Impl) : WordDao {
    @JvmField
    val insertionAdapter = WordInsertionAdapter(database)

    /**
     * Holds a WordUpdateAdapter under this name. Like the other holders, it lives as long as the
     * DAO does.
     */
    @JvmField
    val deletionAdapter = WordUpdateAdapter(database)

    /**
     * Statement holder that deleteAllWords acquires, runs and releases. The same holder instance
     * is reused on every call.
     */
    @JvmField
    val deleteAllStatement = DeleteWordStatement(database)

    /**
     * Holds an UpdateCollectStatement. updateCollectFlag acquires its statement from this field
     * and binds flag at index 1 and wordId at index 2.
     */
    @JvmField
    val setSimpleStatement = UpdateCollectStatement(database)

    /**
     * Holds an UpdateSimpleStatement. updateSimpleFlag acquires from this field and binds flag and
     * then wordId, so the SQL it wraps has to take its two parameters in that order.
     */
    @JvmField
    val setLearnedStatement = UpdateSimpleStatement(database)

    init {
        BookBatchStatement(database, 1)
        BookBatchOrSimpleStatement(database, 1)
        ResetWordStatement(database, 1)
    }

    /**
     * Counts every row in word. count(*) without GROUP BY yields exactly one row, and
     * BookIntCountQueryCopy receives both this DAO and the pooled query to read it.
     */
    override suspend fun countWords(): Int {
        val __sql = "select count(*) from word;"
        // acquire takes a RoomSQLiteQuery from Room's shared pool, sized here for zero bind
        // arguments because the SQL has no placeholders. Whoever finishes with it calls release so
        // the object can be reused.
        val _statement = RoomSQLiteQuery.acquire(__sql, 0)
        // CoroutinesRoom.execute ties this signal to the calling coroutine and cancels it if that
        // coroutine is cancelled.
        val _cancellationSignal = createCancellationSignal()
        // false means no transaction is opened for this read. The work runs on Room's query
        // executor, and the suspended caller resumes with the Int.
        return CoroutinesRoom.execute(
            database,
            false,
            _cancellationSignal,
            BookIntCountQueryCopy(this, _statement)
        )
    }

    /**
     * Loads the whole word table into memory as one list. An empty table gives an empty list, not
     * null. The Callable here is written inline and owns the cleanup of both the cursor and the
     * pooled query.
     */
    override suspend fun getAllWords(): List<RoomWordTable> {
        val __sql = "select * from word;"
        val _statement = RoomSQLiteQuery.acquire(__sql, 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            database, false, _cancellationSignal,
            object : Callable<List<RoomWordTable>> {
                override fun call(): List<RoomWordTable> {
                    // Runs the bound query on the executor thread. The false argument asks Room
                    // not to copy the cursor into memory before returning it.
                    val _cursor = query(database, _statement, false, null)
                    try {
                        // Column positions are looked up by name once, before the loop, so the
                        // loop itself does only integer-indexed reads. A column missing from the
                        // result throws here, before any row is mapped.
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfWordId = getColumnIndexOrThrow(
                            _cursor,
                            "word_id"
                        )
                        val _cursorIndexOfWord = getColumnIndexOrThrow(
                            _cursor,
                            "word"
                        )
                        val _cursorIndexOfSoundmark = getColumnIndexOrThrow(
                            _cursor,
                            "soundmark"
                        )
                        val _cursorIndexOfClassification1 =
                            getColumnIndexOrThrow(
                                _cursor, "classification_1"
                            )
                        val _cursorIndexOfClassification2 =
                            getColumnIndexOrThrow(
                                _cursor, "classification_2"
                            )
                        val _cursorIndexOfEtymology = getColumnIndexOrThrow(
                            _cursor, "etymology"
                        )
                        val _cursorIndexOfEtymologyTrans = getColumnIndexOrThrow(
                            _cursor, "etymology_trans"
                        )
                        val _cursorIndexOfRootvariant = getColumnIndexOrThrow(
                            _cursor, "rootvariant"
                        )
                        val _cursorIndexOfKeyMeaning = getColumnIndexOrThrow(
                            _cursor, "key_meaning"
                        )
                        val _cursorIndexOfFullMeaning = getColumnIndexOrThrow(
                            _cursor, "full_meaning"
                        )
                        // The three flag columns are read as Int rather than Boolean. Other
                        // methods filter them with = 1, = 0 or != 1, so a stored value such as 2
                        // would show up in neither getLearnedWords nor getUnlearnedWords.
                        val _cursorIndexOfIsLearned =
                            getColumnIndexOrThrow(
                                _cursor, "is_learned"
                            )
                        val _cursorIndexOfIsSimple = getColumnIndexOrThrow(
                            _cursor, "is_simple"
                        )
                        val _cursorIndexOfIsCollect =
                            getColumnIndexOrThrow(
                                _cursor, "is_collect"
                            )
                        // The list is presized to the cursor's row count, so it does not have to
                        // grow while rows are added.
                        val _result = ArrayList<RoomWordTable>(_cursor.count)
                        // A fresh cursor sits before the first row, so the first moveToNext lands
                        // on row 0. The loop ends when moveToNext returns false, and an empty
                        // result never enters the body.
                        while (_cursor.moveToNext()) {
                            val _item: RoomWordTable
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                            val _tmpWordId = _cursor.getString(_cursorIndexOfWordId)
                            val _tmpWord = _cursor.getString(_cursorIndexOfWord)
                            val _tmpSoundmark = _cursor.getString(_cursorIndexOfSoundmark)
                            val _tmpClassification1 = _cursor.getString(_cursorIndexOfClassification1)
                            val _tmpClassification2 = _cursor.getString(_cursorIndexOfClassification2)
                            val _tmpEtymology = _cursor.getString(_cursorIndexOfEtymology)
                            val _tmpEtymologyTrans = _cursor.getString(_cursorIndexOfEtymologyTrans)
                            val _tmpRootvariant = _cursor.getString(_cursorIndexOfRootvariant)
                            val _tmpKeyMeaning = _cursor.getString(_cursorIndexOfKeyMeaning)
                            val _tmpFullMeaning = _cursor.getString(_cursorIndexOfFullMeaning)
                            val _tmpIs_learned: Int
                            _tmpIs_learned = _cursor.getInt(_cursorIndexOfIsLearned)
                            val _tmpIs_simple: Int
                            _tmpIs_simple = _cursor.getInt(_cursorIndexOfIsSimple)
                            val _tmpIs_collect: Int
                            _tmpIs_collect = _cursor.getInt(_cursorIndexOfIsCollect)
                            // Arguments are positional, so their order here must match
                            // RoomWordTable's constructor: id first, then the eleven text columns,
                            // then the three flags.
                            _item = RoomWordTable(
                                _tmpId,
                                _tmpWordId,
                                _tmpWord,
                                _tmpSoundmark,
                                _tmpClassification1,
                                _tmpClassification2,
                                _tmpEtymology,
                                _tmpEtymologyTrans,
                                _tmpRootvariant,
                                _tmpKeyMeaning,
                                _tmpFullMeaning,
                                _tmpIs_learned,
                                _tmpIs_simple,
                                _tmpIs_collect,
                            )
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // The finally block runs whether the loop returns or throws, so neither
                        // the cursor nor the pooled query outlives this call.
                        _cursor.close()
                        // After release, the same RoomSQLiteQuery may be handed to another caller,
                        // so _statement must not be touched again in this callable.
                        _statement.release()
                    }
                }
            },
        )
    }

    /**
     * Returns the rows whose is_learned equals 1. WordListQuery, which is given this DAO and the
     * pooled query, maps them into the list.
     */
    override suspend fun getLearnedWords(): List<RoomWordTable> {
        val __sql = "select * from word where is_learned = 1;"
        val _statement = RoomSQLiteQuery.acquire(__sql, 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            database, false, _cancellationSignal,
            WordListQuery(this, _statement),
            )
    }

    /**
     * The array parameter is declared out, so InsertTask can only read RoomWordTable items from
     * it. Passing true runs the work inside a Room transaction. This overload of execute takes no
     * cancellation signal.
     */
    override suspend fun insertWords(wordTables: Array<out RoomWordTable>) {
        CoroutinesRoom.execute(
            database, true,
            InsertTask(this, wordTables, 1),
            )
    }

    /**
     * Counts rows with is_learned = 1. It has the same shape as countWords, but FirstIntQueryB
     * reads the single count row.
     */
    override suspend fun countLearnedWords(): Int {
        val __sql = "select count(*) from word where is_learned = 1;"
        val _statement = RoomSQLiteQuery.acquire(__sql, 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            database, false, _cancellationSignal,
            FirstIntQueryB(this, _statement),
            )
    }

    /**
     * A blocking read on the caller's thread, unlike the suspend queries. pageSize is bound as
     * LIMIT and page as OFFSET, so page counts rows skipped rather than pages. For example,
     * pageSize=20 and page=40 yields rows 41 to 60 in whatever order SQLite produces, since the
     * SQL has no ORDER BY.
     */
    override fun getWordPage(pageSize: Int, page: Int): ArrayList<RoomWordTable> {
        val __sql = "select * from word limit ? offset ?;"
        val _statement = RoomSQLiteQuery.acquire(__sql, 2)
        // Bind indexes are 1-based and follow the order of the ? marks: index 1 fills LIMIT and
        // index 2 fills OFFSET.
        var _argIndex = 1
        // SQLite treats a negative LIMIT as no limit and a negative OFFSET as zero. So pageSize=-1
        // returns every row from the offset onward, and pageSize=0 returns an empty list.
        _statement.bindLong(_argIndex, pageSize.toLong())
        _argIndex = 2
        _statement.bindLong(_argIndex, page.toLong())
        // Room throws here if this blocking method is called from inside a suspending transaction
        // started with withTransaction. A plain blocking call from outside such a transaction
        // passes the check.
        database.assertNotSuspendingTransaction()
        // query goes through the database's query method. Room rejects that on the main
        // thread unless the database was built to allow main-thread queries.
        val _cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfWordId = getColumnIndexOrThrow(_cursor, "word_id")
            val _cursorIndexOfWord = getColumnIndexOrThrow(_cursor, "word")
            val _cursorIndexOfSoundmark = getColumnIndexOrThrow(_cursor, "soundmark")
            val _cursorIndexOfClassification1 =
                getColumnIndexOrThrow(_cursor, "classification_1")
            val _cursorIndexOfClassification2 =
                getColumnIndexOrThrow(_cursor, "classification_2")
            val _cursorIndexOfEtymology = getColumnIndexOrThrow(_cursor, "etymology")
            val _cursorIndexOfEtymologyTrans =
                getColumnIndexOrThrow(_cursor, "etymology_trans")
            val _cursorIndexOfRootvariant = getColumnIndexOrThrow(_cursor, "rootvariant")
            val _cursorIndexOfKeyMeaning = getColumnIndexOrThrow(_cursor, "key_meaning")
            val _cursorIndexOfFullMeaning =
                getColumnIndexOrThrow(_cursor, "full_meaning")
            val _cursorIndexOfIsLearned = getColumnIndexOrThrow(_cursor, "is_learned")
            val _cursorIndexOfIsSimple = getColumnIndexOrThrow(_cursor, "is_simple")
            val _cursorIndexOfIsCollect = getColumnIndexOrThrow(_cursor, "is_collect")
            // The override declares ArrayList rather than List, so the caller receives a mutable
            // list it may add to or remove from.
            val _result = ArrayList<RoomWordTable>(_cursor.count)
            while (_cursor.moveToNext()) {
                // Rows are mapped inline without temporaries, so the cursor reads happen in
                // constructor-parameter order for each row.
                _result.add(
                    RoomWordTable(
                        _cursor.getLong(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfWordId),
                        _cursor.getString(_cursorIndexOfWord),
                        _cursor.getString(_cursorIndexOfSoundmark),
                        _cursor.getString(_cursorIndexOfClassification1),
                        _cursor.getString(_cursorIndexOfClassification2),
                        _cursor.getString(_cursorIndexOfEtymology),
                        _cursor.getString(_cursorIndexOfEtymologyTrans),
                        _cursor.getString(_cursorIndexOfRootvariant),
                        _cursor.getString(_cursorIndexOfKeyMeaning),
                        _cursor.getString(_cursorIndexOfFullMeaning),
                        _cursor.getInt(_cursorIndexOfIsLearned),
                        _cursor.getInt(_cursorIndexOfIsSimple),
                        _cursor.getInt(_cursorIndexOfIsCollect),
                    )
                )
            }
            return _result
        } finally {
            // The cursor is closed before the pooled query it came from is released, whether the
            // method returns or throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns the rows whose is_collect equals 1. WordListQueryB is given this DAO and the query
     * and produces the list.
     */
    override suspend fun getCollectedWords(): List<RoomWordTable> {
        val __sql = "select * from word where is_collect = 1;"
        val _statement = RoomSQLiteQuery.acquire(__sql, 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            database, false, _cancellationSignal,
            WordListQueryB(this, _statement),
        )
    }

    /**
     * Selects only rows with is_learned = 0, so together with getLearnedWords this covers the
     * whole table only when every is_learned is 0 or 1. Unlike getUnlearnedWordPage, rows with
     * is_simple = 1 are included.
     */
    override suspend fun getUnlearnedWords(): List<RoomWordTable> {
        val __sql = "select * from word where is_learned = 0;"
        val _statement = RoomSQLiteQuery.acquire(__sql, 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            database, false, _cancellationSignal,
            object : Callable<List<RoomWordTable>> {
                override fun call(): List<RoomWordTable> {
                    // The cursor is opened inside call, on the executor thread, not in the suspend
                    // function body.
                    val _cursor = query(database, _statement, false, null)
                    try {
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfWordId = getColumnIndexOrThrow(
                            _cursor,
                            "word_id"
                        )
                        val _cursorIndexOfWord = getColumnIndexOrThrow(
                            _cursor,
                            "word"
                        )
                        val _cursorIndexOfSoundmark = getColumnIndexOrThrow(
                            _cursor,
                            "soundmark"
                        )
                        val _cursorIndexOfClassification1 =
                            getColumnIndexOrThrow(
                                _cursor, "classification_1"
                            )
                        val _cursorIndexOfClassification2 =
                            getColumnIndexOrThrow(
                                _cursor, "classification_2"
                            )
                        val _cursorIndexOfEtymology = getColumnIndexOrThrow(
                            _cursor, "etymology"
                        )
                        val _cursorIndexOfEtymologyTrans = getColumnIndexOrThrow(
                            _cursor, "etymology_trans"
                        )
                        val _cursorIndexOfRootvariant = getColumnIndexOrThrow(
                            _cursor, "rootvariant"
                        )
                        val _cursorIndexOfKeyMeaning = getColumnIndexOrThrow(
                            _cursor, "key_meaning"
                        )
                        val _cursorIndexOfFullMeaning = getColumnIndexOrThrow(
                            _cursor, "full_meaning"
                        )
                        val _cursorIndexOfIsLearned =
                            getColumnIndexOrThrow(
                                _cursor, "is_learned"
                            )
                        val _cursorIndexOfIsSimple = getColumnIndexOrThrow(
                            _cursor, "is_simple"
                        )
                        val _cursorIndexOfIsCollect =
                            getColumnIndexOrThrow(
                                _cursor, "is_collect"
                            )
                        // When no unlearned rows exist, this list stays empty and is returned as
                        // is, never null.
                        val _result = ArrayList<RoomWordTable>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: RoomWordTable
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                            val _tmpWordId = _cursor.getString(_cursorIndexOfWordId)
                            val _tmpWord = _cursor.getString(_cursorIndexOfWord)
                            val _tmpSoundmark = _cursor.getString(_cursorIndexOfSoundmark)
                            val _tmpClassification1 = _cursor.getString(_cursorIndexOfClassification1)
                            val _tmpClassification2 = _cursor.getString(_cursorIndexOfClassification2)
                            val _tmpEtymology = _cursor.getString(_cursorIndexOfEtymology)
                            val _tmpEtymologyTrans = _cursor.getString(_cursorIndexOfEtymologyTrans)
                            val _tmpRootvariant = _cursor.getString(_cursorIndexOfRootvariant)
                            val _tmpKeyMeaning = _cursor.getString(_cursorIndexOfKeyMeaning)
                            val _tmpFullMeaning = _cursor.getString(_cursorIndexOfFullMeaning)
                            val _tmpIs_learned: Int
                            _tmpIs_learned = _cursor.getInt(_cursorIndexOfIsLearned)
                            val _tmpIs_simple: Int
                            _tmpIs_simple = _cursor.getInt(_cursorIndexOfIsSimple)
                            val _tmpIs_collect: Int
                            _tmpIs_collect = _cursor.getInt(_cursorIndexOfIsCollect)
                            // Each row becomes a new RoomWordTable. Nothing here merges rows that
                            // share a word_id, so such rows come back as separate items.
                            _item = RoomWordTable(
                                _tmpId,
                                _tmpWordId,
                                _tmpWord,
                                _tmpSoundmark,
                                _tmpClassification1,
                                _tmpClassification2,
                                _tmpEtymology,
                                _tmpEtymologyTrans,
                                _tmpRootvariant,
                                _tmpKeyMeaning,
                                _tmpFullMeaning,
                                _tmpIs_learned,
                                _tmpIs_simple,
                                _tmpIs_collect,
                            )
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // Cleanup runs in a fixed order: the cursor first, then the pooled query
                        // it was built from.
                        _cursor.close()
                        _statement.release()
                    }
                }
            },
        )
    }

    /**
     * Pages through rows that are unlearned and not marked simple. is_simple != 1 keeps rows whose
     * is_simple is 0 or any value other than 1. It drops rows where is_simple is NULL, because
     * NULL != 1 does not evaluate to true in SQL.
     */
    override suspend fun getUnlearnedWordPage(
        pageSize: Int, page: Int,
    ): List<RoomWordTable> {
        val __sql = "select * from word where is_learned = 0 and is_simple != 1 limit ? offset ?;"
        val _statement = RoomSQLiteQuery.acquire(__sql, 2)
        var _argIndex = 1
        // page is bound as a row OFFSET: page=0 with pageSize=10 yields the first ten matches, and
        // page=10 yields the next ten.
        _statement.bindLong(_argIndex, pageSize.toLong())
        _argIndex = 2
        _statement.bindLong(_argIndex, page.toLong())
        val _cancellationSignal = createCancellationSignal()
        // Both bindings are completed before execute because WordListQueryCallable runs later on
        // another thread with the query exactly as bound here.
        return CoroutinesRoom.execute(
            database, false, _cancellationSignal,
            WordListQueryCallable(this, _statement),
            )
    }

    /**
     * A blocking lookup by word_id. The SQL has no LIMIT, so if several rows share the word_id,
     * moveToFirst reads only one of them and the rest are ignored. Without ORDER BY, SQLite does
     * not promise which row comes first.
     */
    override fun findWordByWordId(wordId: String): RoomWordTable? {
        val __sql = "select * from word where word_id=?;"
        val _statement = RoomSQLiteQuery.acquire(__sql, 1)
        var _argIndex = 1
        // wordId is bound as a parameter, so quotes or other characters in it are compared as text
        // and not parsed as SQL.
        _statement.bindString(_argIndex, wordId)
        database.assertNotSuspendingTransaction()
        val _cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfWordId = getColumnIndexOrThrow(_cursor, "word_id")
            val _cursorIndexOfWord = getColumnIndexOrThrow(_cursor, "word")
            val _cursorIndexOfSoundmark = getColumnIndexOrThrow(_cursor, "soundmark")
            val _cursorIndexOfClassification1 =
                getColumnIndexOrThrow(_cursor, "classification_1")
            val _cursorIndexOfClassification2 =
                getColumnIndexOrThrow(_cursor, "classification_2")
            val _cursorIndexOfEtymology = getColumnIndexOrThrow(_cursor, "etymology")
            val _cursorIndexOfEtymologyTrans =
                getColumnIndexOrThrow(_cursor, "etymology_trans")
            val _cursorIndexOfRootvariant = getColumnIndexOrThrow(_cursor, "rootvariant")
            val _cursorIndexOfKeyMeaning = getColumnIndexOrThrow(_cursor, "key_meaning")
            val _cursorIndexOfFullMeaning =
                getColumnIndexOrThrow(_cursor, "full_meaning")
            val _cursorIndexOfIsLearned = getColumnIndexOrThrow(_cursor, "is_learned")
            val _cursorIndexOfIsSimple = getColumnIndexOrThrow(_cursor, "is_simple")
            val _cursorIndexOfIsCollect = getColumnIndexOrThrow(_cursor, "is_collect")
            // _result is assigned once on each branch: the mapped row when moveToFirst finds one,
            // or null when no row has this word_id.
            val _result: RoomWordTable?
            if (_cursor.moveToFirst()) {
                _result = RoomWordTable(
                    _cursor.getLong(_cursorIndexOfId),
                    _cursor.getString(_cursorIndexOfWordId),
                    _cursor.getString(_cursorIndexOfWord),
                    _cursor.getString(_cursorIndexOfSoundmark),
                    _cursor.getString(_cursorIndexOfClassification1),
                    _cursor.getString(_cursorIndexOfClassification2),
                    _cursor.getString(_cursorIndexOfEtymology),
                    _cursor.getString(_cursorIndexOfEtymologyTrans),
                    _cursor.getString(_cursorIndexOfRootvariant),
                    _cursor.getString(_cursorIndexOfKeyMeaning),
                    _cursor.getString(_cursorIndexOfFullMeaning),
                    _cursor.getInt(_cursorIndexOfIsLearned),
                    _cursor.getInt(_cursorIndexOfIsSimple),
                    _cursor.getInt(_cursorIndexOfIsCollect),
                )
            } else {
                _result = null
            }
            // Any exception from the column lookups or reads propagates after the finally block
            // has closed the cursor.
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Maps a row exactly as findWordByWordId does. The difference is limit 1, which lets SQLite
     * stop scanning at the first matching row.
     */
    override fun findFirstWordByWordId(wordId: String): RoomWordTable? {
        val __sql = "select * from word where word_id=? limit 1;"
        val _statement = RoomSQLiteQuery.acquire(__sql, 1)
        var _argIndex = 1
        _statement.bindString(_argIndex, wordId)
        // The same blocking-call check as the other non-suspend readers: it fails only inside a
        // suspending Room transaction.
        database.assertNotSuspendingTransaction()
        val _cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfWordId = getColumnIndexOrThrow(_cursor, "word_id")
            val _cursorIndexOfWord = getColumnIndexOrThrow(_cursor, "word")
            val _cursorIndexOfSoundmark = getColumnIndexOrThrow(_cursor, "soundmark")
            val _cursorIndexOfClassification1 =
                getColumnIndexOrThrow(_cursor, "classification_1")
            val _cursorIndexOfClassification2 =
                getColumnIndexOrThrow(_cursor, "classification_2")
            val _cursorIndexOfEtymology = getColumnIndexOrThrow(_cursor, "etymology")
            val _cursorIndexOfEtymologyTrans =
                getColumnIndexOrThrow(_cursor, "etymology_trans")
            val _cursorIndexOfRootvariant = getColumnIndexOrThrow(_cursor, "rootvariant")
            val _cursorIndexOfKeyMeaning = getColumnIndexOrThrow(_cursor, "key_meaning")
            val _cursorIndexOfFullMeaning =
                getColumnIndexOrThrow(_cursor, "full_meaning")
            val _cursorIndexOfIsLearned = getColumnIndexOrThrow(_cursor, "is_learned")
            val _cursorIndexOfIsSimple = getColumnIndexOrThrow(_cursor, "is_simple")
            val _cursorIndexOfIsCollect = getColumnIndexOrThrow(_cursor, "is_collect")
            // The result is nullable: it is null when no row matches, otherwise the first row
            // SQLite returns.
            val _result: RoomWordTable?
            if (_cursor.moveToFirst()) {
                _result = RoomWordTable(
                    _cursor.getLong(_cursorIndexOfId),
                    _cursor.getString(_cursorIndexOfWordId),
                    _cursor.getString(_cursorIndexOfWord),
                    _cursor.getString(_cursorIndexOfSoundmark),
                    _cursor.getString(_cursorIndexOfClassification1),
                    _cursor.getString(_cursorIndexOfClassification2),
                    _cursor.getString(_cursorIndexOfEtymology),
                    _cursor.getString(_cursorIndexOfEtymologyTrans),
                    _cursor.getString(_cursorIndexOfRootvariant),
                    _cursor.getString(_cursorIndexOfKeyMeaning),
                    _cursor.getString(_cursorIndexOfFullMeaning),
                    _cursor.getInt(_cursorIndexOfIsLearned),
                    _cursor.getInt(_cursorIndexOfIsSimple),
                    _cursor.getInt(_cursorIndexOfIsCollect),
                )
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Reports whether any row has the given word_id by counting matches. For example, two matching
     * rows give a count of 2 and true, and none give 0 and false.
     */
    override fun hasWordId(wordId: String): Boolean {
        val __sql = "select count(*) from word where word_id=?;"
        val _statement = RoomSQLiteQuery.acquire(__sql, 1)
        var _argIndex = 1
        _statement.bindString(_argIndex, wordId)
        database.assertNotSuspendingTransaction()
        val _cursor = query(database, _statement, false, null)
        try {
            val _result: Boolean
            val _tmp: Int
            // count(*) without GROUP BY produces exactly one row, so the else branch only covers a
            // cursor that somehow comes back empty.
            if (_cursor.moveToFirst()) {
                // Column 0 is read by position because the result has a single count column and no
                // named fields.
                _tmp = _cursor.getInt(0)
            } else {
                _tmp = 0
            }
            // Any positive count means the word_id is present. Counts above 1 also give true, so
            // duplicates are not reported separately.
            _result = _tmp > 0
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Counts rows with is_simple = 1 using an inline Callable. The result is the value in column 0
     * of the single row, or 0 if the cursor is empty.
     */
    override suspend fun countSimpleWords(): Int {
        val __sql = "select count(*) from word where is_simple = 1;"
        val _statement = RoomSQLiteQuery.acquire(__sql, 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            database, false, _cancellationSignal,
            object : Callable<Int> {
                override fun call(): Int {
                    // The query is built in the outer function but only executed here, inside
                    // call, on Room's executor.
                    val _cursor = query(database, _statement, false, null)
                    try {
                        val _result: Int
                        if (_cursor.moveToFirst()) {
                            _result = _cursor.getInt(0)
                        } else {
                            _result = 0
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            },
        )
    }

    /**
     * An expression body that returns Unit. It runs WordDeleteTransaction with inTransaction set
     * to true, passing this DAO and the row, and suspends until that work completes.
     */
    override suspend fun updateWord(wordTable: RoomWordTable): Unit =
        CoroutinesRoom.execute(
            database, true,
            WordDeleteTransaction(this, wordTable),
            )

    /**
     * Writes flag into the row or rows whose word_id matches, using the statement from
     * setLearnedStatement. Room wraps the call in a transaction because of true, and the code
     * opens its own begin/end pair inside it.
     */
    override suspend fun updateSimpleFlag(wordId: String, flag: Int) {
        return CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                // The acquired statement is released in the outer finally once the try block has
                // been entered, so it goes back to the holder whether or not the update succeeds.
                val _stmt = setLearnedStatement.acquire()
                var _argIndex = 1
                // The bind order, flag at 1 and wordId at 2, has to match the placeholder order in
                // the SQL of the statement held by setLearnedStatement.
                _stmt.bindLong(_argIndex, flag.toLong())
                _argIndex = 2
                _stmt.bindString(_argIndex, wordId)
                try {
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and
                    // endTransaction then rolls the change back instead of committing it.
                    database.beginTransaction()
                    try {
                        // The number of changed rows that executeUpdateDelete returns is
                        // discarded, so a wordId that matches nothing completes without any error.
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        // endTransaction sits in finally, so the transaction is closed on both
                        // paths and is committed only when it was marked successful.
                        database.endTransaction()
                    }
                } finally {
                    // The statement is released after the transaction has ended, so it is never
                    // released while its write could still be rolled back.
                    setLearnedStatement.release(_stmt)
                }
            }
        })
    }

    /**
     * Counts rows with is_collect = 1. It reads the single count row the same way countSimpleWords
     * does, returning 0 for an empty cursor.
     */
    override suspend fun countCollectedWords(): Int {
        val __sql = "select count(*) from word where is_collect = 1;"
        val _statement = RoomSQLiteQuery.acquire(__sql, 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            database, false, _cancellationSignal,
            object : Callable<Int> {
                override fun call(): Int {
                    // The query runs on Room's executor thread, and the cursor is closed in the
                    // finally below.
                    val _cursor = query(database, _statement, false, null)
                    try {
                        val _result: Int
                        if (_cursor.moveToFirst()) {
                            _result = _cursor.getInt(0)
                        } else {
                            _result = 0
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            },
        )
    }

    /**
     * Returns rows that have is_simple = 0 and an is_collect equal to isCollected. Passing
     * isCollected=0 pages through uncollected non-simple words, and passing 1 pages through
     * collected ones.
     */
    override suspend fun getCollectPage(size: Int, offset: Int, isCollected: Int): List<RoomWordTable> {
        val __sql =
            "select * from word where is_simple = 0 and is_collect =? and is_simple != 1 limit ? offset ?;"
        // There are three bind slots following the ? order in the SQL: index 1 is the is_collect
        // value, index 2 the LIMIT and index 3 the OFFSET.
        val _statement = RoomSQLiteQuery.acquire(__sql, 3)
        var _argIndex = 1
        // isCollected is widened to Long for binding. Only rows whose is_collect equals this exact
        // number pass the filter.
        _statement.bindLong(_argIndex, isCollected.toLong())
        _argIndex = 2
        _statement.bindLong(_argIndex, size.toLong())
        _argIndex = 3
        // offset counts rows skipped: offset=0, size=20 gives the first 20 matches.
        _statement.bindLong(_argIndex, offset.toLong())
        val _cancellationSignal = createCancellationSignal()
        // WordTableListQuery receives this DAO and the fully bound query, and execute returns its
        // list to the suspended caller.
        return CoroutinesRoom.execute(
            database, false, _cancellationSignal,
            WordTableListQuery(this, _statement),
        ) as List<RoomWordTable>
    }

    /**
     * Pages over rows whose is_simple equals isSimple, with no condition on the learned or collect
     * flags. For example, isSimple=1, size=15 and offset=30 skips 30 matching rows and returns at
     * most 15.
     */
    override suspend fun getSimplePage(size: Int, offset: Int, isSimple: Int): List<RoomWordTable> {
        // SQLite accepts == as equality, so this test is the same as is_simple = ?.
        val __sql = "select * from word where is_simple == ? limit ? offset ?;"
        val _statement = RoomSQLiteQuery.acquire(__sql, 3)
        var _argIndex = 1
        // Index 1 is the flag value, index 2 the page size and index 3 the offset, matching the
        // order of the ? marks.
        _statement.bindLong(_argIndex, isSimple.toLong())
        _argIndex = 2
        _statement.bindLong(_argIndex, size.toLong())
        _argIndex = 3
        _statement.bindLong(_argIndex, offset.toLong())
        val _cancellationSignal = createCancellationSignal()
        // WordTableListQuery2 maps the rows. The bound query is handed over whole, so nothing here
        // changes it after this point.
        return CoroutinesRoom.execute(
            database, false, _cancellationSignal,
            WordTableListQuery2(this, _statement),
        ) as List<RoomWordTable>
    }

    /**
     * The counterpart of getUnlearnedWordPage for is_learned = 1, again excluding rows where
     * is_simple is 1 or NULL. Its mapping Callable is written inline.
     */
    override suspend fun getLearnedWordPage(
        pageSize: Int, page: Int,
    ): List<RoomWordTable> {
        val __sql = "select * from word where is_learned = 1 and is_simple != 1 limit ? offset ?;"
        val _statement = RoomSQLiteQuery.acquire(__sql, 2)
        var _argIndex = 1
        _statement.bindLong(_argIndex, pageSize.toLong())
        _argIndex = 2
        // page is the number of matching rows to skip, not a page index: pageSize=25 with page=50
        // starts at the 51st learned, non-simple row.
        _statement.bindLong(_argIndex, page.toLong())
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            database, false, _cancellationSignal,
            object : Callable<List<RoomWordTable>> {
                override fun call(): List<RoomWordTable> {
                    val _cursor = query(database, _statement, false, null)
                    try {
                        // A result that lacks the id column throws IllegalArgumentException from
                        // this lookup, before any row is read.
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfWordId = getColumnIndexOrThrow(
                            _cursor,
                            "word_id"
                        )
                        val _cursorIndexOfWord = getColumnIndexOrThrow(
                            _cursor,
                            "word"
                        )
                        val _cursorIndexOfSoundmark = getColumnIndexOrThrow(
                            _cursor,
                            "soundmark"
                        )
                        val _cursorIndexOfClassification1 =
                            getColumnIndexOrThrow(
                                _cursor,
                                "classification_1"
                            )
                        val _cursorIndexOfClassification2 =
                            getColumnIndexOrThrow(
                                _cursor,
                                "classification_2"
                            )
                        val _cursorIndexOfEtymology = getColumnIndexOrThrow(
                            _cursor,
                            "etymology"
                        )
                        val _cursorIndexOfEtymologyTrans = getColumnIndexOrThrow(
                            _cursor,
                            "etymology_trans"
                        )
                        val _cursorIndexOfRootvariant = getColumnIndexOrThrow(
                            _cursor,
                            "rootvariant"
                        )
                        val _cursorIndexOfKeyMeaning = getColumnIndexOrThrow(
                            _cursor,
                            "key_meaning"
                        )
                        val _cursorIndexOfFullMeaning = getColumnIndexOrThrow(
                            _cursor,
                            "full_meaning"
                        )
                        val _cursorIndexOfIsLearned =
                            getColumnIndexOrThrow(
                                _cursor,
                                "is_learned"
                            )
                        val _cursorIndexOfIsSimple = getColumnIndexOrThrow(
                            _cursor,
                            "is_simple"
                        )
                        val _cursorIndexOfIsCollect =
                            getColumnIndexOrThrow(
                                _cursor,
                                "is_collect"
                            )
                        // The capacity comes from the cursor's row count, which is at most
                        // pageSize for a non-negative LIMIT.
                        val _result = ArrayList<RoomWordTable>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: RoomWordTable
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                            val _tmpWordId = _cursor.getString(_cursorIndexOfWordId)
                            val _tmpWord = _cursor.getString(_cursorIndexOfWord)
                            val _tmpSoundmark = _cursor.getString(_cursorIndexOfSoundmark)
                            val _tmpClassification1 = _cursor.getString(_cursorIndexOfClassification1)
                            val _tmpClassification2 = _cursor.getString(_cursorIndexOfClassification2)
                            val _tmpEtymology = _cursor.getString(_cursorIndexOfEtymology)
                            val _tmpEtymologyTrans = _cursor.getString(_cursorIndexOfEtymologyTrans)
                            val _tmpRootvariant = _cursor.getString(_cursorIndexOfRootvariant)
                            val _tmpKeyMeaning = _cursor.getString(_cursorIndexOfKeyMeaning)
                            val _tmpFullMeaning = _cursor.getString(_cursorIndexOfFullMeaning)
                            val _tmpIs_learned: Int
                            _tmpIs_learned = _cursor.getInt(_cursorIndexOfIsLearned)
                            val _tmpIs_simple: Int
                            _tmpIs_simple = _cursor.getInt(_cursorIndexOfIsSimple)
                            val _tmpIs_collect: Int
                            _tmpIs_collect = _cursor.getInt(_cursorIndexOfIsCollect)
                            // Flag values are copied through as read, so a row's is_learned in
                            // this list is whatever the table stores, matched by the = 1 filter.
                            _item = RoomWordTable(
                                _tmpId,
                                _tmpWordId,
                                _tmpWord,
                                _tmpSoundmark,
                                _tmpClassification1,
                                _tmpClassification2,
                                _tmpEtymology,
                                _tmpEtymologyTrans,
                                _tmpRootvariant,
                                _tmpKeyMeaning,
                                _tmpFullMeaning,
                                _tmpIs_learned,
                                _tmpIs_simple,
                                _tmpIs_collect,
                            )
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // The pooled query is released only after the cursor is closed, on both
                        // the return path and the exception path.
                        _cursor.close()
                        _statement.release()
                    }
                }
            },
        )
    }

    /**
     * Returns all rows with is_simple = 1, unpaged. WordTableListQuery3 maps them, and the result
     * of execute is returned as the list.
     */
    override suspend fun getSimpleWords(): List<RoomWordTable> {
        val __sql = "select * from word where is_simple = 1;"
        val _statement = RoomSQLiteQuery.acquire(__sql, 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            database, false, _cancellationSignal,
            WordTableListQuery3(this, _statement),
        ) as List<RoomWordTable>
    }

    /**
     * Uses the same write pattern as updateSimpleFlag, but with the statement held by
     * setSimpleStatement. flag is bound at index 1 and wordId at index 2.
     */
    override suspend fun updateCollectFlag(wordId: String, flag: Int) {
        return CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                val _stmt = setSimpleStatement.acquire()
                var _argIndex = 1
                _stmt.bindLong(_argIndex, flag.toLong())
                _argIndex = 2
                _stmt.bindString(_argIndex, wordId)
                try {
                    database.beginTransaction()
                    try {
                        // As in updateSimpleFlag, the nesting closes the transaction first and
                        // releases the statement after it. A failed update is rolled back and the
                        // exception propagates to the suspended caller.
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    setSimpleStatement.release(_stmt)
                }
            }
        })
    }

    /**
     * Looks up by the word column instead of word_id and stops at the first match because of limit
     * 1. The = comparison uses the column's collation, which in SQLite is case-sensitive BINARY
     * unless the table declares another.
     */
    override fun findWordByWord(word: String): RoomWordTable? {
        val __sql = "select * from word where word=? limit 1;"
        val _statement = RoomSQLiteQuery.acquire(__sql, 1)
        var _argIndex = 1
        _statement.bindString(_argIndex, word)
        // Like the other blocking readers, this fails inside a suspending Room transaction and
        // otherwise runs the query on the current thread.
        database.assertNotSuspendingTransaction()
        val _cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfWordId = getColumnIndexOrThrow(_cursor, "word_id")
            val _cursorIndexOfWord = getColumnIndexOrThrow(_cursor, "word")
            val _cursorIndexOfSoundmark = getColumnIndexOrThrow(_cursor, "soundmark")
            val _cursorIndexOfClassification1 =
                getColumnIndexOrThrow(_cursor, "classification_1")
            val _cursorIndexOfClassification2 =
                getColumnIndexOrThrow(_cursor, "classification_2")
            val _cursorIndexOfEtymology = getColumnIndexOrThrow(_cursor, "etymology")
            val _cursorIndexOfEtymologyTrans =
                getColumnIndexOrThrow(_cursor, "etymology_trans")
            val _cursorIndexOfRootvariant = getColumnIndexOrThrow(_cursor, "rootvariant")
            val _cursorIndexOfKeyMeaning = getColumnIndexOrThrow(_cursor, "key_meaning")
            val _cursorIndexOfFullMeaning =
                getColumnIndexOrThrow(_cursor, "full_meaning")
            val _cursorIndexOfIsLearned = getColumnIndexOrThrow(_cursor, "is_learned")
            val _cursorIndexOfIsSimple = getColumnIndexOrThrow(_cursor, "is_simple")
            val _cursorIndexOfIsCollect = getColumnIndexOrThrow(_cursor, "is_collect")
            // The result is null when no row has this exact word text, otherwise the first row
            // SQLite returns.
            val _result: RoomWordTable?
            if (_cursor.moveToFirst()) {
                _result = RoomWordTable(
                    _cursor.getLong(_cursorIndexOfId),
                    _cursor.getString(_cursorIndexOfWordId),
                    _cursor.getString(_cursorIndexOfWord),
                    _cursor.getString(_cursorIndexOfSoundmark),
                    _cursor.getString(_cursorIndexOfClassification1),
                    _cursor.getString(_cursorIndexOfClassification2),
                    _cursor.getString(_cursorIndexOfEtymology),
                    _cursor.getString(_cursorIndexOfEtymologyTrans),
                    _cursor.getString(_cursorIndexOfRootvariant),
                    _cursor.getString(_cursorIndexOfKeyMeaning),
                    _cursor.getString(_cursorIndexOfFullMeaning),
                    _cursor.getInt(_cursorIndexOfIsLearned),
                    _cursor.getInt(_cursorIndexOfIsSimple),
                    _cursor.getInt(_cursorIndexOfIsCollect),
                )
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * A blocking delete that runs on the caller's thread. Unlike the suspend writers, it is not
     * passed to CoroutinesRoom.execute, so the caller chooses the thread.
     */
    override fun deleteAllWords() {
        database.assertNotSuspendingTransaction()
        // The statement comes from deleteAllStatement and goes back to it in the outer finally,
        // after the transaction has ended.
        val _stmt = deleteAllStatement.acquire()
        try {
            // The delete commits only when executeUpdateDelete returns normally. An exception
            // skips setTransactionSuccessful, so endTransaction rolls it back.
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteAllStatement.release(_stmt)
        }
    }

    /**
     * Returns up to limit rows whose id is strictly greater than the given id. For example, id=100
     * and limit=50 returns at most 50 rows with ids of 101 or more. Passing id=0 returns rows with
     * any positive id.
     */
    override suspend fun getWordsAfterId(id: Long, limit: Int): List<RoomWordTable> {
        val __sql = "select * from word where id >? limit ?;"
        val _statement = RoomSQLiteQuery.acquire(__sql, 2)
        var _argIndex = 1
        // id is already a Long and is bound unchanged, while limit is widened from Int. SQLite
        // treats a negative limit as no limit.
        _statement.bindLong(_argIndex, id)
        _argIndex = 2
        _statement.bindLong(_argIndex, limit.toLong())
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            database, false, _cancellationSignal,
            object : Callable<List<RoomWordTable>> {
                override fun call(): List<RoomWordTable> {
                    val _cursor = query(database, _statement, false, null)
                    try {
                        // As in the other list readers, column positions are resolved once per
                        // call, and a missing column throws before any row is mapped.
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfWordId = getColumnIndexOrThrow(
                            _cursor,
                            "word_id"
                        )
                        val _cursorIndexOfWord = getColumnIndexOrThrow(_cursor, "word")
                        val _cursorIndexOfSoundmark = getColumnIndexOrThrow(
                            _cursor,
                            "soundmark"
                        )
                        val _cursorIndexOfClassification1 =
                            getColumnIndexOrThrow(
                                _cursor,
                                "classification_1"
                            )
                        val _cursorIndexOfClassification2 =
                            getColumnIndexOrThrow(
                                _cursor,
                                "classification_2"
                            )
                        val _cursorIndexOfEtymology = getColumnIndexOrThrow(
                            _cursor,
                            "etymology"
                        )
                        val _cursorIndexOfEtymologyTrans = getColumnIndexOrThrow(
                            _cursor,
                            "etymology_trans"
                        )
                        val _cursorIndexOfRootvariant = getColumnIndexOrThrow(
                            _cursor,
                            "rootvariant"
                        )
                        val _cursorIndexOfKeyMeaning = getColumnIndexOrThrow(
                            _cursor,
                            "key_meaning"
                        )
                        val _cursorIndexOfFullMeaning = getColumnIndexOrThrow(
                            _cursor,
                            "full_meaning"
                        )
                        val _cursorIndexOfIsLearned =
                            getColumnIndexOrThrow(
                                _cursor,
                                "is_learned"
                            )
                        val _cursorIndexOfIsSimple = getColumnIndexOrThrow(
                            _cursor,
                            "is_simple"
                        )
                        val _cursorIndexOfIsCollect =
                            getColumnIndexOrThrow(
                                _cursor,
                                "is_collect"
                            )
                        // The list starts with room for exactly the rows the cursor reports, which
                        // is at most limit when limit is non-negative.
                        val _result = ArrayList<RoomWordTable>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: RoomWordTable
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                            val _tmpWordId = _cursor.getString(_cursorIndexOfWordId)
                            val _tmpWord = _cursor.getString(_cursorIndexOfWord)
                            val _tmpSoundmark = _cursor.getString(_cursorIndexOfSoundmark)
                            val _tmpClassification1 = _cursor.getString(_cursorIndexOfClassification1)
                            val _tmpClassification2 = _cursor.getString(_cursorIndexOfClassification2)
                            val _tmpEtymology = _cursor.getString(_cursorIndexOfEtymology)
                            val _tmpEtymologyTrans = _cursor.getString(_cursorIndexOfEtymologyTrans)
                            val _tmpRootvariant = _cursor.getString(_cursorIndexOfRootvariant)
                            val _tmpKeyMeaning = _cursor.getString(_cursorIndexOfKeyMeaning)
                            val _tmpFullMeaning = _cursor.getString(_cursorIndexOfFullMeaning)
                            val _tmpIs_learned: Int
                            _tmpIs_learned = _cursor.getInt(_cursorIndexOfIsLearned)
                            val _tmpIs_simple: Int
                            _tmpIs_simple = _cursor.getInt(_cursorIndexOfIsSimple)
                            val _tmpIs_collect: Int
                            _tmpIs_collect = _cursor.getInt(_cursorIndexOfIsCollect)
                            // The id read here is the value the filter compared against the bound
                            // id, so every item in this list has an id greater than it.
                            _item = RoomWordTable(
                                _tmpId,
                                _tmpWordId,
                                _tmpWord,
                                _tmpSoundmark,
                                _tmpClassification1,
                                _tmpClassification2,
                                _tmpEtymology,
                                _tmpEtymologyTrans,
                                _tmpRootvariant,
                                _tmpKeyMeaning,
                                _tmpFullMeaning,
                                _tmpIs_learned,
                                _tmpIs_simple,
                                _tmpIs_collect,
                            )
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // The cursor is closed and the pooled query released even if mapping a row
                        // throws partway through the loop.
                        _cursor.close()
                        _statement.release()
                    }
                }
            },
        )
    }

    /**
     * Uses the same filter as getSimplePage, is_simple equal to the bound value, but with an
     * inline Callable. page is bound as the row offset, so simple=0, pageSize=10 and page=20
     * returns the 21st to 30th non-simple rows.
     */
    override suspend fun getSimpleWordPage(
        simple: Int, pageSize: Int, page: Int,
    ): List<RoomWordTable> {
        val __sql = "select * from word where is_simple =? limit ? offset ?;"
        val _statement = RoomSQLiteQuery.acquire(__sql, 3)
        var _argIndex = 1
        // The three bindings go to indexes 1 to 3 in the order of the ? marks: flag value, then
        // LIMIT, then OFFSET.
        _statement.bindLong(_argIndex, simple.toLong())
        _argIndex = 2
        _statement.bindLong(_argIndex, pageSize.toLong())
        _argIndex = 3
        _statement.bindLong(_argIndex, page.toLong())
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            database, false, _cancellationSignal,
            object : Callable<List<RoomWordTable>> {
                override fun call(): List<RoomWordTable> {
                    val _cursor = query(database, _statement, false, null)
                    try {
                        // The cursor is produced inside call, so the query runs on Room's executor
                        // rather than in the suspending caller.
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfWordId = getColumnIndexOrThrow(
                            _cursor,
                            "word_id"
                        )
                        val _cursorIndexOfWord = getColumnIndexOrThrow(_cursor, "word")
                        val _cursorIndexOfSoundmark = getColumnIndexOrThrow(
                            _cursor,
                            "soundmark"
                        )
                        val _cursorIndexOfClassification1 =
                            getColumnIndexOrThrow(
                                _cursor,
                                "classification_1"
                            )
                        val _cursorIndexOfClassification2 =
                            getColumnIndexOrThrow(
                                _cursor,
                                "classification_2"
                            )
                        val _cursorIndexOfEtymology = getColumnIndexOrThrow(
                            _cursor,
                            "etymology"
                        )
                        val _cursorIndexOfEtymologyTrans = getColumnIndexOrThrow(
                            _cursor,
                            "etymology_trans"
                        )
                        val _cursorIndexOfRootvariant = getColumnIndexOrThrow(
                            _cursor,
                            "rootvariant"
                        )
                        val _cursorIndexOfKeyMeaning = getColumnIndexOrThrow(
                            _cursor,
                            "key_meaning"
                        )
                        val _cursorIndexOfFullMeaning = getColumnIndexOrThrow(
                            _cursor,
                            "full_meaning"
                        )
                        val _cursorIndexOfIsLearned =
                            getColumnIndexOrThrow(
                                _cursor,
                                "is_learned"
                            )
                        val _cursorIndexOfIsSimple = getColumnIndexOrThrow(
                            _cursor,
                            "is_simple"
                        )
                        val _cursorIndexOfIsCollect =
                            getColumnIndexOrThrow(
                                _cursor,
                                "is_collect"
                            )
                        // The list is presized from the cursor count, and it comes back empty when
                        // no row has the requested is_simple value.
                        val _result = ArrayList<RoomWordTable>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: RoomWordTable
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                            val _tmpWordId = _cursor.getString(_cursorIndexOfWordId)
                            val _tmpWord = _cursor.getString(_cursorIndexOfWord)
                            val _tmpSoundmark = _cursor.getString(_cursorIndexOfSoundmark)
                            val _tmpClassification1 = _cursor.getString(_cursorIndexOfClassification1)
                            val _tmpClassification2 = _cursor.getString(_cursorIndexOfClassification2)
                            val _tmpEtymology = _cursor.getString(_cursorIndexOfEtymology)
                            val _tmpEtymologyTrans = _cursor.getString(_cursorIndexOfEtymologyTrans)
                            val _tmpRootvariant = _cursor.getString(_cursorIndexOfRootvariant)
                            val _tmpKeyMeaning = _cursor.getString(_cursorIndexOfKeyMeaning)
                            val _tmpFullMeaning = _cursor.getString(_cursorIndexOfFullMeaning)
                            val _tmpIs_learned: Int
                            _tmpIs_learned = _cursor.getInt(_cursorIndexOfIsLearned)
                            val _tmpIs_simple: Int
                            _tmpIs_simple = _cursor.getInt(_cursorIndexOfIsSimple)
                            val _tmpIs_collect: Int
                            _tmpIs_collect = _cursor.getInt(_cursorIndexOfIsCollect)
                            // Each item carries all fourteen columns in constructor order,
                            // including the is_simple value that the filter matched.
                            _item = RoomWordTable(
                                _tmpId,
                                _tmpWordId,
                                _tmpWord,
                                _tmpSoundmark,
                                _tmpClassification1,
                                _tmpClassification2,
                                _tmpEtymology,
                                _tmpEtymologyTrans,
                                _tmpRootvariant,
                                _tmpKeyMeaning,
                                _tmpFullMeaning,
                                _tmpIs_learned,
                                _tmpIs_simple,
                                _tmpIs_collect,
                            )
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // This last reader cleans up the same way as the others: the cursor is
                        // closed, then the pooled query is returned to Room's pool.
                        _cursor.close()
                        _statement.release()
                    }
                }
            },
        )
    }
}
