/*
 * Brings the local LitePal word table in line with the bundled dictionary database, running the
 * work on the IO dispatcher and switching to Main only for the UI callbacks. A marker file in
 * filesDir records the data version: when it reads "4", or when there are no local words, done(0)
 * is called and nothing changes. Otherwise a first paged pass refreshes each local word from the
 * dictionary dao, collapses duplicate rows per word id and collects words the dictionary lacks.
 * Those words are then removed together with their learning, summary, batch and today-task rows. A
 * last pass inserts dictionary words not yet stored locally, writes "4" to the marker and reports
 * the number of removed words to done.
 */
package com.lorvato.renviro.database.helpers

import android.content.ContentValues
import android.content.Context
import com.quasalor.db.dict.AllDictDatabase
import com.lorvato.renviro.database.tables.BatchTable
import com.lorvato.renviro.database.tables.LearningDataTable
import com.lorvato.renviro.database.tables.SummaryTable
import com.lorvato.renviro.database.tables.TodayTaskTable
import com.lorvato.renviro.database.tables.WordTable
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import app.log2.Logger

class DatabaseFixer {

    suspend fun fix(
        context: Context,
        done: suspend (Int) -> Unit,
        start: () -> Unit,
        stepText: (String) -> Unit,
        progress: (Int, Int) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            var version = ""
            try {
                // A missing or unreadable marker file throws, and the caught exception leaves
                // version empty, so the migration proceeds.
                version = File(context.filesDir, "out_db_data_version").readText()
            } catch (e: Exception) {
            }
            // Nothing to do when the stored data version is already "4"
            if (version == "4") {
                done(0)
                return@withContext
            }
            val oldWordCount = LitePal.count(WordTable::class.java)
            // In the empty branch the marker is not written, so this check runs again on the next
            // call.
            if (oldWordCount > 0) {
                withContext(Dispatchers.Main) {
                    start()
                }
            } else {
                done(0)
                return@withContext
            }
            val dao = AllDictDatabase.getInstance(context).getDictDao()
            // Page n is read at offset (n - 1) * 300, so page 3 starts at row 600; a short or
            // empty page ends the loop.
            val pageSize = 300
            var oldDbIndex = 1
            val needClear = ArrayList<Pair<String, Long>>()
            withContext(Dispatchers.Main) {
                stepText("正在分析数据差异")
            }
            var wordProgress = 0
            while (true) {
                val oldWords = LitePal.limit(pageSize).offset((oldDbIndex - 1) * pageSize)
                    .find(WordTable::class.java)
                if (oldWords.isEmpty()) {
                    break
                }
                for (old in oldWords) {
                    wordProgress += 1
                    withContext(Dispatchers.Main) {
                        progress(wordProgress, oldWordCount)
                    }
                    val newWord = dao.getWordById(old.wordId)
                    if (newWord != null) {
                        // Keep only one local row per word id
                        var oldWord = LitePal.where("wordid = ?", newWord.wordId)
                            .count(WordTable::class.java)
                        // Deletes the last matching row and recounts until one remains; three rows
                        // with the same word id lead to two deletions.
                        while (oldWord > 1) {
                            val toDelete =
                                LitePal.where("wordid = ?", newWord.wordId).findLast(WordTable::class.java)
                            toDelete?.let {
                                LitePal.delete(WordTable::class.java, toDelete.id)
                            }
                            oldWord = LitePal.where("wordid = ?", newWord.wordId)
                                .count(WordTable::class.java)
                        }
                        val values = ContentValues()
                        values.put("type", newWord.type)
                        values.put("word", newWord.word)
                        values.put("level", newWord.level)
                        values.put("rootvariant", newWord.rootvariant)
                        values.put("etymology", newWord.etymology)
                        values.put("meaning", newWord.meaning)
                        values.put("soundmark", newWord.soundmark)
                        values.put("structure", newWord.structure)
                        values.put("explain", newWord.explain)
                        values.put("translation", newWord.translation)
                        // Only the dictionary-provided columns are overwritten; the row keeps its
                        // id and word id.
                        LitePal.update(WordTable::class.java, values, old.id)
                    } else {
                        // Both keys are kept because the word row is deleted by primary key while
                        // the related tables match on word id.
                        needClear.add(Pair(old.wordId, old.id))
                    }
                }
                oldDbIndex++
            }
            withContext(Dispatchers.Main) {
                stepText("正在处理数据")
            }
            var clearIndex = 0
            // These deletions run after the scan, so they do not shift the offsets of the scan's
            // later pages.
            for (item in needClear) {
                clearIndex += 1
                withContext(Dispatchers.Main) {
                    progress(clearIndex, needClear.size)
                }
                LitePal.delete(WordTable::class.java, item.second)
                LitePal.deleteAll(LearningDataTable::class.java, "wordid = ?", item.first)
                LitePal.deleteAll(SummaryTable::class.java, "wordid = ?", item.first)
                LitePal.deleteAll(BatchTable::class.java, "wordid = ?", item.first)
                LitePal.deleteAll(TodayTaskTable::class.java, "wordid = ?", item.first)
            }
            withContext(Dispatchers.Main) {
                stepText("正在更新数据库")
            }
            var newDbIndex = 1
            wordProgress = 0
            while (true) {
                val newWords = dao
                    .getPagedWords((newDbIndex - 1) * pageSize, pageSize)
                if (newWords.isEmpty()) {
                    break
                }
                for (newWord in newWords) {
                    wordProgress += 1
                    withContext(Dispatchers.Main) {
                        progress(wordProgress, oldWordCount)
                    }
                    val word = LitePal.where("wordid = ?", newWord.wordId)
                        .findFirst(WordTable::class.java)
                    // Words already present, including those refreshed in the first pass, are
                    // skipped, so this pass only adds new dictionary entries.
                    if (word == null) {
                        val item = WordTable()
                        item.wordId = newWord.wordId
                        item.type = newWord.type
                        item.word = newWord.word
                        item.level = newWord.level
                        item.rootvariant = newWord.rootvariant
                        item.etymology = newWord.etymology
                        item.meaning = newWord.meaning
                        item.soundmark = newWord.soundmark
                        item.structure = newWord.structure
                        item.explain = newWord.explain
                        item.translation = newWord.translation
                        item.save()
                    }
                }
                newDbIndex++
            }
            Logger.logDebug(needClear.size.toString())
            // The marker is written only after every pass finishes, so an exception earlier leaves
            // it unset and the whole migration repeats on the next call.
            File(context.filesDir, "out_db_data_version").writeText("4")
            // The count covers only words removed for lacking a dictionary match, not duplicate
            // rows deleted in the first pass.
            done(needClear.size)
        }
    }

}
