package com.lorvato.renviro.data.repo

import com.lorvato.renviro.database.tables.WordTable
import model.SentenceQuery

/** Turns a word of the older install's word table into what the older learning pages show. */
object WordRepository {

    /** The word's sound is loaded by the word itself; a null word throws. */
    @JvmStatic
    fun toSentenceQuery(word: WordTable?): SentenceQuery {
        val table = word!!
        return SentenceQuery(table.word, table.word, table.rootvariant, table.structure, table.translation)
    }
}
