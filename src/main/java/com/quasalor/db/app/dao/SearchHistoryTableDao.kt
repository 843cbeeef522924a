/*
 * Declares Room access to search_history_table: a row count, pages by type newest date first,
 * pages oldest first, an insert that replaces on conflict, and deletion of given entries.
 */
package com.quasalor.db.app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.quasalor.db.app.tables.AppWordEntry

@Dao
interface SearchHistoryDao {

    @Query("select count(*) from search_history_table;")
    suspend fun count2(): Int

    @Query("select * from search_history_table where type = :type order by date desc limit :limit offset :offset;")
    suspend fun selectByType(
        type: Int,
        limit: Int = 30,
        offset: Int = 0
    ): List<AppWordEntry>

    @Query("select * from search_history_table order by date asc limit :limit offset :offset;")
    suspend fun selectOldest(limit: Int, offset: Int): List<AppWordEntry>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: AppWordEntry)

    /**
     * Removes the single entry with the smallest date; on an empty table, selectOldest returns
     * nothing and the method returns without deleting.
     */
    suspend fun deleteFirst() {
        val entity = selectOldest(1, 0).firstOrNull() ?: return
        deleteAll(entity)
    }

    @Delete
    suspend fun deleteAll(vararg entity: AppWordEntry)

}
