package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A rarely used meaning of a common word ("熟词僻意"), listed under its level. */
@Entity(tableName = "obscure")
data class ObscureTable(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "word") val word: String,
    @ColumnInfo(name = "level") val level: String,
    @ColumnInfo(name = "meaning") val meaning: String?
)
