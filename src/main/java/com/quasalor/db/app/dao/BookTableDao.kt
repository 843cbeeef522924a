/*
 * Declares Room queries on book_table: list reads by status or of all rows, newest update_time
 * first, a lookup by id, and insert, update and delete, with an existence check built on that
 * lookup.
 */
package com.quasalor.db.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.quasalor.db.app.tables.BookTable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Dao
interface BookDao {

    @Query("select * from book_table where status=:status order by update_time desc;")
    suspend fun selectByStatus(status: Int = 1): List<BookTable>


    /**
     * 按更新时间降序排列
     */
    @Query("select * from book_table order by update_time desc;")
    suspend fun selectAll(): List<BookTable>

    @Query("select * from book_table where id=:id;")
    suspend fun selectById(id: String): BookTable?

    suspend fun isExits(id: String): Boolean {
        // True when selectById yields a row; the lookup is wrapped in the IO dispatcher.
        return withContext(Dispatchers.IO) {
            selectById(id) != null
        }
    }

    @Insert
    suspend fun insertAll(vararg bookTables: BookTable)

    @Query("delete from book_table where id=:id;")
    suspend fun deleteById(id: String): Int

    @Update
    suspend fun update(bookTable: BookTable)

}
