/*
 * Repairs a book database whose word or learning_data tables hold several rows for one wordId. Two
 * EXISTS queries decide whether repair is needed. The transactional remove methods load all rows
 * ordered by id and delete all but the earliest per wordId. toFixWhenNeed runs these steps and
 * then clears the book's today-task, batch and summary tables.
 */
package com.quasalor.db.book.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import app.log2.TodayDate
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.cmmon.table.RoomWordTable
import app.config.isMidnightBoundaryEnabled
import com.quasalor.db.cmmon.entity.LearningData
import app.log2.Logger
import java.time.LocalDate
import java.time.LocalTime

@Dao
interface HelperDao {
    @Query("SELECT * FROM word ORDER BY id;")
    suspend fun getAllWords(): List<RoomWordTable>

    @Delete
    suspend fun deleteWords(words: List<RoomWordTable>)

    // Keeps the first row per wordId and deletes the rest
    @Transaction
    suspend fun removeDuplicateWords() {
        val wordTables = getAllWords()
        val wordsGroupByWordId = wordTables.groupBy { it.wordId }
        // Because getAllWords sorts by id, first() is the lowest id of each group: ids 1, 2, 3
        // with wordIds A, A, B keep 1 and 3, and 2 goes to the delete list.
        val wordIdToTarget = wordsGroupByWordId.mapValues { it.value.first() }
        val wordsToDelete = wordTables.minus(wordIdToTarget.values.toSet())
        // Returning here skips logging and the delete call when each wordId already has a single
        // row.
        if(wordsToDelete.isEmpty()){
            return
        }
        wordsToDelete.forEach {
            Logger.logDebug("wordsToDelete: $it")
        }
        deleteWords(wordsToDelete)
    }

    @Query("SELECT * FROM learning_data ORDER BY id;")
    suspend fun getAllLearningData(): List<LearningData>

    @Delete
    suspend fun deleteLearningData(ldList: List<LearningData>)

    @Query("SELECT EXISTS (\n" +
            "    SELECT wordId\n" +
            "    FROM learning_data\n" +
            "    GROUP BY wordId\n" +
            "    HAVING COUNT(*) > 1\n" +
            ") as has_duplicates;")
    suspend fun hasDuplicateLearningData(): Boolean

    /**
     * True only when one word_id maps to different word texts; rows that repeat the same text
     * under one word_id do not count.
     */
    @Query("SELECT EXISTS (\n" +
            "    SELECT 1\n" +
            "    FROM word\n" +
            "    GROUP BY word_id\n" +
            "    HAVING COUNT(DISTINCT word) > 1\n" +
            ") AS has_conflicts;")
    suspend fun hasConflictingWords(): Boolean

    // Keeps the first row per wordId and deletes the rest
    @Transaction
    suspend fun removeDuplicateLearningData(){
        val learningDataList = getAllLearningData()
        val groupByWordId = learningDataList.groupBy { it.wordId }
        val wordIdToTarget = groupByWordId.mapValues { it.value.first() }
        val learningDataToDelete = learningDataList.minus(wordIdToTarget.values.toSet())
        if(learningDataToDelete.isEmpty()){
            return
        }
        learningDataToDelete.forEach {
            Logger.logDebug("wordsToDelete: $it")
        }
        deleteLearningData(learningDataToDelete)
    }

    // Removes duplicated rows and, if anything was fixed, resets the derived tables of the book
    suspend fun toFixWhenNeed(bookId: String){
        var needToFix = false
        // Word cleanup starts only on conflicting texts, but once it runs it drops every extra row
        // per wordId, including rows with matching text.
        if(hasConflictingWords()){
            removeDuplicateWords()
            needToFix = true
        }
        if(hasDuplicateLearningData()){
            removeDuplicateLearningData()
            needToFix = true
        }
        // Any deletion clears the today tasks, batches and summaries of this book, and the
        // clean-up record is rewritten with today's date.
        if(needToFix){
            val database = BookDataBase.getInstance(BookDBManager.application, bookId)
            database.todayTaskDao.deleteAll()
            database.batchDao.deleteAllBatches()
            database.summaryDao.deleteAll()
            val date = TodayDate.today()
            database.cleanUpRecordDao.updateRecord(date.toString(), "")
        }
    }
}
