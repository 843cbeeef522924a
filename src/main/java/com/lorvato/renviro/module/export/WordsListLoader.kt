/*
 * Loads the word rows for one export category, chosen by the type label. Most categories come
 * straight from the word DAO, while the wrong-answer categories first look up word ids in the book
 * database. Labels must match exactly, and an unknown label yields an empty list rather than an
 * error.
 */
package com.lorvato.renviro.module.export

import com.quasalor.db.book.BookDataBase
import com.quasalor.db.book.dao.WordDao
import com.quasalor.db.cmmon.table.RoomWordTable
import kotlinx.coroutines.CoroutineScope

class WordsListLoader(
    private val type: String,
    private val wordTableDao: WordDao,
    private val dbSource: BookDataBase,
) {
    suspend operator fun invoke(scope: CoroutineScope): List<RoomWordTable> {
        // The two wrong-answer categories differ only in the count bounds they pass: 3 to 10000
        // versus 0 to 4.
        return when (type) {
            "已学词" -> wordTableDao.getLearnedWords()
            "未学词" -> wordTableDao.getUnlearnedWords()
            "收藏词" -> wordTableDao.getCollectedWords()
            // Word ids picked by wrong-answer count are resolved to their rows; missing ones are skipped.
            "高危词" -> getWordIdFromWrongTimes(
                dbSource = dbSource,
                min = 3,
                max = 10000,
            ).mapNotNull { wordId ->
                wordTableDao.findFirstWordByWordId(wordId)
            }
            "危险词" -> getWordIdFromWrongTimes(
                dbSource = dbSource,
                min = 0,
                max = 4,
            ).mapNotNull { wordId ->
                wordTableDao.findFirstWordByWordId(wordId)
            }
            "全部单词" -> wordTableDao.getAllWords()
            else -> emptyList()
        }
    }
}
