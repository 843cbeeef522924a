package com.quasalor.db.book.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.quasalor.db.cmmon.entity.TodayTaskEntity

/**
 * # [TodayTaskDao]
 * 今日任务持久化
 */
@Dao
interface TodayTaskDao {
    /**
     * # [insert]
     * 插入一条今日任务
     */
    @Insert
    suspend fun insert(entity: TodayTaskEntity)


    /**
     * # [selectLimited]
     * 查询全部记录，带有上限制
     * @param size 查询数量大小
     */
    @Query("select * from today_task_table limit :size;")
    suspend fun selectLimited(size: Int): List<TodayTaskEntity>

    /**
     * # [selectAll]
     * 查询全部记录
     */
    @Query("select * from today_task_table;")
    suspend fun selectAll(): List<TodayTaskEntity>

    /**
     * # [deleteByWordId]
     * 删除指定任务
     */
    @Query("delete from today_task_table where wordId=:wordId;")
    suspend fun deleteByWordId(wordId: String)

    /**
     * # [deleteAll]
     * 删除全部任务
     */
    @Query("delete from today_task_table;")
    suspend fun deleteAll()


    /**
     * # [countAll]
     * 返回今日任务数量
     */
    @Query("select count(*) from today_task_table;")
    suspend fun countAll(): Int
}
