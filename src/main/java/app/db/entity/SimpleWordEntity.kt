package app.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "simple_words")
class SimpleWordEntity constructor(
    val word: String,
    val translations: String,
    val type: String,
    @PrimaryKey(autoGenerate = true)
    val id: Long
) {
    /**
     * Room ignores this constructor, which builds an unsaved row. Its id of 0 tells Room to assign
     * a fresh key on insert.
     */
    @Ignore
    constructor(word: String, translations: String, type: String) : this(word, translations, type, 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleWordEntity) return false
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
        "GlobalSimpleWordTable(id=$id, word=$word, translations=$translations, type=$type)"
}
