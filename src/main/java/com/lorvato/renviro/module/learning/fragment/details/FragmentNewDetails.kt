package com.lorvato.renviro.module.learning.fragment.details

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.quasalor.common.dialog.ConfirmDialog
import com.quasalor.db.dict.AllDictDatabase
import com.quasalor.http.bean.WordSearchInfo
import com.lorvato.renviro.R
import com.lorvato.renviro.base.VBBaseFragment
import com.lorvato.renviro.database.helpers.SessionHelper
import com.lorvato.renviro.database.tables.WordTable
import com.lorvato.renviro.databinding.FragmentNewDetailsBinding
import com.lorvato.renviro.data.repo.WordRepository
import com.lorvato.renviro.module.details.DetailsActivity
import com.lorvato.renviro.module.learning.activity.LearningActivity
import com.lorvato.renviro.module.learning.adapter.newdetails.NewDetailsRecyclerAdapter
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.SummaryExamPointViewHolder
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.WordExampleSentenceViewHolder
import com.lorvato.renviro.module.learning.dialog.NewMeaningDialog
import com.lorvato.renviro.module.learning.fragment.FragmentRecollector
import com.lorvato.renviro.module.learning.fragment.FragmentSelector
import com.lorvato.renviro.module.learning.fragment.FragmentSpeller
import com.lorvato.renviro.module.learning.helper.LearningActivityFragmentType
import com.lorvato.renviro.module.learning.helper.LearningActivityLaunchType
import com.lorvato.renviro.module.learning.viewmodel.NewDetailsViewModel

import app.config.isSimpleWordDialogEnabled
import learnhelper.ExitConfirmListener
import learnhelper.LearningFragmentFactory
import toast.ToastUtil
import clicklistener.FragmentListener
import viewext.click

