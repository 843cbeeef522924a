package app.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "collect_words")
class CollectWordEntity constructor(
    val word: String,
    val translations: String,
    val type: String,
    @PrimaryKey(autoGenerate = true)
    val id: Long
) {
    /**
     * Room skips this constructor. Its id of 0 marks the key as unset, so Room generates a new key
     * when the row is inserted.
     */
    @Ignore
    constructor(word: String, translations: String, type: String) : this(word, translations, type, 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectWordEntity) return false
        return id == other.id && word == other.word && translations == other.translations && type == other.type
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + word.hashCode()
        result = 31 * result + translations.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String =
        "GlobalCollectWordTable(id=$id, word=$word, translations=$translations, type=$type)"
}
