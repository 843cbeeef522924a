package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A phrase of the offline dictionary, listed under a level such as "短语" or "词组", with its phonetic,
 * an explanation and an example sentence.
 */
@Entity(tableName = "phrase")
data class PhraseTable(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "phrase") val phrase: String,
    @ColumnInfo(name = "level") val level: String,
    @ColumnInfo(name = "meaning") val meaning: String?,
    @ColumnInfo(name = "phonetic") val phonetic: String? = null,
    @ColumnInfo(name = "explanation") val explanation: String? = null,
    @ColumnInfo(name = "sentence") val sentence: String? = null
)
