/*
 * Gives Room access to summary_table, keyed by wordId, with inserts, lookups, per-word and full
 * deletes and a row count; HelperDao calls deleteAll after it repairs duplicated rows.
 */
package com.quasalor.db.book.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.quasalor.db.cmmon.entity.SummaryEntity

@Dao
interface SummaryDao{
    @Insert
    suspend fun insert(entry: SummaryEntity)

    /**
     * Returns null when no row has this wordId.
     */
    @Query("select * from summary_table where wordId =:wordId;")
    suspend fun findByWordId(wordId: String): SummaryEntity?

    @Query("select * from summary_table;")
    suspend fun getAll(): List<SummaryEntity>

    @Query("delete from summary_table where wordId =:wordId;")
    suspend fun  deleteByWordId(wordId: String)

    @Query("delete from summary_table;")
    suspend fun deleteAll()

    @Query("select count(*) from summary_table;")
    suspend fun countAll(): Int
}
