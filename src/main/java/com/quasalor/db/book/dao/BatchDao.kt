/*
 * Declares the Room queries for batch_table, where each row pairs a wordId with a type. It covers
 * inserting a row, reading all rows or the first, counting, lookup by wordId, and deleting
 * everything, all rows of a wordId, or one wordId and type pair.
 */
package com.quasalor.db.book.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.quasalor.db.book.table.BatchTable

@Dao
interface BatchDao {
    @Query("delete from batch_table;")
    suspend fun deleteAllBatches()

    @Insert
    suspend fun insertBatch(table: BatchTable)

    @Query("select * from batch_table;")
    suspend fun getAllBatches(): List<BatchTable>

    /**
     * Limit 1 keeps the result to one row even when a wordId has several types, and null comes
     * back when none match.
     */
    @Query("select * from batch_table where wordId=:wordId limit 1;")
    suspend fun findBatchByWordId(wordId: String): BatchTable?

    @Query("select count(*) from batch_table;")
    suspend fun countBatches(): Int

    @Query("delete from batch_table where wordId=:wordId;")
    suspend fun deleteBatchByWordId(wordId: String)

    // 根据wordId和type删除
    @Query("delete from batch_table where wordId=:wordId and type=:type;")
    suspend fun deleteBatchByWordAndType(wordId: String, type: String)

    @Query("select * from batch_table limit 1;")
    suspend fun findFirstBatch(): BatchTable?
}
