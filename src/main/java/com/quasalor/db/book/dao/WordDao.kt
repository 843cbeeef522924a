/*
 * Declares the Room queries on the word table: insert, update and delete, counts, whole-table
 * reads, and reads filtered by the integer flags is_learned, is_simple and is_collect. It also
 * covers offset paging and lookups by word or word_id. Most methods suspend. hasWordId is a
 * default method built on findWordByWordId.
 */
package com.quasalor.db.book.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.quasalor.db.cmmon.table.RoomWordTable

/**
 * Paging methods use limit :size offset :offset, so offset counts rows rather than pages: the
 * third page of size 20 needs offset 40. getWordsAfterId instead takes the last id already seen
 * and returns up to size rows with a larger id. Functions without suspend, such as getWordPage and
 * findWordByWordId, block the calling thread, and Room rejects them on the main thread unless the
 * database allows it.
 */
@Dao
interface WordDao {
    /**
     * Inserts the whole array in one call. Under Room's default conflict strategy, a duplicate
     * primary key makes the insert throw.
     */
    @Insert
    suspend fun insertWords(words: Array<out RoomWordTable>)

    // 获取词典总数量
    @Query("select count(*) from word;")
    suspend fun countWords(): Int

    // 获取已学习数量
    @Query("select count(*) from word where is_learned = 1;")
    suspend fun countLearnedWords(): Int

    // 获取全部词典数据
    @Query("select * from word;")
    suspend fun getAllWords(): List<RoomWordTable>

    // 分页读取全部词典数据
    @Query("select * from word limit :size offset :offset;")
    fun getWordPage(size: Int, offset: Int): ArrayList<RoomWordTable>

    // 获取已学习的词典
    @Query("select * from word where is_learned = 1;")
    suspend fun getLearnedWords(): List<RoomWordTable>

    // 获取已学习的词典 分页
    @Query("select * from word where is_learned = 1 and is_simple != 1 limit :size offset :offset;")
    suspend fun getLearnedWordPage(size: Int, offset: Int): List<RoomWordTable>

    // 获取未学习的词典 分页
    @Query("select * from word where is_learned = 0 and is_simple != 1 limit :size offset :offset;")
    suspend fun getUnlearnedWordPage(size: Int, offset: Int): List<RoomWordTable>

    // 获取未学习的词典
    @Query("select * from word where is_learned = 0;")
    suspend fun getUnlearnedWords(): List<RoomWordTable>

    // 获取已生词以外的词典
    @Query("select * from word where is_simple == :isSimple limit :size offset :offset;")
    suspend fun getSimplePage(size: Int, offset: Int, isSimple: Int = 0): List<RoomWordTable>

    // 获取已收藏的词典
    @Query("select * from word where is_collect = 1;")
    suspend fun getCollectedWords(): List<RoomWordTable>

    // 获取收藏词典 分页
    @Query("select * from word where is_simple = 0 and is_collect =:isCollected and is_simple != 1 limit :size offset :offset;")
    suspend fun getCollectPage(size: Int, offset: Int, isCollected: Int = 1): List<RoomWordTable>

    // 更新收藏状态（通过word_id）
    @Query("update word set is_collect = :isCollect where word_id = :wordId;")
    suspend fun updateCollectFlag(wordId: String, isCollect: Int)

    // 按生词状态获取词典 分页
    @Query("select * from word where is_simple =:isSimple limit :size offset :offset;")
    suspend fun getSimpleWordPage(isSimple: Int, size: Int, offset: Int): List<RoomWordTable>

    // 获取已设定为生词的
    @Query("select * from word where is_simple = 1;")
    suspend fun getSimpleWords(): List<RoomWordTable>

    // 更新简单词状态（通过word_id）
    @Query("update word set is_simple = :isSimple where word_id = :wordId;")
    suspend fun updateSimpleFlag(wordId: String, isSimple: Int)

    /**
     * Room finds the row by the entity's primary key and overwrites its columns; if no row
     * matches, nothing changes.
     */
    @Update
    suspend fun updateWord(word: RoomWordTable)

    // 获取已设定为生词的数量
    @Query("select count(*) from word where is_simple = 1;")
    suspend fun countSimpleWords(): Int

    // 获取已收藏的数量
    @Query("select count(*) from word where is_collect = 1;")
    suspend fun countCollectedWords(): Int

    //直接删除全部单词
    @Query("delete from word;")
    fun deleteAllWords()

    //获取第一个匹配指定词的信息
    @Query("select * from word where word=:word limit 1;")
    fun findWordByWord(word: String): RoomWordTable?

    // 通过 word_id 获取词
    @Query("select * from word where word_id=:wordId;")
    fun findWordByWordId(wordId: String): RoomWordTable?

    // 判断词是否存在
    fun hasWordId(wordId: String): Boolean {
        // Returns true when at least one row has this word_id. findWordByWordId has no limit, but
        // with a single-row return type Room still hands back just one match.
        return findWordByWordId(wordId) != null
    }

    // 通过 word_id 获取第一个词
    @Query("select * from word where word_id=:wordId limit 1;")
    fun findFirstWordByWordId(wordId: String): RoomWordTable?

    //获取指定ID之后的单词，不包含
    @Query("select * from word where id >:id limit :size;")
    suspend fun getWordsAfterId(id:Long,size:Int) : List<RoomWordTable>
}
