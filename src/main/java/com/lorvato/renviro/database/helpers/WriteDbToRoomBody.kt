/*
 * Copies each row of the word table in a read-only SQLite file into the book's Room word table,
 * after clearing existing rows when the count is positive. Each row is mapped, marked collected or
 * simple when the global vocabulary database knows the word, and inserted only if its id is
 * absent. Progress is posted on the main thread as (0, total) first, then (n, total) after each
 * row.
 */
package com.lorvato.renviro.database.helpers

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.global.GlobalVocabularyDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.Logger

internal suspend fun writeDbToRoomBody(
    bookId: String, context: Context,
    dbFilePath: String, progress: ((Int, Int) -> Unit)?
) {
    val bookDb = BookDataBase.getInstance(BookDBManager.application, bookId)
    val globalDb = GlobalVocabularyDataBase.getInstance(context)
    val allCollectDao = globalDb.wordDao()
    val allSimpleDao = globalDb.phraseDao()
    val dao = bookDb.wordDao

    Logger.logDebug("${dao.countWords()} $bookDb")
    // Because the table is cleared first, the id check below only skips ids repeated within the
    // file itself.
    if (dao.countWords() > 0) dao.deleteAllWords()

    val sqlDb = SQLiteDatabase.openDatabase(dbFilePath, null, SQLiteDatabase.OPEN_READONLY)
    try {

    var total = 0
    // The count is the progress denominator; for example, 500 rows report (0, 500), then (1, 500)
    // up to (500, 500).
    var cursor = sqlDb.rawQuery("select count(*) from word;", null)
    cursor.moveToFirst()
    total = cursor.getInt(0)
    cursor.close()

    withContext(Dispatchers.Main) {
        progress?.invoke(0, total)
    }

    var progressCount = 0
    cursor = sqlDb.rawQuery("select * from word;", null)
    try {
    while (cursor.moveToNext()) {
        ++progressCount
        val word = WordCursorMapper.fromCursor(cursor)
        // Carry over the global collected / simple flags for this word
        if (allCollectDao.findByWord(word.word) != null) {
            word.isCollect = 1
        }
        if (allSimpleDao.findByWord(word.word) != null) {
            word.isSimple = 1
        }
        if (!dao.hasWordId(word.wordId)) {
            dao.insertWords(arrayOf(word))
        }
        withContext(Dispatchers.Main) {
            progress?.invoke(progressCount, total)
        }
    }
    } finally {
        cursor.close()
    }
    } finally {
        sqlDb.close()
    }
    Logger.logDebug("${dao.countWords()}")
}
