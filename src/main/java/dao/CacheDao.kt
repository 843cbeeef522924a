package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cache.word.WordSearchInfoCache

/** The cached word-details answers, one row per word. */
@Dao
interface CacheDao {
    @Query("select * from WordSearchInfoCache where word = :word limit 1")
    suspend fun getWordSearchCache(word: String): WordSearchInfoCache?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveWordSearchCache(cache: WordSearchInfoCache)
}
