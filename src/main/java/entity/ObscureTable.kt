package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A meaning of a common word ("熟词僻意"), listed under its level: its kind (熟, the familiar meaning,
 * or 僻, a rare one), an explanation and an example sentence with its translation.
 */
@Entity(tableName = "obscure")
data class ObscureTable(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "word") val word: String,
    @ColumnInfo(name = "level") val level: String,
    @ColumnInfo(name = "meaning") val meaning: String?,
    @ColumnInfo(name = "kind") val kind: String? = null,
    @ColumnInfo(name = "explanation") val explanation: String? = null,
    @ColumnInfo(name = "sentence") val sentence: String? = null,
    @ColumnInfo(name = "sentence_translation") val sentenceTranslation: String? = null
)
