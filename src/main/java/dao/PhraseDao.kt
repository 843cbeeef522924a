package dao

import androidx.room.Dao
import androidx.room.Query
import com.quasalor.db.dict.tables.RoomWordTable

/** Word look-ups in the offline dictionary (AllDictDatabase.getDictDao). */
@Dao
interface PhraseDao {
    @Query("select * from word where word = :word limit 1")
    fun findByWord(word: String): RoomWordTable?

    @Query("select * from word where id = :id limit 1")
    fun getWordById(id: String): RoomWordTable?

    @Query("select * from word limit :limit offset :offset")
    fun getPagedWords(offset: Int, limit: Int): List<RoomWordTable>
}
