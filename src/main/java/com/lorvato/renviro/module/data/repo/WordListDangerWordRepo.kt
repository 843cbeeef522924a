/*
 * Selects words whose learning data shows a worst wrong count inside an open range, then derives
 * distinct root and variant labels from them. Every public method funnels into getDangerWords,
 * which runs the word query, looks up learning data per word, applies the range test, fetches the
 * full row, and maps it to WordData.
 */
package com.lorvato.renviro.module.data.repo

import android.content.Context
import com.quasalor.db.cmmon.table.RoomWordTable
import com.lorvato.renviro.data.bean.WordData

/**
 * 危险词相关的词库查询（待巩固 / 高危）。
 *
 * 待巩固：最大复习次数位于 (0, 4) 开区间；高危：最大复习次数位于 (3, 10000) 开区间。
 * 两者都排除 `isSimple() == 1` 的词。
 */
class WordListDangerWordRepo(context: Context, bookId: String) : BaseWordListRepo(context, bookId) {

    /** 待巩固：列出待巩固词的词根（去重，保持顺序）。 */
    suspend fun dangerEtymologyGroup(classification1: String, classification2: String): List<String> {
        // toMutableSet yields an insertion-ordered set, so duplicates collapse while first-seen
        // order survives: roots [a, b, a, c] become [a, b, c].
        return getDangerWords(0, 4, classification1, classification2)
            .map { it.etymology }
            .toMutableSet()
            .toList()
    }

    /** 待巩固：在指定词根下，列出待巩固词的变体（去重，保持顺序）。 */
    suspend fun dangerRootVariantGroup(
        classification1: String,
        classification2: String,
        etymology: String
    ): List<String> {
        return getDangerWords(0, 4, classification1, classification2, etymology)
            .map { it.rootVariant }
            .toMutableSet()
            .toList()
    }

    /**
     * 待巩固读取（minLevel=0, maxLevel=4）与高危读取（minLevel=3, maxLevel=10000）共用：
     * 按分类 / 词根 / 变体查词，再按学习数据中的最大复习次数筛选，并排除简单词。
     */
    suspend fun getDangerWords(
        minLevel: Int,
        maxLevel: Int,
        classification1: String,
        classification2: String,
        etymology: String = "",
        rootVariant: String = ""
    ): List<WordData> {
        val isWord = bookDatabase.bookTable().isWord()
        // The narrowest query wins. A non-empty etymology switches to the root query, and
        // rootVariant is consulted only when etymology is set, so a rootVariant passed with an
        // empty etymology is ignored.
        val wordIdsAndTimes = when {
            etymology.isEmpty() ->
                wordDao.getWordsByClassification(classification1, classification2)
            rootVariant.isEmpty() ->
                wordDao.getWordsByEtymology(classification1, classification2, etymology)
            else ->
                wordDao.getWordsByRootvariant(classification1, classification2, etymology, rootVariant)
        }
        val learningDao = bookDatabase.learningDataDao
        val filteredTables = mutableListOf<RoomWordTable>()
        for (entity in wordIdsAndTimes) {
            // Words with no learning row are skipped, so never-studied words are never reported.
            val ld = learningDao.selectByWordId(entity.wordId) ?: continue
            // The worst single counter sets the level, not the sum: counters 1, 5 and 2 give 5.
            val maxTimes = maxOf(
                ld.learnWrong,
                ld.reviewWrong1,
                ld.reviewWrong2,
                ld.reviewWrong3,
                ld.reviewWrong4,
                ld.reviewWrong5
            )
            // 最大复习次数需大于 minLevel 且小于 maxLevel。
            val minExclusive = minLevel + 1
            val maxExclusive = maxLevel
            // With (0, 4), counts 1 to 3 pass; with (3, 10000), counts 4 to 9999 pass, so the two
            // groups never overlap.
            if (maxTimes in minExclusive..<maxExclusive) {
                // A matching word whose full row is missing is dropped.
                val table = reviewDao.findWordByWordId(ld.wordId) ?: continue
                if (table.isSimple != 1) filteredTables += table
            }
        }
        return filteredTables.map { RoomWordMapper.toWordData(it, isWord) }
    }

    /** 高危：列出高危词的词根（去重，保持顺序）。 */
    suspend fun highDangerEtymologyGroup(classification1: String, classification2: String): List<String> {
        return getDangerWords(3, 10000, classification1, classification2)
            .map { it.etymology }
            .toMutableSet()
            .toList()
    }

    /** 高危：在指定词根下，列出高危词的变体（去重，保持顺序）。 */
    suspend fun highDangerRootVariantGroup(
        classification1: String,
        classification2: String,
        etymology: String
    ): List<String> {
        // Same grouping as the pending variant list, but with the (3, 10000) range.
        return getDangerWords(3, 10000, classification1, classification2, etymology)
            .map { it.rootVariant }
            .toMutableSet()
            .toList()
    }
}
