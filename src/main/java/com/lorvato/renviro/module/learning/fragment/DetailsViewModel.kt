/*
 * Fetches example sentences for a word and level one page at a time, and per-word sentence counts,
 * and publishes both through LiveData. Blocking calls run on Dispatchers.IO inside viewModelScope,
 * and results are handled back in that scope. loadData sets the page and records the request so
 * next() can fetch the following page. Counts are cached per word in a map shared by every
 * instance.
 */
package com.lorvato.renviro.module.learning.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quasalor.http.api.ApiServer
import com.quasalor.http.bean.SentencesCountBean
import com.quasalor.http.bean.WordExampleSentencesBean
import com.lorvato.renviro.RenviRoApp
import toast.ToastUtil
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailsViewModel(application: Application):AndroidViewModel(application) {
    val countLiveData = MutableLiveData<MutableList<SentencesCountBean>>()
    /**
     * The Boolean is the request's refresh flag, so an observer can tell a first page from a
     * following page.
     */
    val sentencesLiveData = MutableLiveData<Pair<Boolean,List<WordExampleSentencesBean>>>()
    private var page = 1
    private val pageSize = 10

    private val application by lazy {
        getApplication<RenviRoApp>()
    }

    /**
     * Stored as level to word, and next() reads first as the level.
     */
    var lastRequest : Pair<String,String>? = null

    private suspend fun getSentencesList(word:String,level:String):MutableList<WordExampleSentencesBean> {
        val response = withContext(Dispatchers.IO) {
            ApiServer.getInstance().searchSentencesCall(word, level, "$page", "$pageSize").execute()
        }
        // A null body or null data field gives an empty list rather than an error.
        return response.body()?.data.orEmpty().toMutableList()
    }

    private suspend fun syncGetCount(word:String):MutableList<SentencesCountBean>{
        val response = withContext(Dispatchers.IO){
            ApiServer.getInstance().getSentencesCountCall(word).execute()
        }
        return response.body()?.data.orEmpty().toMutableList()
    }

    fun getCount(word:String){
        val cacheData = countCache[word]
        if (cacheData != null) {
            // Posts a copy, so observers never get the cached list object itself.
            countLiveData.postValue(ArrayList(cacheData))
            return
        }
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO){
                    syncGetCount(word)
                }
            }.onSuccess {
                countCache[word] = it
                countLiveData.postValue(it)
            }.onFailure {
                // Only network errors show a toast; other failures leave countLiveData unchanged.
                if (it is IOException){
                    ToastUtil.show(application,"请检查网络连接")
                }
            }
        }
    }

    fun loadData(level:String,word:String,refresh: Boolean){
        if (refresh){
            page = 1
        }
        lastRequest = level to word
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO){
                    getSentencesList(word,level)
                }
            }.onSuccess {
                // The page moves on only after a non-empty result, so after an empty page the same
                // page is requested again.
                if (it.isNotEmpty()) {
                    page++
                }
                sentencesLiveData.value = refresh to it
            }.onFailure {
                // A failure still posts an empty list with the refresh flag.
                sentencesLiveData.value = refresh to emptyList()
                if (it is IOException){
                    ToastUtil.show(application,"请检查网络连接")
                }
            }
        }

    }

    /** The next page of the last sentence request. */
    fun next() {
        // Does nothing until loadData has run once.
        val request = lastRequest ?: return
        loadData(request.first, request.second, false)
    }

    companion object{
        /**
         * Held in the companion object and never cleared.
         */
        private val countCache = HashMap<String,List<SentencesCountBean>>()
    }

}
