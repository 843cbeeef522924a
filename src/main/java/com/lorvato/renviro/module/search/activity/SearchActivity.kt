package com.lorvato.renviro.module.search.activity

import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.lorvato.renviro.databinding.SearchingModuleActivitySearchBinding
import com.lorvato.renviro.module.book.dialog.ClickRouter
import com.lorvato.renviro.module.book.dialog.SwitchingClickListener
import com.lorvato.renviro.module.data.TreeWordListActivity
import com.lorvato.renviro.module.details.DetailsActivity
import com.lorvato.renviro.module.details.DetailsPageBase
import com.lorvato.renviro.module.main.data.DataClickListener
import com.lorvato.renviro.module.search.adapter.SearchingRecyclerViewAdapter
import com.lorvato.renviro.utils.PieDetailNavigator
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.app.tables.AppWordEntry
import etymology.Etymology
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 搜索：单词、PIE词根或派生词根。输入为空时列出该类型的搜索历史，点开的结果记入历史。
 */
class SearchActivity : VBBaseActivity<SearchingModuleActivitySearchBinding>() {

    enum class Type(val label: String) { WORD("单词"), PIE("PIE词根"), WORD_ROOT("派生词根") }

    @JvmField
    val searchResults = ArrayList<Etymology>()
    lateinit var adapter: SearchingRecyclerViewAdapter

    private var currentType = Type.WORD
    private var searchJob: Job? = null
    private val gson = Gson()

    override fun createBinding(inflater: LayoutInflater) = SearchingModuleActivitySearchBinding.inflate(inflater)

    override fun initView() {
        adapter = SearchingRecyclerViewAdapter(this, searchResults)
        adapter.onItemClick = SearchItemClickListener(this)
        binding.recyclerView.adapter = adapter
        binding.fourthText.text = currentType.label
    }

    override fun setupListeners() {
        binding.firstImage.setOnClickListener(SearchBackClickListener(this, 0))
        binding.secondImage.setOnClickListener(DataClickListener(this, 1))
        binding.fourthText.setOnClickListener(SwitchingClickListener(this, 2))
        binding.firstText.setOnClickListener(SearchWordClickListener(this, 0))
        binding.secondText.setOnClickListener(SearchPieClickListener(this))
        binding.thirdText.setOnClickListener(ClickRouter(this, 1))
        binding.searchInput.doAfterTextChanged { search() }
        search()
    }

    /** Blank input lists the history; any other input searches with the selected type. */
    private fun search() {
        searchJob?.cancel()
        val key = binding.searchInput.text?.toString()?.trim().orEmpty()
        searchJob = lifecycleScope.launch {
            if (key.isEmpty()) {
                AfterTextChanged(this@SearchActivity)(this)
                return@launch
            }
            binding.textView.visibility = View.GONE
            searchResults.clear()
            when (currentType) {
                Type.WORD -> SearchWord(key, this@SearchActivity)(this)
                Type.PIE -> SearchPie(key, this@SearchActivity)(this)
                Type.WORD_ROOT -> SearchDerivedWordRoot(key, this@SearchActivity)(this)
            }
        }
    }

    suspend fun querySearchHistory() {
        val history = AppDataBase.getInstance(this).searchHistoryDao().selectByType(currentType.ordinal, 30, 0)
        searchResults.clear()
        history.mapNotNullTo(searchResults) { fromHistory(it) }
        binding.textView.visibility = if (searchResults.isEmpty()) View.GONE else View.VISIBLE
        adapter.notifyDataSetChanged()
    }

    private fun fromHistory(entry: AppWordEntry): Etymology? = runCatching {
        when (entry.type) {
            Type.PIE.ordinal -> gson.fromJson(entry.content, Etymology.Pie::class.java)
            Type.WORD_ROOT.ordinal -> gson.fromJson(entry.content, Etymology.WordRoot::class.java)
            else -> gson.fromJson(entry.content, Etymology.Word::class.java)
        }
    }.getOrNull()

    private suspend fun saveHistory(item: Etymology, type: Type) {
        val entry = AppWordEntry(System.currentTimeMillis(), "${type.ordinal}_${item.title}", gson.toJson(item), type.ordinal)
        AppDataBase.getInstance(this).searchHistoryDao().insert(entry)
    }

    /** Opens the word; the details page steps through the listed words. */
    suspend fun wordItemClick(item: Etymology.Word, position: Int) {
        saveHistory(item, Type.WORD)
        val words = searchResults.filterIsInstance<Etymology.Word>().map { it.word }
        DetailsActivity.DetailsLauncher.launch(this, item.word, ResultPager(words, words.indexOf(item.word)))
    }

    suspend fun pieItemClick(item: Etymology.Pie) {
        saveHistory(item, Type.PIE)
        PieDetailNavigator.openPieDetail(this, item.pie)
    }

    suspend fun wordTreeItemClick(item: Etymology.WordRoot) {
        saveHistory(item, Type.WORD_ROOT)
        TreeWordListActivity.start(this, item.pie, item.derivedWordRoot)
    }

    fun selectType(type: Type) {
        currentType = type
        binding.fourthText.text = type.label
        hideLinearLayout()
        search()
    }

    fun setType(type: Type) = selectType(type)

    /** A tap outside the type list closes it. */
    fun handleClick() = hideLinearLayout()

    fun hideLinearLayout() {
        binding.linearLayout.visibility = View.GONE
        (binding.linearLayout.parent as View).visibility = View.GONE
    }

    /** Previous/next for the details page over the word results (previous = the one listed after). */
    private inner class ResultPager(val words: List<String>, var position: Int) : DetailsPageBase() {
        override suspend fun onPrevClick() {
            if (!isPrevEnabled()) return
            position += 1
            onSpeakWord.invoke(words[position], "")
        }

        override fun isPrevEnabled(): Boolean = position + 1 < words.size

        override suspend fun onNextClick() {
            if (!isNextEnabled()) return
            position -= 1
            onSpeakWord.invoke(words[position], "")
        }

        override fun isNextEnabled(): Boolean = position - 1 >= 0
    }

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }
}
