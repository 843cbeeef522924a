/*
 * Room entity that stores JSON text for a word, keyed by the word, with an expiry time.
 */
package cache.word

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class WordSearchInfoCache(
    @PrimaryKey val word: String,
    val jsonContent: String,
    val expireTime: Long
) {

}
