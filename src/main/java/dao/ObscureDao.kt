package dao

import androidx.room.Dao
import androidx.room.Query
import entity.PhraseTable

/** The phrases of the offline dictionary (AllDictDatabase.getWordSearchDao). */
@Dao
interface ObscureDao {
    @Query("select * from phrase where level = :level")
    fun queryPhrasesByLevel(level: String): List<PhraseTable>

    /** The entries of one phrase of a level. */
    @Query("select * from phrase where level = :level and phrase = :phrase order by id")
    fun getPhrases(level: String, phrase: String): List<PhraseTable>
}
