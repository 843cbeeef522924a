/*
 * Room DAO whose one suspend query deletes every row of the word table.
 */
package com.quasalor.db.book.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class WordTableDao : BaseDao<WordTable>(){

    @Query("DELETE from ${WordTable.TABLE_NAME} WHERE 1=1")
    abstract suspend fun reset()

}
