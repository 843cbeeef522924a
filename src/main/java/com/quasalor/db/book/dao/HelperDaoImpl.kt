/*
 * Implements maintenance queries over the learning_data and word tables of the book database. It
 * reads each table whole in id order, tests for repeated wordIds in learning_data and for word_ids
 * that map to different words, and deletes given lists of rows. Each read creates one cancellation
 * signal and passes it to both CoroutinesRoom.execute and the query, so a cancelled coroutine can
 * stop the scan. Each read closes its cursor and releases its query in a finally block. The delete
 * methods run their adapter inside one explicit transaction per call, and the duplicate cleanup
 * hands a callback to withTransaction. Nothing here enforces an order between checking, reading
 * and deleting.
 */
package com.quasalor.db.book.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import com.quasalor.db.book.BookDataBase_Impl
import com.quasalor.db.cmmon.entity.LearningData
import com.quasalor.db.cmmon.table.RoomWordTable
import java.util.ArrayList
import java.util.concurrent.Callable

class HelperDaoImpl(
    @JvmField val database: BookDataBase_Impl
) : HelperDao {
    /**
     * Runs HelperDaoCallback as one suspending transaction: if the block throws, withTransaction
     * rolls back every change the block made. The cast presents the callback object as the block
     * type that withTransaction takes.
     */
    override suspend fun removeDuplicateLearningData() {
        database.withTransaction(HelperDaoCallback(this) as suspend () -> Any?)
    }

    /**
     * Returns every learning_data row ordered by id, so of two rows sharing a wordId, the one with
     * the smaller id comes first.
     */
    override suspend fun getAllLearningData(): List<LearningData> {
        val _sql: String = "SELECT * FROM learning_data ORDER BY id;"
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        // The query has no parameters, so it is acquired with zero arguments and nothing is bound.
        val __cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(
            database, false,
            __cancellationSignal,
            Callable {
            // The signal goes to query as well as to execute, so cancelling the calling coroutine
            // can interrupt a long scan rather than only drop its result.
            val _cursor: Cursor = query(database, _statement, false, __cancellationSignal)
            try {
                // All sixteen column indexes are looked up once, before the loop; a missing column
                // throws here, and the finally block still cleans up.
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
                val _result: MutableList<LearningData> =
                    ArrayList<LearningData>(_cursor.getCount())
                // Produces one LearningData per row in id order; an empty table leaves the
                // presized list empty.
                while (_cursor.moveToNext()) {
                    val _item: LearningData
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpWordId: String
                    _tmpWordId = _cursor.getString(_cursorIndexOfWordId)
                    val _tmpList: Int
                    _tmpList = _cursor.getInt(_cursorIndexOfList)
                    val _tmpReviewTimes: Int
                    _tmpReviewTimes = _cursor.getInt(_cursorIndexOfReviewTimes)
                    // The date columns are nullable, and isNull keeps a stored NULL as null
                    // instead of reading it as text. The list, reviewTimes and wrong-count columns
                    // go straight through getInt.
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
                    // Arguments are positional and must follow the LearningData constructor order:
                    // id, wordId, list, reviewTimes, learnDate, learnWrong, then the date and
                    // wrong pairs 1 to 5.
                    _item =
                        LearningData(
                            _tmpId,
                            _tmpWordId,
                            _tmpList,
                            _tmpReviewTimes,
                            _tmpLearnDate,
                            _tmpLearnWrong,
                            _tmpReviewDate1,
                            _tmpReviewWrong1,
                            _tmpReviewDate2,
                            _tmpReviewWrong2,
                            _tmpReviewDate3,
                            _tmpReviewWrong3,
                            _tmpReviewDate4,
                            _tmpReviewWrong4,
                            _tmpReviewDate5,
                            _tmpReviewWrong5
                        )
                    _result.add(_item)
                }
                return@Callable _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Reads the whole word table in id order and maps snake_case columns such as word_id and
     * is_learned onto RoomWordTable in constructor order.
     */
    override suspend fun getAllWords(): List<RoomWordTable> {
        val _sql: String = "SELECT * FROM word ORDER BY id;"
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        val __cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(database, false,
            __cancellationSignal,
            Callable {
            val _cursor: Cursor = query(database, _statement, false, __cancellationSignal)
            try {
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                // word_id holds the text identifier and is read separately from the numeric id
                // column above; the duplicate and conflict checks group on word_id.
                val _cursorIndexOfWordId: Int = getColumnIndexOrThrow(_cursor, "word_id")
                val _cursorIndexOfWord: Int = getColumnIndexOrThrow(_cursor, "word")
                val _cursorIndexOfSoundmark: Int = getColumnIndexOrThrow(_cursor, "soundmark")
                val _cursorIndexOfClassification1: Int =
                    getColumnIndexOrThrow(_cursor, "classification_1")
                val _cursorIndexOfClassification2: Int =
                    getColumnIndexOrThrow(_cursor, "classification_2")
                val _cursorIndexOfEtymology: Int = getColumnIndexOrThrow(_cursor, "etymology")
                val _cursorIndexOfEtymologyTrans: Int =
                    getColumnIndexOrThrow(_cursor, "etymology_trans")
                val _cursorIndexOfRootvariant: Int = getColumnIndexOrThrow(_cursor, "rootvariant")
                val _cursorIndexOfKeyMeaning: Int = getColumnIndexOrThrow(_cursor, "key_meaning")
                val _cursorIndexOfFullMeaning: Int = getColumnIndexOrThrow(_cursor, "full_meaning")
                val _cursorIndexOfIsLearned: Int = getColumnIndexOrThrow(_cursor, "is_learned")
                val _cursorIndexOfIsSimple: Int = getColumnIndexOrThrow(_cursor, "is_simple")
                val _cursorIndexOfIsCollect: Int = getColumnIndexOrThrow(_cursor, "is_collect")
                val _result: MutableList<RoomWordTable> =
                    ArrayList<RoomWordTable>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: RoomWordTable
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpWordId: String
                    // Unlike the dates in learning_data, the text columns here are read with no
                    // isNull check.
                    _tmpWordId = _cursor.getString(_cursorIndexOfWordId)
                    val _tmpWord: String
                    _tmpWord = _cursor.getString(_cursorIndexOfWord)
                    val _tmpSoundmark: String
                    _tmpSoundmark = _cursor.getString(_cursorIndexOfSoundmark)
                    val _tmpClassification1: String
                    _tmpClassification1 = _cursor.getString(_cursorIndexOfClassification1)
                    val _tmpClassification2: String
                    _tmpClassification2 = _cursor.getString(_cursorIndexOfClassification2)
                    val _tmpEtymology: String
                    _tmpEtymology = _cursor.getString(_cursorIndexOfEtymology)
                    val _tmpEtymologyTrans: String
                    _tmpEtymologyTrans = _cursor.getString(_cursorIndexOfEtymologyTrans)
                    val _tmpRootvariant: String
                    _tmpRootvariant = _cursor.getString(_cursorIndexOfRootvariant)
                    val _tmpKeyMeaning: String
                    _tmpKeyMeaning = _cursor.getString(_cursorIndexOfKeyMeaning)
                    val _tmpFullMeaning: String
                    _tmpFullMeaning = _cursor.getString(_cursorIndexOfFullMeaning)
                    // The three flags are stored as integers, which the WordDao queries compare
                    // with 0 and 1.
                    val _tmpIsLearned: Int
                    _tmpIsLearned = _cursor.getInt(_cursorIndexOfIsLearned)
                    val _tmpIsSimple: Int
                    _tmpIsSimple = _cursor.getInt(_cursorIndexOfIsSimple)
                    val _tmpIsCollect: Int
                    _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect)
                    _item =
                        RoomWordTable(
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
                            _tmpIsLearned,
                            _tmpIsSimple,
                            _tmpIsCollect
                        )
                    _result.add(_item)
                }
                return@Callable _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Groups learning_data by wordId and asks EXISTS whether any group has more than one row, so
     * the query returns a single row holding 0 or 1. For example, rows (1,"a"), (2,"a") and
     * (3,"b") give group "a" a count of 2, so the result is 1 and the method returns true.
     */
    override suspend fun hasDuplicateLearningData(): Boolean {
        val _sql: String = """
            SELECT EXISTS (
                SELECT wordId
                FROM learning_data
                GROUP BY wordId
                HAVING COUNT(*) > 1
            ) as has_duplicates;
            """.trimIndent()
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        val __cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(database, false,
            __cancellationSignal,
            Callable {
            val _cursor: Cursor = query(database, _statement, false, __cancellationSignal)
            try {
                val _result: Boolean
                // An EXISTS select always yields exactly one row; the empty-cursor branch still
                // falls back to false.
                if (_cursor.moveToFirst()) {
                    val _tmp: Int
                    _tmp = _cursor.getInt(0)
                    _result = _tmp != 0
                } else {
                    _result = false
                }
                return@Callable _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Example: word_id "w1" on rows whose word is "run" and "ran" gives COUNT(DISTINCT word) = 2,
     * so the method returns true. Two rows that both hold "run" count as 1 and are not a conflict.
     * COUNT(DISTINCT) also skips NULL words.
     */
    override suspend fun hasConflictingWords(): Boolean {
        // Yields 1 if one word_id maps to different words, otherwise 0.
        val _sql: String = """
            SELECT EXISTS (
                SELECT 1
                FROM word
                GROUP BY word_id
                HAVING COUNT(DISTINCT word) > 1
            ) AS has_conflicts;
            """.trimIndent()
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        val __cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(database, false,
            __cancellationSignal,
            Callable {
            val _cursor: Cursor = query(database, _statement, false, __cancellationSignal)
            try {
                val _result: Boolean
                if (_cursor.moveToFirst()) {
                    val _tmp: Int
                    _tmp = _cursor.getInt(0)
                    _result = _tmp != 0
                } else {
                    _result = false
                }
                return@Callable _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Created once per DAO and reused by every deleteWords call.
     */
    val __insertAdapterOfRoomWordTable: WordDeletionAdapter = WordDeletionAdapter(database)

    /**
     * Only deleteLearningData uses this adapter; like the word adapter, it is made once per DAO
     * instance.
     */
    val __updateAdapterOfLearningData: LearningDataDeletionAdapter = LearningDataDeletionAdapter(database)

    /**
     * All the given words go through one adapter call inside one transaction. If any row fails,
     * endTransaction runs without setTransactionSuccessful and the whole list is rolled back.
     */
    override suspend fun deleteWords(words: List<RoomWordTable>) {
        // The true flag sends the callable through Room's write path, and the explicit begin and
        // end calls then wrap the whole list in a single transaction.
        CoroutinesRoom.Companion.execute(database, true, Callable {
            database.beginTransaction()
            try {
                __insertAdapterOfRoomWordTable.handleMultiple(words)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * Uses the same all-or-nothing transaction as deleteWords, applied to learning_data rows
     * through LearningDataDeletionAdapter.
     */
    override suspend fun deleteLearningData(list: List<LearningData>) {
        CoroutinesRoom.Companion.execute(database, true, Callable {
            database.beginTransaction()
            try {
                __updateAdapterOfLearningData.handleMultiple(list)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }
}
