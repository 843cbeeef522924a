package com.lorvato.renviro.database.helpers

import android.content.ContentValues
import com.lorvato.renviro.database.tables.BatchTable
import com.lorvato.renviro.database.tables.CleanUpRecordTable
import com.lorvato.renviro.database.tables.LearningDataTable
import com.lorvato.renviro.database.tables.SummaryTable
import com.lorvato.renviro.database.tables.TodayTaskTable
import com.lorvato.renviro.database.tables.WordTable
import org.litepal.LitePal
import java.time.LocalDate

/**
 * The day's study session of the older learning screens, kept in the older install's LitePal
 * tables: the stage the day has reached (CleanUpRecordTable, one row a day), the question queue
 * (BatchTable) and the words' marks in the word table.
 */
object SessionHelper {

    /** The stage recorded for today, or null when today has no record yet. */
    @JvmStatic
    fun getStage(): String? =
        LitePal.where("date = ?", LocalDate.now().toString()).findLast(CleanUpRecordTable::class.java)?.stage

    @JvmStatic
    fun saveStage(date: String, stage: String) {
        val record = LitePal.where("date = ?", date).findLast(CleanUpRecordTable::class.java)
            ?: CleanUpRecordTable().apply { this.date = date }
        record.stage = stage
        record.save()
    }

    /** A new day: the question queue, today's words and the summary left from earlier are dropped. */
    @JvmStatic
    fun reset() {
        LitePal.deleteAll(BatchTable::class.java)
        LitePal.deleteAll(TodayTaskTable::class.java)
        LitePal.deleteAll(SummaryTable::class.java)
    }

    @JvmStatic
    fun findWord(wordId: String?): WordTable? =
        LitePal.where("wordid = ?", wordId).findFirst(WordTable::class.java)

    /** Three other words of the table, in random order, as the wrong options of a question. */
    @JvmStatic
    fun getDistractors(wordId: String?, otherId: String?): ArrayList<WordTable> =
        ArrayList(
            LitePal.where("wordid != ? and wordid != ?", wordId, otherId).order("random()").limit(3)
                .find(WordTable::class.java)
        )

    @JvmStatic
    fun isCollected(wordId: String?): Boolean = findWord(wordId)?.isCollect == 1

    @JvmStatic
    fun isSimpleWord(wordId: String?): Boolean = findWord(wordId)?.isSimple == 1

    @JvmStatic
    fun addCollection(word: String) = setCollect(word, 1)

    @JvmStatic
    fun removeCollection(word: String) = setCollect(word, 0)

    private fun setCollect(word: String, collect: Int) {
        val values = ContentValues()
        values.put("iscollect", collect)
        LitePal.updateAll(WordTable::class.java, values, "word = ?", word)
    }

    /** Whether the word has been learned before: it has a learning record. */
    @JvmStatic
    fun lastLearnDate(wordId: String?): Boolean =
        LitePal.isExist(LearningDataTable::class.java, "wordid = ?", wordId)

    /** The next question in the queue, or null when the queue is empty. */
    @JvmStatic
    fun findPendingWord(): BatchTable? = LitePal.findFirst(BatchTable::class.java)
}
