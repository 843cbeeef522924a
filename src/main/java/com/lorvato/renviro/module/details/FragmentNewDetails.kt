package com.lorvato.renviro.module.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LiveData
import app.api.WordStructApi
import app.view.setDebouncedClickListener
import com.lorvato.renviro.databinding.FragmentNewDetailsBinding
import com.lorvato.renviro.module.learning.adapter.newdetails.NewDetailsRecyclerAdapter
import com.lorvato.renviro.module.learning.viewmodel.NewDetailsViewModel
import com.lorvato.renviro.module.learningnew.bean.Details
import com.lorvato.renviro.module.learningnew.fragment.BaseLearnChildFragment
import com.quasalor.db.dict.AllDictDatabase
import com.quasalor.http.ktx.requestNetResult
import com.tencent.mmkv.MMKV
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moduleorder.ModuleOrderState

/**
 * 单词详情：基础信息（释义、音标、变形）和按用户顺序排列的模块（构词原理、词源词根、考点总结、同源词汇、单词例句）。
 * Hosted by DetailsActivity and, as the DETAIL step, by NewLearningActivity and ReviewLearnActivity;
 * the bottom actions (collect, simple, pronounce, next) are only shown in the learning hosts.
 */
class FragmentNewDetails : BaseLearnChildFragment<FragmentNewDetailsBinding>() {

    data class Data(val wordId: String, val word: String) : Serializable

    /** The details passed under "word", as the other learning steps receive them. */
    val details: Details by lazy { requireArguments().getSerializable("word") as Details }

    val bookId: String by lazy { arguments?.getString("bookId") ?: "" }

    val itemData: Data by lazy {
        when (val d = details) {
            is Details.PhraseData -> Data(d.data.wordId, d.data.word)
            is Details.OfflineWordInfo -> Data(d.data.wordId, d.data.word)
            is Details.OnlineWordInfo -> Data("", d.data.word)
        }
    }

    val viewModel: NewDetailsViewModel by viewModels()

    lateinit var newDetailsRecyclerAdapter: NewDetailsRecyclerAdapter

    // Set by the learning hosts.
    var onCollectClick: () -> Unit = {}
    var onSimpleClick: () -> Unit = {}
    var onNextClick: () -> Unit = {}
    var onPlayVoice: () -> Unit = {}
    var onSpeak: () -> Unit = {}

    val firstButtonAction: () -> Unit = { onCollectClick() }
    val secondButtonAction: () -> Unit = { onSimpleClick() }
    val onTextClicked: () -> Unit = { onNextClick() }

    override fun getWord2(): String = itemData.word

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentNewDetailsBinding.inflate(inflater, container, false)

    override fun onInitData() {}

    override fun initView(view: View) {
        super.initView(view)
        binding.backButton.setDebouncedClickListener(800L, DetailsButtonClickHandler(this))
        binding.shareButton.setDebouncedClickListener(800L, DetailsDispatchHandler(this, 0))
        binding.favoriteButton.setDebouncedClickListener(800L) {
            onPlayVoice()
            onSpeak()
        }
        binding.titleText.setDebouncedClickListener(800L, DetailsClickAction(this, 0))
        if (requireActivity() is DetailsActivity) {
            binding.contentFrame.visibility = View.GONE
        }
        bindBaseInfo()

        val items = ArrayList(ModuleOrderState().getModuleOrder().map { NewDetailsRecyclerAdapter.Data(it, null) })
        newDetailsRecyclerAdapter = NewDetailsRecyclerAdapter(lifecycleScope, itemData.word, items).apply {
            onItemClick = DetailsActionHandler(this@FragmentNewDetails, 0)
            onPieSelected = MeaningResultHandler(this@FragmentNewDetails)
            onSummaryAction = { loadMinoMexData() }
            onEtymologyAction = { viewModel.loadWordRoots(itemData.word) }
            onExampleAction = { initWordExampleSentenceData() }
            onStructureAction = {
                viewModel.loadWordExampleList(bookId, itemData.word, exampleSentenceType(), false)
            }
            onSentenceClick = DetailsEventForwarder(this@FragmentNewDetails, 0)
            onTreeClick = { openWord(it) }
        }
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = newDetailsRecyclerAdapter

        observe(viewModel.summaryMinoMexLiveData, DetailsDataUpdateHandler(this))
        observe(viewModel.etymologyLiveData, EtymologyUpdateHandler(this))
        observe(viewModel.exampleTabBarLiveData, ExampleSentenceTabUpdateHandler(this, 0))
        observe(viewModel.exampleSentenceLiveData, ExampleSentenceRouter(this, 0))

        loadMinoMexData()
        viewModel.loadWordRoots(itemData.word)
        initWordExampleSentenceData()
        loadStructure()
    }

