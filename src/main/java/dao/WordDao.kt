package dao

import androidx.room.Dao
import androidx.room.Query
import entity.ObscureTable

/** The rare meanings of the offline dictionary (AllDictDatabase.getWordDao). */
@Dao
interface WordDao {
    @Query("select * from obscure where level = :level")
    fun queryWordsByLevel(level: String): List<ObscureTable>

    /** The meanings of one word of a level, in the dictionary's order. */
    @Query("select * from obscure where level = :level and word = :word order by id")
    fun getMeanings(level: String, word: String): List<ObscureTable>
}
