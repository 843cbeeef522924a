/*
 * Replaces a book's Room word table with the rows of an SQLite file on disk. It first empties the
 * table and resets its id counter, then opens the file read-only and counts its rows. Each row is
 * read through WordCursorMapper, marked as collected or simple when the word appears in the global
 * vocabulary word or phrase tables, and inserted unless its wordId is already present. Progress is
 * reported from 0 up to 100.
 */
package com.lorvato.renviro.database.helpers

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.global.GlobalVocabularyDataBase

internal suspend fun writeDbToRoomBlock(
    bookId: String,
    context: Context,
    dbFilePath: String,
    progress: ((Int) -> Unit)?
){
    val wordDB = BookDataBase.getInstance(BookDBManager.application, bookId)
    val collectedDB = GlobalVocabularyDataBase.getInstance(context)
    val collWordDao = collectedDB.wordDao()
    val simiCollDao = collectedDB.phraseDao()
    val wordDao = wordDB.wordDao
    if (wordDao.countWords()>0) {
        wordDao.deleteAllWords()
    }
    // Reset the autoincrement counter of the word table
    wordDB.rawQueryDao.rawQuery(SimpleSQLiteQuery("delete from sqlite_sequence where name = 'word'"))

    SQLiteDatabase.openDatabase(dbFilePath, null, SQLiteDatabase.OPEN_READONLY).use { sqliteDatabase ->
    var totalSize = 0
    // The row count is the divisor for the progress percentage.
    sqliteDatabase.rawQuery("select count(*) from word;", null).use {
        it.moveToFirst()
        totalSize = it.getInt(0)
        it.close()
    }
    var wordDone = 0
    // This is reported before any row is read, even when the file has no rows.
    progress?.invoke(0)
    sqliteDatabase.rawQuery("select * from word;", null).use { cursor ->
    while (cursor.moveToNext()){
        val item = WordCursorMapper.fromCursor(cursor)
        val word = item.word
        if (collWordDao.findByWord(word) != null) {
            item.isCollect = 1
        }
        if (simiCollDao.findByWord(word)!= null){
            item.isSimple = 1
        }
        // If the file holds the same wordId twice, only the first row is kept.
        if (!wordDao.hasWordId(item.wordId)){
            wordDao.insertWords(arrayOf(item))
        }
        // Report progress as a percentage of the copied words
        if (totalSize>0) {
            // Integer division: with 250 rows, the 3rd word gives 3*100/250 = 1, and the last word
            // gives exactly 100.
            progress?.invoke(++wordDone * 100 / totalSize)
        }
    }
    }
    }
}