    private fun <T> observe(data: LiveData<T>, handler: (Any?) -> Unit) {
        data.observe(viewLifecycleOwner) { handler(it) }
    }

    private fun bindBaseInfo() {
        val info = binding.baseInfoBinding
        when (val d = details) {
            is Details.PhraseData -> BaseInfoBinder.bindPhraseInfo(info, d)
            is Details.OfflineWordInfo -> BaseInfoBinder.bindBaseInfo(info, d.data)
            is Details.OnlineWordInfo -> {
                info.phoneticText.text = d.data.word
                info.soundMarkView.setSoundMarks(d.data.uk.orEmpty(), d.data.us.orEmpty())
                info.soundMarkView.setWord(d.data.word)
                info.meaningsView.post(BaseInfoBindRunnable(info, d.data))
            }
        }
    }

    private fun loadMinoMexData() {
        viewModel.loadMinoMexData(itemData.word, viewModel.minoMexSelectedTab, bookId)
    }

    private fun exampleSentenceType(): String =
        MMKV.mmkvWithID("details_page_storage").decodeString("example_sentence_type", "all") ?: "all"

    fun initWordExampleSentenceData() {
        viewModel.loadWordExampleTabs(bookId, itemData.word)
        viewModel.loadWordExampleList(bookId, itemData.word, exampleSentenceType(), true)
    }

    /** A tapped level tab: remembered for the next pages, then the list is loaded again. */
    fun selectExampleSentenceType(type: String) {
        MMKV.mmkvWithID("details_page_storage").encode("example_sentence_type", type)
        viewModel.loadWordExampleList(bookId, itemData.word, type, true)
    }

    private fun loadStructure() {
        lifecycleScope.launch {
            requestNetResult { WordStructApi.api.value.getWordStructure(itemData.word) }
                .onSuccess { list ->
                    val position = newDetailsRecyclerAdapter.findPositionByType(NewDetailsRecyclerAdapter.TYPE_STRUCTURE)
                    if (position > -1) {
                        val items = newDetailsRecyclerAdapter.items
                        items[position] = items[position].copy(data = list)
                        newDetailsRecyclerAdapter.notifyItemChanged(position, NewDetailsRecyclerAdapter.PayLoad("set_data", list))
                    }
                }
        }
    }

    /** A word tapped in the PIE tree: looked up in the offline dictionary, then opened. */
    private fun openWord(word: String) {
        val context = requireContext()
        lifecycleScope.launch {
            val entry = withContext(Dispatchers.IO) {
                AllDictDatabase.getInstance(context).getDictDao().findByWord(word)
            }
            DetailsActivity.DetailsLauncher.launch(context, entry?.word ?: word)
        }
    }

    /** Shows the details again, e.g. after the pronunciation setting changed. */
    fun refreshDetails() {
        bindBaseInfo()
    }

    fun toggleExpand() = refreshDetails()

    companion object Factory {
        @JvmStatic
        fun create(details: Details, bookId: String): FragmentNewDetails = FragmentNewDetails().apply {
            arguments = Bundle().apply {
                putSerializable("word", details)
                putString("bookId", bookId)
            }
        }

        @JvmStatic
        fun newInstance(details: Details, bookId: String) = create(details, bookId)
    }
}
