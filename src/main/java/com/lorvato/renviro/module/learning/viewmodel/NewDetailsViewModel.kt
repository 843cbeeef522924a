/*
 * Loads the sections of a word detail page from WordRootsRepository: a MinoMex summary,
 * example-sentence tabs, pages of example sentences, and word roots. Each load function starts a
 * coroutine in viewModelScope and maps the RequestResult it gets to a State2 value: ErrorResult
 * becomes NetError, Failure becomes an error or message state, and Success becomes Data. That
 * value is posted to the section's own UnPeekLiveData, which views observe. Between calls the
 * class keeps the current target, a paging counter for example sentences, and caches: one cache
 * per instance, and one in the companion object that all instances share.
 */
package com.lorvato.renviro.module.learning.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quasalor.http.bean.MinoMexRequestBean
import com.quasalor.http.bean.SentencesCountBean
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.data.repo.WordRootsRepository
import com.lorvato.renviro.livedata.UnPeekLiveData
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.EtymologicalAnalysisViewHolder
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.SummaryMinoMexViewHolder
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.WordExampleSentenceViewHolder
import minomex.MinoMexItem
import kotlinx.coroutines.launch
import app.result.RequestResult

class NewDetailsViewModel : ViewModel() {
    companion object {
        /**
         * Keyed by word alone. loadWordExampleTabs checks it before any request, and because it
         * lives in the companion object its entries outlive any single ViewModel.
         */
        val sentencesCountCache = HashMap<String, List<SentencesCountBean>>()
    }

    /**
     * Keyed by word, an underscore and target, for example "run_abc". Each successful
     * loadMinoMexData writes to it, including when the meanings list is empty.
     */
    val meaningsCache = HashMap<String, List<MinoMexRequestBean.Meanings>>()
    val repository = WordRootsRepository()
    val summaryMinoMexLiveData = UnPeekLiveData<SummaryMinoMexViewHolder.State2>()
    val etymologyLiveData = UnPeekLiveData<EtymologicalAnalysisViewHolder.State2>()
    val exampleTabBarLiveData = UnPeekLiveData<WordExampleSentenceViewHolder.State2>()
    val exampleSentenceLiveData = UnPeekLiveData<WordExampleSentenceViewHolder.State2>()

    /**
     * Assigned before the request is launched, so it holds the most recently requested target even
     * while an earlier request is still running.
     */
    var target = ""
    val minoMexTabs = arrayOf("全部", "四级", "六级", "考研")

    /**
     * Reads the saved tab index from the MMKV store, defaulting to 0. An index past the last tab,
     * for example 7 with four tabs, falls back to index 0, so the first tab is chosen.
     */
    val minoMexSelectedTab: String get() {
        val storage = MMKV.mmkvWithID("details_page_storage")
        var index = storage.decodeInt("exam_focus_select_index", 0)
        if (index > minoMexTabs.size - 1) {
            index = 0
        }
        return minoMexTabs[index]
    }

    fun loadMinoMexData(word: String, target: String, bookId: String) {
        this@NewDetailsViewModel.target = target
        viewModelScope.launch {
            when (val result =
                repository.getMinoMex(word, target, bookId)) {
                is RequestResult.ErrorResult -> {
                    // Unlike the other sections, the NetError posted here carries the target
                    // rather than a message.
                    summaryMinoMexLiveData.postValue(
                        SummaryMinoMexViewHolder.State2.NetError(
                            target
                        )
                    )
                }

                is RequestResult.Failure -> {
                    summaryMinoMexLiveData.postValue(
                        SummaryMinoMexViewHolder.State2.Error(
                            target,
                            result.message
                        )
                    )
                }

                is RequestResult.Success -> {
                    val data = result.data
                    val list = ArrayList<MinoMexItem>()
                    val fullData = data.fullData
                    val meanings = data.meanings
                    // The cache is written before the empty check, so a word with no meanings is
                    // still cached as an empty list.
                    meaningsCache[word + "_" + target] = meanings
                    //有效词义
                    if (meanings.isEmpty()) {
                        summaryMinoMexLiveData.postValue(
                            SummaryMinoMexViewHolder.State2.Error(
                                target,
                                "暂无相关数据"
                            )
                        )
                        return@launch
                    }
                    //标题
                    val title = data.title
                    // Builds a flat list. Each meaning adds one RawItem header, then one
                    // MeaningItem for each distinct phrase in that meaning. For example, entries
                    // phrase A 2019, phrase A 2021 and phrase B 2020 give RawItem, MeaningItem(A
                    // 2021), MeaningItem(B 2020), in the order each phrase first appears.
                    for (i in meanings) {
                        // A null meaning becomes a header with an empty string.
                        val exMeaning = i.meaning ?: ""
                        val item = MinoMexItem.RawItem(exMeaning)
                        list.add(item)
                        val exList = i.list
                        //按词组分组
                        val groupData = exList.groupBy {
                            it.phrase
                        }
                        //挑选出现年份最新的
                        for (value in groupData.values) {
                            // groupBy never produces an empty group, so maxWith always has at
                            // least one element. When years are equal, the entry that comes first
                            // in the group is kept.
                            val newData = value.maxWith { o1, o2 ->
                                o1.year.compareTo(o2.year)
                            }
                            list.add(MinoMexItem.MeaningItem(newData))
                        }
                    }
                    // This branch assumes fullData is non-null whenever the request succeeds.
                    summaryMinoMexLiveData.postValue(
                        SummaryMinoMexViewHolder.State2.Data(target, fullData!!, list)
                    )
                }
            }
        }
    }