import java.io.Serializable
import java.util.ArrayList
import java.util.Timer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentNewDetails : VBBaseFragment<FragmentNewDetailsBinding>() {

    /**
     * Serializable so it can travel in the arguments Bundle under "item".
     */
    data class Data(val wordId: String, val word: String) : Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host context must implement FragmentListener, or this cast throws
        // ClassCastException.
        listener = context as FragmentListener
    }

    lateinit var listener: FragmentListener

    private val viewModel: NewDetailsViewModel by viewModels()

    //本次展示的数据对象
    lateinit var itemData: Data

    private val helper = LearningFragmentFactory()

    lateinit var adapter: NewDetailsRecyclerAdapter

    private val items: ArrayList<NewDetailsRecyclerAdapter.Item> = ArrayList()

    private val timer = Timer()

    var wordSearchInfo: WordSearchInfo? = null

    var wordTable: WordTable? = null

    var fragmentType: LearningActivityFragmentType? = null

    var collected = false

    var simple = false


    /**
     * Built with the Looper of the constructing thread, so the fragment must be created on a
     * thread that has one (normally main); otherwise the !! throws. Message 0 undoes the waiting
     * state set by the Next click and then moves on.
     */
    private val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                binding.tvNext.setText(R.string.abandonReview)
                binding.tvNext.setClickable(true)
                binding.progressBar.visibility = View.INVISIBLE
                navigateNext()
            }
        }
    }

    override fun onPreInit() {
        // "item" is required. newInstance always sets it, and a missing or wrong-typed value fails
        // fast here.
        itemData = arguments?.getSerializable("item") as? Data
            ?: throw IllegalStateException("")
        wordSearchInfo = arguments?.getSerializable("wordSearchInfo") as? WordSearchInfo
        wordTable = arguments?.getSerializable("wordTable") as? WordTable
    }

    private var filter = "all"
    override fun initData() {
        listener.onWordLoaded(itemData.word)
        // A local WordTable takes precedence; the online result is used only when no table was
        // passed, so at most one item goes in first.
        wordTable?.let {
            //本地数据直接显示
            items.add(NewDetailsRecyclerAdapter.Item(0, it))
        } ?: wordSearchInfo?.let {
            //在线查询主数据
            items.add(NewDetailsRecyclerAdapter.Item(0, it))
        }
        //考察点，预装载空的数据类
        viewModel.run {
            items.add(
                NewDetailsRecyclerAdapter.Item(
                    2,
                    SummaryExamPointViewHolder.ItemState.Init(defaultTarget())
                )
            )
            //例句，同上
            items.add(
                NewDetailsRecyclerAdapter.Item(
                    4,
                    WordExampleSentenceViewHolder.ItemState.Init
                )
            )
            // The adapter is lateinit and created in initView, so initView must have run before
            // this point or this line throws.
            adapter.notifyItemRangeInserted(0, items.size)

            // Word info is requested only when no WordSearchInfo came in the arguments.
            wordSearchInfo ?: run {
                //没有wordsearch对象，则通过数据请求，获取
                loadWordInfo(itemData.word)
            }

            viewModel.loadSentences(itemData.word)

            loadExamPoints(itemData.word,defaultTarget())

            applyFilter(filter)
        }


        wordTable?.let {
            collected = SessionHelper.isCollected(it.wordId)
            simple = SessionHelper.isSimpleWord(it.wordId)
            updateCollectIcon()
            if (simple) {
                binding.btnSimple.setImageResource(R.drawable.icon_db_hammer)
            } else {
                binding.btnSimple.setImageResource(R.drawable.icon_xc_hammer)
            }
        }
    }

    companion object Factory {
        /**
         * Passed to the listener as a Long for every replacement and type change.
         */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun newInstance(data: WordTable): FragmentNewDetails {
            val args = Bundle()
            args.putSerializable("item", Data(data.wordId, data.word))
            args.putSerializable("wordTable", data)
            val fragment = FragmentNewDetails()
            fragment.arguments = args
            return fragment
        }

        fun createSelectorFragment(
            table: WordTable,
            distractorList: ArrayList<WordTable>,
            fragmentType: LearningActivityFragmentType?
        ): FragmentSelector {
            val selector = FragmentSelector()
            val args = Bundle()
            args.putSerializable("item", table)
            // distractorList must hold at least three entries, or this throws
            // IndexOutOfBoundsException.
            args.putSerializable("extraItem_1", distractorList[0])
            args.putSerializable("extraItem_2", distractorList[1])
            args.putSerializable("extraItem_3", distractorList[2])
            args.putSerializable("fragmentType", fragmentType)
            selector.arguments = args
            return selector
        }
    }

    override fun initView(view: View) {
        adapter = NewDetailsRecyclerAdapter(
            lifecycleScope,
            itemData.word,
            items
        )
        adapter.onTargetSelected = { exampleWord ->
            viewModel.loadExamPoints(itemData.word,exampleWord)
        }
        // The meaning list is keyed by word + "_" + current target. Nothing opens if no list is
        // stored under that key.
        adapter.onMeaningClicked = {
            viewModel.meaningLists[itemData.word + "_" + viewModel.target]?.let { list ->
                val requireActivity1 = requireActivity()
                NewMeaningDialog().apply {
                    arguments = bundleOf(
                        "list" to list,
                        "bean" to it.meaning,
                        "word" to itemData.word
                    )
                }.show(
                    requireActivity1.supportFragmentManager,
                    "MeaningDialog"
                )
            }
        }
        adapter.onExamPointsRetry = {
            viewModel.loadExamPoints(itemData.word,viewModel.defaultTarget()) }
        adapter.onSentencesRetry = {
            viewModel.loadSentences(itemData.word) }
        // Changing the filter reloads links with true, as applyFilter does. Loading more passes
        // false with the same filter.
        adapter.onFilterSelected = {
            filter = it
            viewModel.loadLinks(itemData.word, filter, true)
        }
        adapter.onLinksReload = {
            applyFilter(filter)
        }
        adapter.onLoadMoreLinks = {
            viewModel.loadLinks(itemData.word, filter, false)
        }
        adapter.onWordClicked = {
            requireContext().let { context ->
                val dictDao = AllDictDatabase.getInstance(context).getDictDao()
                val item = dictDao.findByWord(it)
                if (item != null) {
                    DetailsActivity.startWithWordId(
                        requireActivity(), item.word,
                        item.wordId, null
                    )
                } else {
                    DetailsActivity.startWithWord(
                        requireActivity(),
                        it, null
                    )
                }
            }
        }

        // With no animator, the frequent notifyItemChanged calls on replaced items redraw without
        // change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter

        binding.tvNext.click {
            val requireActivity1 = requireActivity()
            requireActivity1.let {
                if (it is LearningActivity) {
                    listener.onNextClicked()
                    it.isShowingDetails = false
                    // Finishes instead of navigating when a review has no words left or a learning
                    // run has no current word. The !! throws if the activity was started without
                    // extras.
                    if ((it.intent.extras!!["launchType"] == LearningActivityLaunchType.REVIEW && it.remainingReviewNum == 0)
                        ||
                        (it.intent.extras!!["launchType"] == LearningActivityLaunchType.LEARNING && it.currentWord == null)
                    )
                        it.finish()
                    else if (it.isWordReady && it.isDataLoaded && it.isHandlerReady) {
                        navigateNext()
                    } else {
                        binding.tvNext.text = ""
                        binding.tvNext.isClickable = false
                        binding.progressBar.visibility = View.VISIBLE
                        // Waiting branch: starts immediately and repeats every 20 ms. The timer is
                        // cancelled only in onDestroy; a cancelled Timer cannot be scheduled
                        // again.
                        timer.scheduleAtFixedRate(NextWordTimerTask(it, this), 0, 20)
                    }
                }
            }
        }

        binding.btnSimple.click {
            val requireActivity1 = requireActivity()
            requireActivity1.let {
                if (it is LearningActivity) {
                    // When isCorrect is set, this submits false with no dialog. Otherwise it
                    // submits true, after a confirmation only if that setting is on.
                    if (it.isCorrect) {
                        it.onAnswerSubmitted(false)
                    } else {
                        if (isSimpleWordDialogEnabled()) {
                            ConfirmDialog(it, "是否列为简单词?", "列为简单词后，学习、复习等阶段不再出现")
                                .apply {
                                    confirmListener = ExitConfirmListener(0, it)
                                }.show()
                        } else {
                            it.onAnswerSubmitted(true)
                        }
                    }
                }
            }
        }

        binding.btnWordAction.click {
            listener.onWordActionClicked(itemData.word)
        }

        binding.btnCollect.click {
            // The flag flips before the IO write. The icon and toast update only after the write
            // returns, back on Main.
            collected = !collected
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    if (collected) {
                        SessionHelper.addCollection(itemData.word)
                    } else {
                        SessionHelper.removeCollection(itemData.word)
                    }
                }
                withContext(Dispatchers.Main) {
                    updateCollectIcon()
                    ToastUtil.show(
                        requireContext(),
                        R.drawable.icon_finished, if (collected) getString(
                            R.string.toastHadBeenCollected
                        ) else getString(R.string.toastHadBeenNotCollected)
                    )
                }
            }
        }

        val requireActivity1 = requireActivity()
        // Hosted in DetailsActivity there is no learning flow, so the bottom actions are hidden.
        if (requireActivity1 is DetailsActivity) {
            binding.bottomLayout.visibility = View.GONE
        }

        viewModel.renviRo.observe(this, Observer {
            it.joinToString(",")
        })

        viewModel.wordInfo.observe(this, Observer {
            // Keeps exactly one word item, always at position 0. Every occurrence of the word is
            // wrapped in ** markers, for example "a cat" with word "cat" becomes "a **cat**".
            items.removeAll { it.type == NewDetailsRecyclerAdapter.ITEM_TYPE_WORD }
            items.add(0, NewDetailsRecyclerAdapter.Item(
                NewDetailsRecyclerAdapter.ITEM_TYPE_WORD,
                it
            ).also {
                it.data!!.list = it.data!!.list.map {
                    it.replace(itemData.word, "**${itemData.word}**")
                }.toMutableList()
            })
            adapter.notifyItemChanged(0)
        })

        viewModel.sentences.observe(this, Observer {
            // Inserted at index 1, which assumes the word item already sits at index 0.
            items.removeAll { it.type == NewDetailsRecyclerAdapter.ITEM_TYPE_SENTENCE }
            items.add(
                1, NewDetailsRecyclerAdapter.Item(
                    NewDetailsRecyclerAdapter.ITEM_TYPE_SENTENCE,
                    NewWordExampleSentence(
                        it.map {
                            NewWordExampleSentence.Data(
                                it,
                                it.replace(itemData.word, "**${itemData.word}**")
                            )
                        },
                        Pair(viewModel.target, viewModel.current)
                    )
                )
            )

            adapter.notifyItemChanged(1)
        })

        viewModel.examPoints.observe(this, Observer {
            // The summary item is added in initData, so find() is expected to succeed here. The
            // notify position 2 is fixed and assumes that layout.
            val first = items.find { it.type == NewDetailsRecyclerAdapter.ITEM_TYPE_SUMMARY }!!.data as SummaryExamPointData
            first.index = viewModel.current
            first.wordList = it.list.map { it.key }
            first.isError = it.isError
            adapter.notifyItemChanged(2)


        })

        viewModel.linkTree.observe(this, Observer {
            //添加列表
            val it = items.filter { it.type == NewDetailsRecyclerAdapter.ITEM_TYPE_LINKS }
            items.removeAll { it.type == NewDetailsRecyclerAdapter.ITEM_TYPE_LINKS }
            // lastIndex + 1 equals items.size, so the links item is always appended at the end.
            items.add(
                items.lastIndex + 1, NewDetailsRecyclerAdapter.Item(
                    NewDetailsRecyclerAdapter.ITEM_TYPE_LINKS,
                    LinkTreeData(this@FragmentNewDetails.filter, it +
                            it.map {
                                LinkTreeData(
                                    this@FragmentNewDetails.filter,
                                    listOf(it), true
                                )
                            })
                )
            )
            adapter.notifyItemRangeChanged(items.count() - it.size - 1, items.size)
            //词根
            it.firstOrNull()?.let {
                items.removeAll { it.type == NewDetailsRecyclerAdapter.ITEM_TYPE_ROOTS }
                // The roots item is also inserted at index 0, ahead of the word item.
                items.add(0, NewDetailsRecyclerAdapter.Item(
                    NewDetailsRecyclerAdapter.ITEM_TYPE_ROOTS,
                    it.roots.map { it1 -> it1.pieEtymology }.joinToString("\n")))
                adapter.notifyItemChanged(0)
            }
        })
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = FragmentNewDetailsBinding.inflate(inflater, parent, false)

    fun applyFilter(
        filter: String
    ) {
        // Stored so that the retry and load-more callbacks reuse the same filter.
        this@FragmentNewDetails.filter = filter
        viewModel.loadRoots(itemData.word)
        viewModel.loadLinks(itemData.word, filter, true)
    }


    fun navigateNext() {
        // Does nothing when hosted outside LearningActivity.
        val activity = requireActivity() as? LearningActivity ?: return

        // Cleared so that the next Next click waits until the activity marks the new word ready.
        activity.isWordReady = false
        val extras = activity.intent.extras!!
        if (extras.get("launchType") == LearningActivityLaunchType.REVIEW) {
            // Review always shows the head of wordList; an empty list throws here.
            val currentWord = activity.wordList[0]
            fragmentType =
                activity.intent.extras!!.get("fragmentType") as LearningActivityFragmentType?
            listener.onFragmentTypeChanged(
                fragmentType,
                DEFAULT_INDEX.toLong(),
                WordRepository.fromWordTable(currentWord)
            )
            //创造并装载fragment
            if (fragmentType == LearningActivityFragmentType.RECOLLECT) {
                val fragmentRecollector = FragmentRecollector()
                helper.putWord(fragmentRecollector, currentWord)
                listener.replaceFragment(
                    fragmentRecollector,
                    DEFAULT_INDEX.toLong()
                )
            }
            if (fragmentType == LearningActivityFragmentType.SPELL) {
                val fragmentSpeller = FragmentSpeller()
                helper.putWord(fragmentSpeller, currentWord)
                listener.replaceFragment(
                    fragmentSpeller,
                    DEFAULT_INDEX.toLong()
                )
            }
            when (fragmentType) {
                LearningActivityFragmentType.SELECT_CHINESE, LearningActivityFragmentType.VOICE -> {
                    listener.replaceFragment(
                        helper.newSelector(
                            currentWord,
                            activity.distractorInfoListProcessed,
                            fragmentType
                        ),
                        DEFAULT_INDEX.toLong()
                    )
                }
            }
            when (fragmentType) {
                LearningActivityFragmentType.SELECT_WORD -> {
                    listener.replaceFragment(
                        helper.newSelector(
                            currentWord,
                            activity.distractorInfoListProcessed,
                            fragmentType
                        ),
                        DEFAULT_INDEX.toLong()
                    )
                }
            }

        }

        if (activity.intent.extras!!.get("launchType") == LearningActivityLaunchType.LEARNING) {
            // With no current session there is nothing to continue, so the activity closes.
            if (SessionHelper.currentSession() == null) {
                activity.finish()
            } else {
                val currentWord = activity.currentWord
                fragmentType = activity.fragmentType
                if (fragmentType == LearningActivityFragmentType.RECOLLECT) {
                    val fragmentRecollector = FragmentRecollector()
                    helper.putWord(fragmentRecollector, currentWord)
                    listener.replaceFragment(fragmentRecollector, DEFAULT_INDEX.toLong())
                }
                if (fragmentType == LearningActivityFragmentType.SPELL) {
                    val fragmentSpeller = FragmentSpeller()
                    helper.putWord(fragmentSpeller, currentWord)
                    listener.replaceFragment(fragmentSpeller, DEFAULT_INDEX.toLong())
                }
                when (fragmentType) {
                    LearningActivityFragmentType.SELECT_CHINESE, LearningActivityFragmentType.VOICE -> {
                        listener.replaceFragment(
                            createSelectorFragment(
                                currentWord,
                                activity.distractorInfoListProcessed,
                                fragmentType
                            ),
                            DEFAULT_INDEX.toLong()
                        )
                    }
                }
                when (fragmentType) {
                    LearningActivityFragmentType.SELECT_WORD -> {
                        listener.replaceFragment(
                            createSelectorFragment(
                                currentWord,
                                activity.distractorInfoListProcessed,
                                fragmentType
                            ),
                            DEFAULT_INDEX.toLong()
                        )
                    }
                }
                // In learning mode the listener hears about the new type after the replacement; in
                // review mode it hears before.
                listener.onFragmentTypeChanged(
                    fragmentType,
                    DEFAULT_INDEX.toLong(),
                    WordRepository.fromWordTable(currentWord)
                )
            }
        }
    }

    fun updateCollectIcon() {
        if (collected) {
            binding.btnCollect.setImageResource(R.drawable.icon_collection_have_bg)
        } else {
            binding.btnCollect.setImageResource(R.drawable.icon_collection_not_bg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any polling still running when the fragment is destroyed.
        timer.cancel()
    }
}
