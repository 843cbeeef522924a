/*
 * Answers browsing queries over the word table. These cover distinct classifications, etymologies
 * and root variants, one etymology translation, and full word rows filtered by those keys plus the
 * learned or collected flags. Each method binds its arguments into a pooled RoomSQLiteQuery by
 * 1-based position, then hands a callable to CoroutinesRoom.execute, which runs it off the
 * caller's coroutine with a cancellation signal. Some callables are written inline and map the
 * cursor here; others are objects built from this DAO and the bound statement. Every query except
 * getEtymologyTranslation keeps only rows with is_simple = 0. Every single-column list query uses
 * GROUP BY, so each value appears once.
 */
package com.quasalor.db.book.dao

import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.quasalor.db.book.BookDataBase_Impl
import com.quasalor.db.cmmon.table.RoomWordTable
import java.util.concurrent.Callable

public class WordDaoImpl2(
  database: BookDataBase_Impl,
) : WordDao2 {

    // Public so the query callables of this package can reach the database.
    @JvmField
    val __db: BookDataBase_Impl = database

    /**
     * Returns each distinct etymology under the two classifications once. ORDER BY id sorts the
     * groups by an id that SQLite takes from one row of each group, because id is a bare column in
     * an aggregate query.
     */
    override suspend fun getEtymologies(kind1: String, kind2: String): List<String> {
        val _sql: String =
            "SELECT etymology FROM word where classification_1 = ? and classification_2 = ? and is_simple = 0 group by etymology order by id;"
        // The count 2 must match the number of ? placeholders. Binding starts at index 1, so kind1
        // fills classification_1 and kind2 fills classification_2.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, kind1)
        _argIndex = 2
        _statement.bindString(_argIndex, kind2)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // false leaves the read outside a transaction. The signal from createCancellationSignal
        // lets coroutine cancellation interrupt the query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<String>> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                val _result = ArrayList<String>(_cursor.count)
                while (_cursor.moveToNext()) {
                    // Column index 0 is correct because the SELECT names exactly one column. No
                    // matching rows gives an empty list.
                    _result.add(_cursor.getString(0))
                }
                _result
            } finally {
                _cursor.close()
                // Comes after the cursor is closed. Releasing returns the query object to Room's
                // shared pool, so it must happen exactly once per acquire, in finally.
                _statement.release()
            }
        })
    }

    /**
     * Needs all four strings to match and also needs is_collect = 1. That last value is a fixed
     * bind, not a parameter. Turning the cursor into rows is left to BookWordEntryListQuery.
     */
    override suspend fun getWordsByEtymologyAndRootvariant(
        kind1: String,
        kind2: String,
        etymology: String,
        rootvariant: String,
    ): List<RoomWordTable> {
        val _sql: String =
            "select * from word where is_simple = 0 and classification_1 = ? and classification_2 = ? and etymology = ? and rootvariant = ? and is_collect = ?;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 5)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, kind1)
        _argIndex = 2
        _statement.bindString(_argIndex, kind2)
        _argIndex = 3
        _statement.bindString(_argIndex, etymology)
        _argIndex = 4
        _statement.bindString(_argIndex, rootvariant)
        _argIndex = 5
        // The literal 1L fills the fifth placeholder, is_collect. A row that matches all four
        // strings but has is_collect = 0 is left out.
        _statement.bindLong(_argIndex, 1L)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(
            __db, false, _cancellationSignal,
            BookWordEntryListQuery(this, _statement)
        )
    }

    /**
     * isLearned is compared for exact integer equality with is_learned. For example, passing 1
     * returns only rows that store 1, and passing 0 returns only rows that store 0.
     */
    override suspend fun getWordsByLearned(
        isLearned: Int,
        kind1: String,
        kind2: String,
    ): List<RoomWordTable> {
        val _sql: String =
            "select * from word where is_simple = 0 and classification_1 = ? and classification_2 = ? and is_learned = ?;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, kind1)
        _argIndex = 2
        _statement.bindString(_argIndex, kind2)
        _argIndex = 3
        // The Int is widened to Long because SQLite integer binding takes 64 bits, so no value
        // changes.
        _statement.bindLong(_argIndex, isLearned.toLong())
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(
            __db, false, _cancellationSignal,
            BookWordEntryListQueryCopy(this, _statement)
        )
    }

    /**
     * Uses the same four string filters as getWordsByEtymologyAndRootvariant. The fifth
     * placeholder here takes the caller's isLearned for is_learned, instead of a fixed 1 for
     * is_collect. The cursor is mapped inline.
     */
    override suspend fun getLearnedWords(
        kind1: String,
        kind2: String,
        etymology: String,
        rootvariant: String,
        isLearned: Int,
    ): List<RoomWordTable> {
        val _sql: String =
            "select * from word where is_simple = 0 and classification_1 = ? and classification_2 = ? and etymology = ? and rootvariant = ? and is_learned = ?;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 5)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, kind1)
        _argIndex = 2
        _statement.bindString(_argIndex, kind2)
        _argIndex = 3
        _statement.bindString(_argIndex, etymology)
        _argIndex = 4
        _statement.bindString(_argIndex, rootvariant)
        _argIndex = 5
        _statement.bindLong(_argIndex, isLearned.toLong())
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<RoomWordTable>> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                // Columns are looked up by name once, before the row loop, so the column order of
                // SELECT * does not matter. If a column is missing, the call throws before any row
                // is read.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfWordId: Int = getColumnIndexOrThrow(_cursor, "word_id")
                val _cursorIndexOfWord: Int = getColumnIndexOrThrow(_cursor, "word")
                val _cursorIndexOfSoundmark: Int = getColumnIndexOrThrow(_cursor, "soundmark")
                val _cursorIndexOfClassification1: Int = getColumnIndexOrThrow(_cursor, "classification_1")
                val _cursorIndexOfClassification2: Int = getColumnIndexOrThrow(_cursor, "classification_2")
                val _cursorIndexOfEtymology: Int = getColumnIndexOrThrow(_cursor, "etymology")
                val _cursorIndexOfEtymologyTrans: Int = getColumnIndexOrThrow(_cursor, "etymology_trans")
                val _cursorIndexOfRootvariant: Int = getColumnIndexOrThrow(_cursor, "rootvariant")
                val _cursorIndexOfKeyMeaning: Int = getColumnIndexOrThrow(_cursor, "key_meaning")
                val _cursorIndexOfFullMeaning: Int = getColumnIndexOrThrow(_cursor, "full_meaning")
                val _cursorIndexOfIsLearned: Int = getColumnIndexOrThrow(_cursor, "is_learned")
                val _cursorIndexOfIsSimple: Int = getColumnIndexOrThrow(_cursor, "is_simple")
                val _cursorIndexOfIsCollect: Int = getColumnIndexOrThrow(_cursor, "is_collect")
                // _cursor.count sets the list's starting size. An empty result gives an empty
                // list, never null.
                val _result = ArrayList<RoomWordTable>(_cursor.count)
                while (_cursor.moveToNext()) {
                    // id is read as Long and the three flags as Int; every other column is read as
                    // a string.
                    val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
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
                    val _tmpIsLearned: Int = _cursor.getInt(_cursorIndexOfIsLearned)
                    val _tmpIsSimple: Int = _cursor.getInt(_cursorIndexOfIsSimple)
                    val _tmpIsCollect: Int = _cursor.getInt(_cursorIndexOfIsCollect)
                    // RoomWordTable takes these fourteen values by position. Reordering the
                    // arguments would silently swap fields of the same type, such as word and
                    // soundmark.
                    _result.add(
                        RoomWordTable(
                            _tmpId, _tmpWordId, _tmpWord, _tmpSoundmark, _tmpClassification1,
                            _tmpClassification2, _tmpEtymology, _tmpEtymologyTrans, _tmpRootvariant,
                            _tmpKeyMeaning, _tmpFullMeaning, _tmpIsLearned, _tmpIsSimple, _tmpIsCollect
                        )
                    )
                }
                // The last expression of try is the callable's result. The finally block still
                // closes the cursor and releases the query after this value is produced.
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Returns the distinct root variants of one etymology, counting only collected words.
     * getRootvariantsByEtymology is the same query without the is_collect filter.
     */
    override suspend fun getRootvariants(
        kind1: String,
        kind2: String,
        etymology: String,
    ): List<String> {
        val _sql: String =
            "SELECT rootvariant FROM word where classification_1 = ? and classification_2 = ? and etymology = ? and is_collect = ? and is_simple = 0 group by rootvariant order by id;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, kind1)
        _argIndex = 2
        _statement.bindString(_argIndex, kind2)
        _argIndex = 3
        _statement.bindString(_argIndex, etymology)
        _argIndex = 4
        // In the SQL, is_collect is the fourth placeholder and comes before the literal is_simple
        // = 0, so index 4 receives the constant 1.
        _statement.bindLong(_argIndex, 1L)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(
            __db, false, _cancellationSignal,
            StringListQuery(this, _statement)
        )
    }

    /**
     * Same as getEtymologies with is_collect = 1 added. The third placeholder is bound to the
     * constant 1L.
     */
    override suspend fun getCollectedEtymologies(kind1: String, kind2: String): List<String> {
        val _sql: String =
            "SELECT etymology FROM word where classification_1 = ? and classification_2 = ? and is_collect = ? and is_simple = 0 group by etymology order by id;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, kind1)
        _argIndex = 2
        _statement.bindString(_argIndex, kind2)
        _argIndex = 3
        _statement.bindLong(_argIndex, 1L)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(
            __db, false, _cancellationSignal,
            StringListQueryTwo(this, _statement)
        )
    }

    /**
     * Only one placeholder, so acquire is given 1. Returns each classification_2 that appears
     * under kind1 once, in the same group-then-id order as the other distinct lists.
     */
    override suspend fun getClassification2s(kind1: String): List<String> {
        val _sql: String =
            "SELECT classification_2 FROM word where classification_1 = ? and is_simple = 0 group by classification_2 order by id;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, kind1)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<String>> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                val _result = ArrayList<String>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(_cursor.getString(0))
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Returns every non-simple row of one etymology, whatever its learned or collected flags. The
     * mapping below matches getLearnedWords, so a column change must be made in both places.
     */
    override suspend fun getWordsByEtymology(
        kind1: String,
        kind2: String,
        etymology: String,
    ): List<RoomWordTable> {
        val _sql: String =
            "select * from word where is_simple = 0 and classification_1 = ? and classification_2 = ? and etymology = ?;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, kind1)
        _argIndex = 2
        _statement.bindString(_argIndex, kind2)
        _argIndex = 3
        _statement.bindString(_argIndex, etymology)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<RoomWordTable>> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                // Name lookups happen once per call. Missing columns throw, so a schema rename
                // fails loudly instead of reading the wrong field.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfWordId: Int = getColumnIndexOrThrow(_cursor, "word_id")
                val _cursorIndexOfWord: Int = getColumnIndexOrThrow(_cursor, "word")
                val _cursorIndexOfSoundmark: Int = getColumnIndexOrThrow(_cursor, "soundmark")
                val _cursorIndexOfClassification1: Int = getColumnIndexOrThrow(_cursor, "classification_1")
                val _cursorIndexOfClassification2: Int = getColumnIndexOrThrow(_cursor, "classification_2")
                val _cursorIndexOfEtymology: Int = getColumnIndexOrThrow(_cursor, "etymology")
                val _cursorIndexOfEtymologyTrans: Int = getColumnIndexOrThrow(_cursor, "etymology_trans")
                val _cursorIndexOfRootvariant: Int = getColumnIndexOrThrow(_cursor, "rootvariant")
                val _cursorIndexOfKeyMeaning: Int = getColumnIndexOrThrow(_cursor, "key_meaning")
                val _cursorIndexOfFullMeaning: Int = getColumnIndexOrThrow(_cursor, "full_meaning")
                val _cursorIndexOfIsLearned: Int = getColumnIndexOrThrow(_cursor, "is_learned")
                val _cursorIndexOfIsSimple: Int = getColumnIndexOrThrow(_cursor, "is_simple")
                val _cursorIndexOfIsCollect: Int = getColumnIndexOrThrow(_cursor, "is_collect")
                val _result = ArrayList<RoomWordTable>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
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
                    val _tmpIsLearned: Int = _cursor.getInt(_cursorIndexOfIsLearned)
                    val _tmpIsSimple: Int = _cursor.getInt(_cursorIndexOfIsSimple)
                    val _tmpIsCollect: Int = _cursor.getInt(_cursorIndexOfIsCollect)
                    _result.add(
                        RoomWordTable(
                            _tmpId, _tmpWordId, _tmpWord, _tmpSoundmark, _tmpClassification1,
                            _tmpClassification2, _tmpEtymology, _tmpEtymologyTrans, _tmpRootvariant,
                            _tmpKeyMeaning, _tmpFullMeaning, _tmpIsLearned, _tmpIsSimple, _tmpIsCollect
                        )
                    )
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * isLearned is the first parameter but fills the third placeholder. For example, the call (1,
     * "A", "B") binds "A", then "B", then 1.
     */
    override suspend fun getLearnedEtymologies(
        isLearned: Int,
        kind1: String,
        kind2: String,
    ): List<String> {
        val _sql: String =
            "SELECT etymology FROM word where classification_1 = ? and classification_2 = ? and is_learned = ? and is_simple = 0 group by etymology order by id;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, kind1)
        _argIndex = 2
        _statement.bindString(_argIndex, kind2)
        _argIndex = 3
        _statement.bindLong(_argIndex, isLearned.toLong())
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(
            __db, false, _cancellationSignal,
            StringListQueryThree(this, _statement)
        )
    }

    /**
     * Unlike every other query here, this one has no is_simple or classification filter. Any row
     * with that etymology can supply the text, and limit 1 keeps only the first row SQLite
     * returns.
     */
    override suspend fun getEtymologyTranslation(etymology: String): String? {
        val _sql: String = "SELECT etymology_trans FROM word where etymology = ? limit 1;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, etymology)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<String?> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                // moveToFirst is false when no row matches, which gives null. A matching row whose
                // etymology_trans is NULL also gives null, so the caller cannot tell these two
                // cases apart.
                if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                    _cursor.getString(0)
                } else {
                    null
                }
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Filters on four strings with no flag condition. Turning the cursor into rows is done by
     * WordTableQuery.
     */
    override suspend fun getWordsByRootvariant(
        kind1: String,
        kind2: String,
        etymology: String,
        rootvariant: String,
    ): List<RoomWordTable> {
        val _sql: String =
            "select * from word where is_simple = 0 and classification_1 = ? and classification_2 = ? and etymology = ? and rootvariant = ?;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, kind1)
        _argIndex = 2
        _statement.bindString(_argIndex, kind2)
        _argIndex = 3
        _statement.bindString(_argIndex, etymology)
        _argIndex = 4
        _statement.bindString(_argIndex, rootvariant)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(
            __db, false, _cancellationSignal,
            WordTableQuery(this, _statement)
        )
    }

    /**
     * Returns the collected non-simple words of one classification pair. The third placeholder is
     * bound to the constant 1L rather than a parameter.
     */
    override suspend fun getCollectedWords(
        kind1: String,
        kind2: String,
    ): List<RoomWordTable> {
        val _sql: String =
            "select * from word where is_simple = 0 and classification_1 = ? and classification_2 = ? and is_collect = ?;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, kind1)
        _argIndex = 2
        _statement.bindString(_argIndex, kind2)
        _argIndex = 3
        // Because is_collect is fixed at 1, this returns only collected rows, and callers have no
        // way to ask for uncollected rows here.
        _statement.bindLong(_argIndex, 1L)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(
            __db, false, _cancellationSignal,
            WordTableCopyQuery(this, _statement)
        )
    }

    /**
     * The widest word query: every non-simple row of the classification pair, with no etymology,
     * root variant or flag filter.
     */
    override suspend fun getWordsByClassification(
        kind1: String,
        kind2: String,
    ): List<RoomWordTable> {
        val _sql: String =
            "select * from word where is_simple = 0 and classification_1 = ? and classification_2 = ?;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, kind1)
        _argIndex = 2
        _statement.bindString(_argIndex, kind2)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(
            __db, false, _cancellationSignal,
            WordTableListQuery4(this, _statement)
        )
    }

    /**
     * Returns the distinct root variants of one etymology across all non-simple rows, whatever
     * their flags. Each value appears once because of GROUP BY.
     */
    override suspend fun getRootvariantsByEtymology(
        kind1: String,
        kind2: String,
        etymology: String,
    ): List<String> {
        val _sql: String =
            "SELECT rootvariant FROM word where classification_1 = ? and classification_2 = ? and etymology = ? and is_simple = 0 group by rootvariant order by id;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, kind1)
        _argIndex = 2
        _statement.bindString(_argIndex, kind2)
        _argIndex = 3
        _statement.bindString(_argIndex, etymology)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<String>> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                val _result = ArrayList<String>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(_cursor.getString(0))
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * isLearned is the last parameter and fills the fourth placeholder. The literal is_simple = 0
     * needs no binding.
     */
    override suspend fun getLearnedRootvariants(
        kind1: String,
        kind2: String,
        etymology: String,
        isLearned: Int,
    ): List<String> {
        val _sql: String =
            "SELECT rootvariant FROM word where classification_1 = ? and classification_2 = ? and etymology = ? and is_learned = ? and is_simple = 0 group by rootvariant order by id;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, kind1)
        _argIndex = 2
        _statement.bindString(_argIndex, kind2)
        _argIndex = 3
        _statement.bindString(_argIndex, etymology)
        _argIndex = 4
        // Exact match on is_learned. For example, passing 0 lists only root variants that have at
        // least one row storing 0.
        _statement.bindLong(_argIndex, isLearned.toLong())
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<String>> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                val _result = ArrayList<String>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(_cursor.getString(0))
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Takes no arguments, so acquire is given 0. Returns each classification_1 among non-simple
     * rows once, ordered as the other grouped lists are.
     */
    override suspend fun getClassification1s(): List<String> {
        val _sql: String =
            "SELECT classification_1 FROM word where is_simple = 0 group by classification_1 order by id;"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<String>> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                val _result = ArrayList<String>(_cursor.count)
                // Reads column 0, the only selected column. An empty table gives an empty list.
                while (_cursor.moveToNext()) {
                    _result.add(_cursor.getString(0))
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }
}
