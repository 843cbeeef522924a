/*
 * Loads vocabulary pages from the global database, using the word DAO or the phrase DAO, and maps
 * each row to adapter Data, with isWord true when the row's type is "word".
 */
package com.lorvato.renviro.module.vocabulary

import android.content.Context
import com.quasalor.db.global.GlobalVocabularyDataBase

class GlobalVocabularyRepo(val context: Context) {

    /**
     * Next page to load, starting at 1; both loaders share this one counter.
     */
    private var page = 1

    // Pages of 100 rows; refresh restarts from the first page
    suspend fun getCollectListData(refresh: Boolean): List<GlobalVocabularyListAdapter.Data> {
        if (refresh) page = 1
        // Page 1 gives offset 0, and page 3 gives offset 200.
        val offset = (page - 1) * 100
        val dao = GlobalVocabularyDataBase.getInstance(context).wordDao()
        // The counter advances before the query runs, so a query that throws still moves to the
        // next page.
        page++
        return dao.getPage(offset).map {
            GlobalVocabularyListAdapter.Data(it.word, it.translations, it.type == "word")
        }
    }

    suspend fun getSimpleWordsListData(refresh: Boolean): List<GlobalVocabularyListAdapter.Data> {
        if (refresh) page = 1
        val offset = (page - 1) * 100
        val dao = GlobalVocabularyDataBase.getInstance(context).phraseDao()
        page++
        return dao.getPage(offset).map {
            GlobalVocabularyListAdapter.Data(it.word,  it.translations, it.type == "word")
        }
    }
}
