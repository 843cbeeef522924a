/*
 * Applies a per-word flag change to every book in the app database that contains the given word
 * text. For each book it finds the word in that book's database and writes the change through
 * NewInternalDBHelper's database for the same id. setCollect sets or clears isCollect. setSimple
 * either hands the word to classifiedAsSimple or clears its simple and learned flags.
 */
package com.lorvato.renviro.database.helpers.new_

import android.content.Context

import com.quasalor.db.app.AppDataBase
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.lorvato.renviro.sync.book.BookSync

/**
 * 设置所有词书的
 */
object AllBookSetter {

    /**
     * 设置收藏
     */
    suspend fun setCollect(context: Context, word: String, collect: Boolean) {
        AppDataBase.getInstance(context).bookDao().selectAll().forEach {
            val id = it.id
            // The book is marked for sync before the lookup, so books that lack the word are
            // marked too.
            BookSync.setNeedSync(id, true)
            // Null when the book lacks this word text, and then nothing is written for that book.
            val word1 = BookDataBase.getInstance(BookDBManager.application, id).wordDao.findWordByWord(word)
            word1?.let { it2 ->
                if (collect) {
                    // The word is found again by its stored text and saved as a copy with
                    // isCollect 1; the else branch writes 0 the same way.
                    NewInternalDBHelper.getBookDataBase(id).wordDao.let { wordDao ->
                        wordDao.findWordByWord(it2.word)?.let { it3 ->
                            wordDao.updateWord(it3.copy(isCollect = 1))
                        }
                    }
                } else {
                    NewInternalDBHelper.getBookDataBase(id).wordDao.let { wordDao ->
                        wordDao.findWordByWord(it2.word)?.let { it3 ->
                            wordDao.updateWord(it3.copy(isCollect = 0))
                        }
                    }
                }
            }

        }

    }

    suspend fun setSimple(context: Context, word: String, b: Boolean) {
        AppDataBase.getInstance(context).bookDao().selectAll().forEach {
            val id = it.id
            BookSync.setNeedSync(id, true)
            val word1 = BookDataBase.getInstance(BookDBManager.application, id).wordDao.findWordByWord(word)
            word1?.let { it2 ->
                if (b) {
                    // Marking a word simple is left entirely to classifiedAsSimple, keyed by the
                    // word's id rather than its text.
                    NewInternalDBHelper.classifiedAsSimple(id, it2.wordId)
                } else {
                    // Unmarking looks up the first row with this wordId and resets isLearned
                    // together with isSimple, so the word also loses its learned state in this
                    // book.
                    NewInternalDBHelper.getBookDataBase(id).wordDao.let { wordDao ->
                        wordDao.findFirstWordByWordId(it2.wordId)?.let { it3 ->
                            it3.isSimple = 0
                            it3.isLearned = 0
                            wordDao.updateWord(it3)
                        }
                    }
                }
            }
        }
    }

}
