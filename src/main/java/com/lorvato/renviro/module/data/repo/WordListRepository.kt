/*
 * Reads and updates the word lists of one book, using the bookDatabase, reviewDao and wordDao that
 * this class does not declare itself. getData and getWordsByFilter pick a query from a numeric
 * type or a filter string. They convert rows to WordData with RoomWordMapper, passing the book's
 * isWord flag. The collect and simple setters write the flag first to the global vocabulary store,
 * then to this book's review table, then through AllBookSetter.
 */
package com.lorvato.renviro.module.data.repo

import android.content.Context
import com.quasalor.db.cmmon.table.RoomWordTable
import com.quasalor.db.global.GlobalVocabularyDataSource
import com.lorvato.renviro.data.bean.WordData
import com.lorvato.renviro.database.helpers.new_.AllBookSetter

class WordListRepository(
    context: Context,
    bookId: String
) : BaseWordListRepo(context, bookId) {

    /**
     * Built on first use, which happens only when getWordsByFilter receives a danger filter.
     */
    val dangerRepo by lazy { WordListDangerWordRepo(context, bookId) }

    suspend fun getDangerData(min: Int, max: Int): List<RoomWordTable> {
        val ids = bookDatabase.learningDataDao.dangerWordIds(min, max)
        // Words keep the order of the ids; mapNotNull drops any id that has no review row.
        return ids.mapNotNull { reviewDao.findFirstWordByWordId(it) }
    }

    suspend fun getData(type: Int, page: Int, pageSize: Int): List<WordData> {
        val isWord = bookDatabase.bookTable().isWord()

        // type: 0 all, 1 learned, 2 unlearned, 3 danger, 4 high danger, 5 collect, 6 simple
        val list: List<RoomWordTable> = when (type) {
            0 -> reviewDao.getSimpleWordPage(0, pageSize, page)
            1 -> reviewDao.getLearnedWordPage(pageSize, page)
            2 -> reviewDao.getUnlearnedWordPage(pageSize, page)
            // Types 3 and 4 ignore page and pageSize and return every word in the range.
            3 -> getDangerData(0, 4)
            4 -> getDangerData(3, 10000)
            5 -> reviewDao.getCollectPage(pageSize, page)
            6 -> reviewDao.getSimpleWordPage(1, pageSize, page)
            else -> emptyList()
        }

        return list.map { RoomWordMapper.toWordData(it, isWord) }
    }

    suspend fun getEtymologyTrans(etymology: String): String {
        // A missing translation comes back as an empty string rather than null.
        return wordDao.getEtymologyTranslation(etymology) ?: ""
    }

    suspend fun setCollect(word: WordData, v: Boolean) {
        GlobalVocabularyDataSource.setCollect(context, word.word, word.fullMeaning, v, word.isWord)
        // The review table stores the flag as 1 for true and 0 for false.
        reviewDao.updateCollectFlag(word.wordId, if (v) 1 else 0)
        AllBookSetter.setCollect(context, word.word, v)
    }

    suspend fun setSimple(word: WordData, v: Boolean) {
        GlobalVocabularyDataSource.setSimple(context, word.word, word.fullMeaning, v, word.isWord)
        reviewDao.updateSimpleFlag(word.wordId, if (v) 1 else 0)
        AllBookSetter.setSimple(context, word.word, v)
    }

    /**
     * The return type is Any because danger filters return dangerRepo's result unmapped, while
     * other filters return a List<WordData>.
     */
    suspend fun getWordsByFilter(filter: String, eid: String, mid: String, rvi: String, rvk: String): Any {
        val isWord = bookDatabase.bookTable().isWord()
        return when (filter) {
            "danger" -> dangerRepo.getDangerWords(0, 4, eid, mid, rvi, rvk)
            "high_danger" -> dangerRepo.getDangerWords(3, 10000, eid, mid, rvi, rvk)
            else -> when (filter) {
                "learned" -> wordDao.getLearnedWords(eid, mid, rvi, rvk, 1)
                "unlearned" -> wordDao.getLearnedWords(eid, mid, rvi, rvk, 0)
                "collect" -> wordDao.getWordsByEtymologyAndRootvariant(eid, mid, rvi, rvk)
                else -> wordDao.getWordsByRootvariant(eid, mid, rvi, rvk)
            }.map { RoomWordMapper.toWordData(it, isWord) }
        }
    }
}
