/*
 * Room DAO for the book_algorithm table, which this code treats as holding one row: findFirst
 * reads it with limit 1, insertBook inserts or updates depending on whether any row exists, and
 * getOrDefault returns a built-in entity when the table is empty.
 */
package com.quasalor.db.book.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.quasalor.db.cmmon.entity.BookAlgorithm

/**
 * # [BookAlgorithmDao]
 * 词书算法 CRUD 操作的数据访问对象。
 */
@Dao
interface BookAlgorithmDao {

    /**
     * # [insert]
     * 插入一条词书算法
     */
    @Insert
    suspend fun insert(book: BookAlgorithm)

    /**
     * 根据主键更新词书算法。
     *
     * @param book 要更新的词书算法实体。
     */
    @Update
    suspend fun update(book: BookAlgorithm)

    /**
     * 表中没有记录时插入，否则更新。
     *
     * @param book 要插入或更新的词书算法实体。
     */
    suspend fun insertBook(book: BookAlgorithm) {
        // When the table is empty, book is inserted; otherwise @Update matches on book's primary
        // key, so the stored row changes only if book carries that row's key.
        val findFirst = findFirst()
        if (findFirst == null) {
            insert(book)
        } else {
            update(book)
        }
    }

    /**
     * # [findFirst]
     * 找出第一个
     */
    @Query("select * from book_algorithm limit 1;")
    suspend fun findFirst(): BookAlgorithm?

    /**
     * 获取第一条记录，没有则返回默认值。
     *
     * @return 词书算法实体。
     */
    suspend fun getOrDefault(): BookAlgorithm = findFirst()
        ?: BookAlgorithm(0L, 4, 1, 2, 3, 4, 5, false, true, true, false, false, true, false, false, false, false)

    /**
     * # [deleteAll]
     * 清空[BookAlgorithm]所有数据
     */
    @Query("delete from book_algorithm;")
    suspend fun deleteAll()

    /**
     * Removes the row whose primary key equals book's; a key with no row changes nothing.
     */
    @Delete
    suspend fun delete(book: BookAlgorithm)

}