    /**
     * The next 1-based page to request. It is shared by every call to loadWordExampleList,
     * whatever the type argument.
     */
    var pageNumber = 1

    //加载 单词例句列表 数据
    fun loadWordExampleList(bookId: String, word: String, type: String, refresh: Boolean) {
        // The reset happens before the coroutine starts, so a refresh always asks for page 1.
        if (refresh) {
            pageNumber = 1
        }

        viewModelScope.launch {
            val pageSize = 3
            when (val result = repository.getWordExampleDataList(
                bookId, word, type, pageNumber, pageSize
            )) {
                is RequestResult.ErrorResult -> {
                    exampleSentenceLiveData.postValue(
                        WordExampleSentenceViewHolder.State2.NetError(result.message)
                    )
                }

                is RequestResult.Failure -> {
                    exampleSentenceLiveData.postValue(
                        WordExampleSentenceViewHolder.State2.Message2(result.message)
                    )
                }

                is RequestResult.Success -> {
                    // The counter advances only on success, so after a failed page the next call
                    // asks for the same page again.
                    pageNumber++
                    val data = result.data
                    // A page shorter than pageSize marks the end of the list. For example, 2
                    // results out of 3 give hasMore false. A full page of 3 reports more, even if
                    // the next page turns out to be empty.
                    val finished = data.size != pageSize
                    val stateData: WordExampleSentenceViewHolder.State2 =
                        WordExampleSentenceViewHolder.State2.Data(
                            null,
                            WordExampleSentenceViewHolder.State2.Data.ExampleListData(data, !finished, refresh)
                        )
                    exampleSentenceLiveData.postValue(stateData)
                }
            }
        }
    }

    //加载 单词例句tabBar 数据
    fun loadWordExampleTabs(bookId: String, word: String) {
        // On a cache hit the value is posted at once and no coroutine is started.
        val storageData = sentencesCountCache[word]
        if (storageData != null) {
            exampleTabBarLiveData.postValue(
                WordExampleSentenceViewHolder.State2.Data(storageData, null)
            )
            return
        }
        viewModelScope.launch {
            when (val result =
                repository.getWordExampleTabBar(bookId, word)) {
                is RequestResult.ErrorResult -> {
                    exampleTabBarLiveData.postValue(
                        WordExampleSentenceViewHolder.State2.NetError(result.message)
                    )
                }

                is RequestResult.Failure -> {
                    exampleTabBarLiveData.postValue(
                        WordExampleSentenceViewHolder.State2.Message2(result.message)
                    )
                }

                is RequestResult.Success -> {
                    exampleTabBarLiveData.postValue(
                        WordExampleSentenceViewHolder.State2.Data(result.data, null)
                    )
                }
            }
        }
    }

    //加载单词词根
    fun loadWordRoots(word: String) {
        viewModelScope.launch {
            when (val result = repository.getWordRoots(word)) {
                is RequestResult.ErrorResult -> {
                    etymologyLiveData.postValue(
                        EtymologicalAnalysisViewHolder.State2.NetError(
                            result.message
                        )
                    )
                }

                is RequestResult.Failure -> {
                    // A Failure with code 501 posts Idle, so the section shows no error. Any other
                    // failure code posts Error with the server's message.
                    if (result.code == 501) {
                        etymologyLiveData.postValue(EtymologicalAnalysisViewHolder.State2.Idle)
                    } else {
                        etymologyLiveData.postValue(
                            EtymologicalAnalysisViewHolder.State2.Error(
                                result.message
                            )
                        )
                    }
                }

                is RequestResult.Success -> {
                    etymologyLiveData.postValue(
                        EtymologicalAnalysisViewHolder.State2.Data(result.data)
                    )
                }
            }
        }
    }
}
