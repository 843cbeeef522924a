/*
 * Declares suspend access to the collect_words table: the total count, counts for type 'word' and
 * type 'phrase', id-ordered paging, lookup by exact word, and insert and delete of one entity.
 */
package vocabulary.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import app.db.entity.CollectWordEntity

/**
 * getPage's offset counts rows, not pages: offset 200 with the default limit of 100 returns rows
 * 201 to 300 in id order. countAll also counts rows of any other type.
 */
@Dao
interface CollectWordDao {

    /**
     * 查询 收藏总数
     */
    @Query("select count(*) from collect_words;")
    suspend fun countAll(): Long

    /**
     * 查询 单词表
     */
    @Query("select * from collect_words order by id asc limit :limit offset :offset;")
    suspend fun getPage(offset: Int, limit: Int = 100): List<CollectWordEntity>

    /**
     * 查询 单词
     */
    @Query("select * from collect_words where word=:word;")
    suspend fun findByWord(word: String): CollectWordEntity?

    /**
     * 查询 单词总数
     */
    @Query("select count(*) from collect_words where type = 'word';")
    suspend fun countWords(): Long

    /**
     * 插入 单词
     */
    @Insert
    suspend fun insertWord(collectWord: CollectWordEntity)

    /**
     * 删除 单词
     */
    @Delete
    suspend fun deleteWord(collectWord: CollectWordEntity)

    /**
     * 查询 短语总数
     */
    @Query("select count(*) from collect_words where type = 'phrase';")
    suspend fun countPhrases(): Long

}
