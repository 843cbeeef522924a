/*
 * Declares suspend access to the simple_words table: row count, id-ordered pages, lookup by exact
 * word, and insert and delete of one entity.
 */
package vocabulary.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import app.db.entity.SimpleWordEntity

/**
 * Has no per-type counts. getPage(0) with the default limit of 100 returns the first 100 rows by
 * id, and getPage(100) returns the next 100.
 */
@Dao
interface SimpleWordDao {

    /**
     * 查询 所有单词总数
     */
    @Query("select count(*) from simple_words;")
    suspend fun countAll(): Long

    /**
     * 查询 单词表
     */
    @Query("select * from simple_words order by id asc limit :limit offset :offset;")
    suspend fun getPage(offset: Int, limit: Int = 100): List<SimpleWordEntity>

    /**
     * 查询 单词
     */
    @Query("select * from simple_words where word=:word;")
    suspend fun findByWord(word: String): SimpleWordEntity?

    /**
     * 插入 单词
     */
    @Insert
    suspend fun insertWord(simpleWord: SimpleWordEntity)

    /**
     * 删除 单词
     */
    @Delete
    suspend fun deleteWord(simpleWord: SimpleWordEntity)

}
