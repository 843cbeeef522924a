/*
 * Checks and toggles whether a word is in the current user's collected or simple table, looking
 * rows up by the word text through each DAO's findByWord. Every call fetches the database for the
 * user loaded at that moment.
 */
package com.quasalor.db.global

import android.content.Context
import app.db.entity.CollectWordEntity
import app.db.entity.SimpleWordEntity

object GlobalVocabularyDataSource {
    suspend fun isCollect(context:Context,word:String):Boolean {
        return GlobalVocabularyDataBase.getInstance(context).wordDao().findByWord(word)!=null
    }
    suspend fun isSimple(context:Context,word:String):Boolean {
        return GlobalVocabularyDataBase.getInstance(context).phraseDao().findByWord(word)!=null
    }
    /**
     * Turning off deletes the row if one is found; turning on inserts only when no row exists, so
     * an existing row keeps its old translations and type, and repeated calls leave a single row.
     * type is stored as "word" or "phrase", chosen by isWord.
     */
    suspend fun setCollect(context:Context,word:String,desp:String,collect:Boolean,isWord:Boolean){
        GlobalVocabularyDataBase.getInstance(context).wordDao().let {
            if(!collect){
                it.findByWord(word)?.let { w->
                    it.deleteWord(w)
                }
            }else{
                it.findByWord(word)?: run {
                    val w = CollectWordEntity(
                        word = word,
                        translations = desp,
                        type = if (isWord) "word" else "phrase"
                    )
                    it.insertWord(w)
                }
            }
        }
    }
    /**
     * Same rules as setCollect, applied to the simple table through phraseDao.
     */
    suspend fun setSimple(context:Context,word:String,desp:String,simple:Boolean,isWord: Boolean){
        GlobalVocabularyDataBase.getInstance(context).phraseDao().let {
            if(!simple){
                it.findByWord(word)?.let { w->
                    it.deleteWord(w)
                }
            }else{
                it.findByWord(word)?: run {
                    val w = SimpleWordEntity(
                        word = word,
                        translations = desp,
                        type = if (isWord) "word" else "phrase"
                    )
                    it.insertWord(w)
                }
            }
        }
    }
}
