/*
 * Maps a list type string to a word query for one classification pair and converts the rows to
 * WordData. The two danger types are handed to a WordListDangerWordRepo built lazily for the same
 * context and book.
 */
package com.lorvato.renviro.module.data.repo

import android.content.Context
import com.lorvato.renviro.data.bean.WordData

/**
 * 普通词库查询：按类型（all / learned / unlearned / collect）读取词表；
 * 类型为 "danger" 或 "high_danger" 时委托 [WordListDangerWordRepo.getDangerWords]。
 */
class WordListNormalRepo(context: Context, bookId: String) : BaseWordListRepo(context, bookId) {

    /** 内部用于 danger/high_danger 委托。 */
    private val dangerRepo by lazy { WordListDangerWordRepo(context, bookId) }

    suspend fun getContentWords(type: String, classification1: String, classification2: String): List<WordData> {
        val isWord = bookDatabase.bookTable().isWord()
        // Unknown types fall back to the full classification list. The danger branches return
        // early because getDangerWords already maps its rows, so they skip the mapping below.
        val tables = when (type) {
            "all" -> wordDao.getWordsByClassification(classification1, classification2)
            "learned" -> wordDao.getWordsByLearned(1, classification1, classification2)
            "unlearned" -> wordDao.getWordsByLearned(0, classification1, classification2)
            "danger" ->
                return dangerRepo.getDangerWords(0, 4, classification1, classification2)
            "high_danger" ->
                return dangerRepo.getDangerWords(3, 10000, classification1, classification2)
            "collect" -> wordDao.getCollectedWords(classification1, classification2)
            else -> wordDao.getWordsByClassification(classification1, classification2)
        }
        return tables.map { RoomWordMapper.toWordData(it, isWord) }
    }
}
