/*
 * Shows example sentences for a word, together with a list of level counts that filter them.
 * onViewCreated builds a SentenceQuery from the WordTable argument "bean" and takes
 * DetailsViewModel scoped to the parent fragment, so both share one instance. It then sets up two
 * RecyclerViews with their adapters, requests counts and the "all" level, and observes
 * countLiveData and sentencesLiveData through WordObserver and SentencesObserver. Tapping a level
 * calls filterByLevel, which reloads sentences through the view model.
 */
package com.lorvato.renviro.module.learning.fragment.details.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasalor.http.bean.SentencesCountBean
import com.quasalor.http.bean.WordExampleSentencesBean
import com.lorvato.renviro.R
import com.lorvato.renviro.data.repo.WordRepository
import com.lorvato.renviro.database.tables.WordTable
import com.lorvato.renviro.module.learning.adapter.SentencesCountAdapter
import com.lorvato.renviro.module.learning.fragment.DetailsViewModel
import com.lorvato.renviro.module.learning.helper.DetailRecyclerViewAdapter
import model.SentenceQuery
import java.util.Locale
import sentences.FlowLayoutManager
import sentences.HorizontalLayoutManager
import sentences.ScrollListener
import sentences.SentencesObserver
import sentences.WordObserver

class FragmentSentences : Fragment() {
    lateinit var levelList: RecyclerView
    lateinit var sentenceList: RecyclerView
    lateinit var viewModel: DetailsViewModel
    lateinit var sentenceAdapter: DetailRecyclerViewAdapter
    lateinit var levelAdapter: SentencesCountAdapter
    lateinit var sentenceQuery: SentenceQuery
    /**
     * Lists handed to the adapters when they are built; both start empty.
     */
    val sentences = ArrayList<WordExampleSentencesBean>()
    val levelCounts = ArrayList<SentencesCountBean>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_sentences, container, false
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must hold a WordTable under "bean", or this throws.
        sentenceQuery = WordRepository.toSentenceQuery(getArguments()!!.getSerializable("bean") as WordTable)
        sentenceList = requireView().findViewById(R.id.sentences)
        levelList = requireView().findViewById(R.id.sentences_level)

        levelList.addOnScrollListener(ScrollListener(this))
        // requireParentFragment throws unless this fragment is nested in another fragment, whose
        // DetailsViewModel it then shares.
        viewModel = ViewModelProvider(
            requireParentFragment(),
            defaultViewModelProviderFactory
        )[DetailsViewModel::class.java]
        sentenceList.layoutManager = HorizontalLayoutManager(
            getActivity(), LinearLayoutManager.HORIZONTAL, false
        )
        levelAdapter = SentencesCountAdapter(levelCounts)
        // Each tap on a level passes that level's string back to filterByLevel.
        levelAdapter.listener = {
            filterByLevel(it)
        }
        sentenceList.adapter = levelAdapter
        levelList.layoutManager = FlowLayoutManager(getActivity())
        sentenceAdapter = DetailRecyclerViewAdapter(sentenceQuery.word, sentences)
        levelList.adapter = sentenceAdapter
        // The requests start before the observers are attached; LiveData delivers its latest value
        // once observation begins, so an earlier result is still received.
        viewModel.getCount(sentenceQuery.word)
        filterByLevel("all")
        viewModel.countLiveData.observe(viewLifecycleOwner, WordObserver(this))
        viewModel.sentencesLiveData.observe(viewLifecycleOwner, SentencesObserver(this))
    }

    //点击事件
    fun filterByLevel(level: String) {
        // Level labels are shown only for the unfiltered list: "全部", or "all" in any letter case,
        // so "ALL" lowercases to "all" and matches. Any other level string hides them.
        sentenceAdapter.isShowLevel = level == "全部" || level.lowercase(Locale.ROOT) == "all"
        // Every call from here passes true as the third argument.
        viewModel.loadData(level, sentenceQuery.word, true)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
