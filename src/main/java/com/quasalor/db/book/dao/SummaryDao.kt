package com.quasalor.db.book.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import entity.SummaryEntry

@Dao
interface SummaryDao{
    /**
     * Default conflict strategy aborts, so a duplicate primary key throws.
     */
    @Insert
    suspend fun insert(entry: SummaryEntry)

    /**
     * Returns null when no row matches.
     */
    @Query("select * from summary_table where wordId =:wordId;")
    suspend fun findByWordId(wordId: String): SummaryEntry?

    @Query("select * from summary_table;")
    suspend fun getAll(): List<SummaryEntry>

    /**
     * Removes every row with this wordId.
     */
    @Query("delete from summary_table where wordId =:wordId;")
    suspend fun  deleteByWordId(wordId: String)

    @Query("delete from summary_table;")
    suspend fun deleteAll()

    @Query("select count(*) from summary_table;")
    suspend fun countAll(): Int
}
