package dao

import androidx.room.Dao
import androidx.room.Query
import entity.ObscureTable

/** The rare meanings of the offline dictionary (AllDictDatabase.getWordDao). */
@Dao
interface WordDao {
    @Query("select * from obscure where level = :level")
    fun queryWordsByLevel(level: String): List<ObscureTable>
}
