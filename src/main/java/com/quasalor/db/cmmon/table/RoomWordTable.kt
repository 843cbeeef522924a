/*
 * Room entity for the word table, indexed on word_id, with text fields for one word and integer
 * flags defaulting to 0; splitSoundMark turns the soundmark text into a (英, 美) pair of phonetic
 * strings, with empty strings where a side is absent.
 */
package com.quasalor.db.cmmon.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import regex.GroupOneExtractor
import regex.MatchGroupHandler
import java.io.Serializable

@Entity(tableName = "word", indices = [Index("word_id")])
data class RoomWordTable @JvmOverloads constructor(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "word_id")
    @JvmField var wordId: String = "",
    @ColumnInfo(name = "word")
    @JvmField var word: String,
    @ColumnInfo(name = "soundmark")
    @JvmField var soundMark: String,
    @ColumnInfo(name = "classification_1")
    @JvmField var classification1: String,
    @ColumnInfo(name = "classification_2")
    @JvmField var classification2: String,
    @ColumnInfo(name = "etymology")
    @JvmField var etymology: String,
    @ColumnInfo(name = "etymology_trans")
    @JvmField var etymologyTrans: String,
    @ColumnInfo(name = "rootvariant")
    @JvmField var rootVariant: String,
    @ColumnInfo(name = "key_meaning")
    @JvmField var keyMeaning: String,
    @ColumnInfo(name = "full_meaning")
    @JvmField var fullMeaning: String,
    @ColumnInfo(name = "is_learned",defaultValue = "0")
    var isLearned: Int = 0,
    @ColumnInfo(name = "is_simple",defaultValue = "0")
    var isSimple: Int = 0,
    @ColumnInfo(name = "is_collect",defaultValue = "0")
    var isCollect: Int = 0
) : Serializable {

    fun splitSoundMark(): Pair<String, String> {
        if (soundMark.isBlank()) {
            return Pair("", "")
        }
        // Bracketed form first: 英 or 美, optional spaces, then text up to the first ]; each match
        // goes through GroupOneExtractor and is cast to String.
        val symbolsA = "(?:英|美)\\s*\\[(.*?)]".toRegex().findAll(soundMark).map(GroupOneExtractor()).toList().map { it as String }
        if (symbolsA.isNotEmpty()) {
            return when (symbolsA.size) {
                0 -> Pair("", "")
                // With one match, the slot depends on the text's first character: "美 [x]" doesn't
                // start with 英, so the result is ("", symbol).
                1 -> if (soundMark.startsWith("英")) {
                    Pair(symbolsA[0], "")
                } else {
                    Pair("", symbolsA[0])
                }

                else -> {
                    // With two or more matches, the first two are used in order of appearance,
                    // whatever label each carried, and any further matches are ignored.
                    Pair(symbolsA[0], symbolsA[1])
                }
            }
        }
        // Tried only when no bracketed form matched: the same labels with slash-delimited text,
        // mapped by MatchGroupHandler(0), then the same one-or-two slot rules apply.
        val symbolsB = "(?:英|美)\\s*/(.*?)/".toRegex().findAll(soundMark).map(MatchGroupHandler(0)).toList().map { it as String }
        if (symbolsB.isNotEmpty()) {
            return if (symbolsB.size == 1) {
                if (soundMark.startsWith("英")) {
                    Pair(symbolsB[0], "")
                } else {
                    Pair("", symbolsB[0])
                }
            } else {
                Pair(symbolsB[0], symbolsB[1])
            }
        }
        return Pair("", "")
    }
}
