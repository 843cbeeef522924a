/*
 * Shows one word's details in a learning flow as a RecyclerView list. The list holds a main item
 * built from a local word row or an online search result, plus placeholder summary and sentence
 * items that view-model LiveData later fills through payload updates. Arguments are read in
 * onPreInit and the adapter and click handlers are built in initView. initData then fills the list
 * and starts the loads, so initView has to run first. Tapping the title either calls navigateNext
 * at once, which picks the next quiz fragment from the host LearningActivity's launch type, or
 * waits on a 20 ms timer until handler message 0 calls navigateNext.
 */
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
import com.lorvato.renviro.module.learning.activity.LearningActivityManager
import com.lorvato.renviro.module.learning.adapter.newdetails.NewDetailsRecyclerAdapter
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.EtymologicalAnalysisViewHolder
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.SummaryMinoMexViewHolder
import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.WordExampleSentenceViewHolder
import com.lorvato.renviro.module.learning.dialog.NewMeaningDialog
import com.lorvato.renviro.module.learning.fragment.FragmentRecollector
import com.lorvato.renviro.module.learning.fragment.FragmentSelector
import com.lorvato.renviro.module.learning.fragment.FragmentSpeller
import com.lorvato.renviro.module.learning.helper.LearningActivityFragmentType
import com.lorvato.renviro.module.learning.helper.LearningActivityLaunchType
import com.lorvato.renviro.module.learning.viewmodel.NewDetailsViewModel

import app.config.isSimpleWordDialogEnabled
import app.view.setDebouncedClickListener
import callbacks.ExitConfirmListener
import toast.ToastUtil
import listener.FragmentListener

import java.io.Serializable
import java.util.ArrayList
import java.util.Timer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentNewDetails : VBBaseFragment<FragmentNewDetailsBinding>() {

    /**
     * Serializable so it can travel in the arguments Bundle under "item", which onPreInit
     * requires.
     */
    data class Data(val wordId: String, val word: String) : Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host context must implement FragmentListener, otherwise this cast throws
        // ClassCastException; it runs in onCreate, when the fragment already has a context.
        listener = context as FragmentListener
    }

    /**
     * Assigned in onCreate and used for speech, for stage display and for swapping in the next
     * quiz fragment.
     */
    lateinit var listener: FragmentListener

    private val viewModel: NewDetailsViewModel by viewModels()

    //本次展示的数据对象
    lateinit var itemData: Data

    /**
     * Builds the quiz fragments in the review branch of navigateNext.
     */
    private val helper = LearningActivityManager()

    lateinit var adapter: NewDetailsRecyclerAdapter

    /**
     * Rows handed to the adapter in initView; every change below is followed by a matching notify
     * call on the adapter.
     */
    private val items: ArrayList<NewDetailsRecyclerAdapter.Data> = ArrayList()

    /**
     * Runs NextWordTimerTask on the timer's own thread while the title is in its waiting state; it
     * is cancelled in onDestroy.
     */
    private val timer = Timer()

    var wordSearchInfo: WordSearchInfo? = null

    /**
     * Read from the arguments; when this and wordSearchInfo are both present, initData shows this
     * one as the main item.
     */
    var wordTable: WordTable? = null

    var fragmentType: LearningActivityFragmentType? = null

    /**
     * Toggled by backButton; its starting value is read from SessionHelper only when wordTable is
     * present, otherwise it stays false.
     */
    var collected = false

    /**
     * Chooses which icon shareButton shows in initData.
     */
    var simple = false


    /**
     * Bound to the looper of the thread that creates the fragment; Looper.myLooper() is null on a
     * thread without one and !! would then throw. Message 0 undoes the waiting state that the
     * title click sets (empty text, not clickable, progress visible), then advances.
     */
    val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                binding.titleText.setText(R.string.abandonReview)
                binding.titleText.setClickable(true)
                binding.progressBar.visibility = View.INVISIBLE
                navigateNext()
            }
        }
    }

    override fun onPreInit() {
        // Throws IllegalStateException when "item" is missing or is not Data; the other two
        // arguments may be absent and stay null.
        itemData = arguments?.getSerializable("item") as? Data
            ?: throw IllegalStateException("")
        wordSearchInfo = arguments?.getSerializable("wordSearchInfo") as? WordSearchInfo
        wordTable = arguments?.getSerializable("wordTable") as? WordTable
    }

    /**
     * Sentence filter, "all" at first; applyFilter and onSentenceClick change it, and the
     * load-more and etymology actions reuse it.
     */
    private var filter = "all"
    override fun initData() {
        listener.autoSpeakWord(itemData.word)
        // The elvis chain adds the search result only when wordTable is null; with neither present
        // there is no main item and the list starts with the summary placeholder.
        wordTable?.let {
            //本地数据直接显示
            items.add(NewDetailsRecyclerAdapter.Data(0, it))
        } ?: wordSearchInfo?.let {
            //在线查询主数据
            items.add(NewDetailsRecyclerAdapter.Data(0, it))
        }
        //考察点，预装载空的数据类
        viewModel.run {
            // Placeholders let the observers find rows by type before any data arrives. Example:
            // with a wordTable, items becomes [main, summary, sentences], and positions 0 to 2 are
            // reported as inserted.
            items.add(
                NewDetailsRecyclerAdapter.Data(
                    2,
                    SummaryMinoMexViewHolder.State2.Empty(minoMexSelectedTab)
                )
            )
            //例句，同上
            items.add(
                NewDetailsRecyclerAdapter.Data(
                    4,
                    WordExampleSentenceViewHolder.State2.Empty
                )
            )
            // Needs the adapter created in initView.
            adapter.notifyItemRangeInserted(0, items.size)

            // Starts the sentence tab load, the summary load for the selected tab, then roots and
            // the first sentence page through applyFilter.
            viewModel.loadWordExampleTabs("", itemData.word)

            loadMinoMexData(itemData.word, minoMexSelectedTab, "")

            applyFilter(filter)
        }


        wordTable?.let {
            // Both flags are looked up by wordId, and they are read only for a local row.
            collected = SessionHelper.isCollected(it.wordId)
            simple = SessionHelper.isSimpleWord(it.wordId)
            updateCollectIcon()
            if (simple) {
                binding.shareButton.setImageResource(R.drawable.icon_db_hammer)
            } else {
                binding.shareButton.setImageResource(R.drawable.icon_xc_hammer)
            }
        }
    }

    companion object Factory {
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

        /**
         * Takes the first three distractors as extraItem_1 to extraItem_3; any further entries are
         * ignored, and fewer than three throws IndexOutOfBoundsException.
         */
        fun createSelectorFragment(
            table: WordTable,
            distractorList: ArrayList<WordTable>,
            fragmentType: LearningActivityFragmentType?
        ): FragmentSelector {
            val selector = FragmentSelector()
            val args = Bundle()
            args.putSerializable("item", table)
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
        adapter.onItemClick = { exampleWord ->
            viewModel.loadMinoMexData(itemData.word, exampleWord, "")
        }
        // Opens the meaning dialog only when meanings are cached under the word, an underscore and
        // viewModel.target; for word "run" and target t the key is "run_t". Without a cache entry
        // the tap does nothing.
        adapter.onPieSelected = {
            viewModel.meaningsCache[itemData.word + "_" + viewModel.target]?.let { list ->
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
        // Reloads the summary for the tab that is currently selected.
        adapter.onSummaryAction = {
            viewModel.loadMinoMexData(itemData.word, viewModel.minoMexSelectedTab, "") }
        adapter.onExampleAction = {
            viewModel.loadWordExampleTabs("", itemData.word) }
        // Changing the sentence filter reloads the sentences with true, as applyFilter does.
        // Loading more passes false with the same filter.
        adapter.onSentenceClick = {
            filter = it
            viewModel.loadWordExampleList("", itemData.word, filter, true)
        }
        // Reloads the roots and the first sentence page with the current filter.
        adapter.onEtymologyAction = {
            applyFilter(filter)
        }
        adapter.onStructureAction = {
            viewModel.loadWordExampleList("", itemData.word, filter, false)
        }
        // Looks up the tapped text in the dictionary database. A hit opens details with the stored
        // word, and a miss opens them with the tapped text itself.
        adapter.onTreeClick = {
            requireContext().let { context ->
                val dictDao = AllDictDatabase.getInstance(context).getDictDao()
                val item = dictDao.findByWord(it)
                if (item != null) {
                    DetailsActivity.DetailsLauncher.launch(
                        requireActivity(), item.word,
                        null
                    )
                } else {
                    DetailsActivity.DetailsLauncher.launch(
                        requireActivity(),
                        it, null
                    )
                }
            }
        }

        // With no item animator, payload updates rebind rows without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter

        // Prepares the next word's data and clears the answer flag before choosing an outcome. It
        // finishes when a review has reviewNum 0 or a learning session has no currentWord. It
        // advances at once when all three readiness flags are true. Otherwise it waits, polling
        // every 20 ms with no first delay. The extras!! calls throw if the intent has no extras.
        binding.titleText.setDebouncedClickListener(800L) {
            val requireActivity1 = requireActivity()
            requireActivity1.let {
                if (it is LearningActivity) {
                    listener.prepareWordData()
                    it.anwser = false
                    if ((it.intent.extras!!["launchType"] == LearningActivityLaunchType.REVIEW && it.reviewNum == 0)
                        ||
                        (it.intent.extras!!["launchType"] == LearningActivityLaunchType.LEARNING && it.currentWord == null)
                    )
                        it.finish()
                    else if (it.is_NextWord == true && it.is_getData == true && it.is_VarHandle == true) {
                        navigateNext()
                    } else {
                        binding.titleText.text = ""
                        // While the title is not clickable, further taps cannot schedule another
                        // timer task; the handler makes it clickable again.
                        binding.titleText.isClickable = false
                        binding.progressBar.visibility = View.VISIBLE
                        timer.scheduleAtFixedRate(NextWordTimerTask(it, this), 0, 20)
                    }
                }
            }
        }

        binding.shareButton.setDebouncedClickListener(800L) {
            val requireActivity1 = requireActivity()
            requireActivity1.let {
                if (it is LearningActivity) {
                    // When the answer was right, this submits false with no dialog. Otherwise it
                    // submits true, after a confirmation only if that setting is on.
                    if (it.anwser == true) {
                        it.onAnswerSubmitted(false)
                    } else {
                        if (isSimpleWordDialogEnabled()) {
                            ConfirmDialog(it, "是否列为简单词?", "列为简单词后，学习、复习等阶段不再出现", it.getString(R.string.cancel), it.getString(R.string.confirm))
                                .apply {
                                    confirmClick = ExitConfirmListener(0, it)
                                }.show()
                        } else {
                            it.onAnswerSubmitted(true)
                        }
                    }
                }
            }
        }

        // Only speaks the word.
        binding.favoriteButton.setDebouncedClickListener(800L) {
            listener.speakWord(itemData.word)
        }

        binding.backButton.setDebouncedClickListener(800L) {
            // The flag flips first so the IO branch and the toast both use the new value. The
            // entry is added or removed by word text on the IO dispatcher, then the icon and toast
            // update on Main.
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
        // Inside DetailsActivity the content frame is hidden.
        if (requireActivity1 is DetailsActivity) {
            binding.contentFrame.visibility = View.GONE
        }

        // Both sentence streams go through updateSentences and differ only in the payload action
        // name.
        viewModel.exampleSentenceLiveData.observe(viewLifecycleOwner, Observer {
            updateSentences(it, "set_example_list_data")
        })

        viewModel.exampleTabBarLiveData.observe(viewLifecycleOwner, Observer {
            // The sentence item was added in initData; the holder keeps the tabs or rows a state leaves out.
            updateSentences(it, "set_tab_bar")
        })

        viewModel.summaryMinoMexLiveData.observe(viewLifecycleOwner, Observer {
            // The summary item is added in initData, so it is expected to be found here.
            val index = items.indexOfFirst { it.type == NewDetailsRecyclerAdapter.TYPE_EXAM_FOCUS_AND_SUMMARY }
            // If the summary row were absent, indexOfFirst gives -1 and this assignment throws
            // IndexOutOfBoundsException.
            items[index] = items[index].copy(data = it)
            adapter.notifyItemChanged(index, NewDetailsRecyclerAdapter.PayLoad("set_data", it))
        })

        viewModel.etymologyLiveData.observe(viewLifecycleOwner, Observer {
            //词根
            adapter.updateEtymologicalAnalysis(it)
            //添加列表: the PIE tree of the word's roots
            val pies = (it as? EtymologicalAnalysisViewHolder.State2.Data)?.data?.list.orEmpty().map { it.pieEtymology }
            // Old tree rows are removed first, so repeated emissions leave at most one. A state
            // that is not Data yields no pies, and the tree is then dropped.
            items.removeAll { it.type == NewDetailsRecyclerAdapter.TYPE_PIE_TREE }
            if (pies.isNotEmpty()) items.add(
                items.lastIndex + 1, NewDetailsRecyclerAdapter.Data(
                    NewDetailsRecyclerAdapter.TYPE_PIE_TREE, Pair(itemData.word, pies)
                )
            )
            // A full refresh is used because the row count may have changed.
            adapter.notifyDataSetChanged()
        })
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = FragmentNewDetailsBinding.inflate(inflater, parent, false)

    /**
     * Stores the filter, reloads the roots, then reloads the sentence list from its first page
     * with true.
     */
    fun applyFilter(
        filter: String
    ) {
        this@FragmentNewDetails.filter = filter
        viewModel.loadWordRoots(itemData.word)
        viewModel.loadWordExampleList("", itemData.word, filter, true)
    }

    /** The sentence item takes a state of the tabs or of the rows; both parts are kept when each has one. */
    private fun updateSentences(state: WordExampleSentenceViewHolder.State2, action: String) {
        val index = items.indexOfFirst { it.type == NewDetailsRecyclerAdapter.TYPE_EXAMPLE_SENTENCES }
        val old = items[index].data
        // Example: the old row is Data(tabs A, rows R) and the new state is Data(null, R2), so the
        // row becomes Data(A, R2). Any state that is not Data, such as Empty, replaces the row
        // outright.
        items[index] = items[index].copy(
            data = if (old is WordExampleSentenceViewHolder.State2.Data && state is WordExampleSentenceViewHolder.State2.Data)
                WordExampleSentenceViewHolder.State2.Data(state.tabBars ?: old.tabBars, state.listData ?: old.listData)
            else state
        )
        // The payload carries the incoming state, not the merged one kept in items.
        adapter.notifyItemChanged(index, NewDetailsRecyclerAdapter.PayLoad(action, state))
    }


    fun navigateNext() {
        // Does nothing unless the host is a LearningActivity, and clears is_NextWord before any
        // branch runs.
        val activity = requireActivity() as? LearningActivity ?: return

        activity.is_NextWord = false
        val extras = activity.intent.extras!!
        if (extras.get("launchType") == LearningActivityLaunchType.REVIEW) {
            // A review takes the first entry of activity.list. fragmentType comes from the intent
            // extras and must be present, or fragmentType!! throws. Here the stage is shown before
            // the fragment.
            val currentWord = activity.list[0]
            fragmentType =
                activity.intent.extras!!.get("fragmentType") as LearningActivityFragmentType?
            listener.showStageAfterDelay(
                fragmentType!!,
                DEFAULT_INDEX.toLong(),
                WordRepository.toSentenceQuery(currentWord)
            )
            //创造并装载fragment
            if (fragmentType == LearningActivityFragmentType.RECOLLECT) {
                // RECOLLECT and SPELL fragments get the word under "item" through
                // helper.bindDataToFragment. The select types below are built by
                // helper.bindDataToSelectFragment with the activity's distractors.
                val fragmentRecollector = FragmentRecollector()
                helper.bindDataToFragment(fragmentRecollector, currentWord, "item")
                listener.showFragmentWithDelay(
                    fragmentRecollector,
                    DEFAULT_INDEX.toLong()
                )
            }
            if (fragmentType == LearningActivityFragmentType.SPELL) {
                val fragmentSpeller = FragmentSpeller()
                helper.bindDataToFragment(fragmentSpeller, currentWord, "item")
                listener.showFragmentWithDelay(
                    fragmentSpeller,
                    DEFAULT_INDEX.toLong()
                )
            }
            when (fragmentType) {
                LearningActivityFragmentType.SELECT_CHINESE, LearningActivityFragmentType.VOICE -> {
                    listener.showFragmentWithDelay(
                        helper.bindDataToSelectFragment(
                            currentWord,
                            activity.distractorsList,
                            fragmentType
                        ),
                        DEFAULT_INDEX.toLong()
                    )
                }
                else -> {}
            }
            when (fragmentType) {
                LearningActivityFragmentType.SELECT_WORD -> {
                    listener.showFragmentWithDelay(
                        helper.bindDataToSelectFragment(
                            currentWord,
                            activity.distractorsList,
                            fragmentType
                        ),
                        DEFAULT_INDEX.toLong()
                    )
                }
                else -> {}
            }

        }

        if (activity.intent.extras!!.get("launchType") == LearningActivityLaunchType.LEARNING) {
            // A learning session with no current stage finishes the activity instead of showing a
            // fragment.
            if (SessionHelper.getStage() == null) {
                activity.finish()
            } else {
                val currentWord = activity.currentWord
                // Learning uses the activity's own currentWord and fragmentType. Here the fragment
                // is shown first and the stage after it.
                fragmentType = activity.fragmentType
                if (fragmentType == LearningActivityFragmentType.RECOLLECT) {
                    val fragmentRecollector = FragmentRecollector()
                    helper.bindDataToFragment(fragmentRecollector, currentWord, "item")
                    listener.showFragmentWithDelay(fragmentRecollector, DEFAULT_INDEX.toLong())
                }
                if (fragmentType == LearningActivityFragmentType.SPELL) {
                    val fragmentSpeller = FragmentSpeller()
                    helper.bindDataToFragment(fragmentSpeller, currentWord, "item")
                    listener.showFragmentWithDelay(fragmentSpeller, DEFAULT_INDEX.toLong())
                }
                when (fragmentType) {
                    LearningActivityFragmentType.SELECT_CHINESE, LearningActivityFragmentType.VOICE -> {
                        // currentWord and distractorsList must be non-null, and the list needs at
                        // least three entries for createSelectorFragment.
                        listener.showFragmentWithDelay(
                            createSelectorFragment(
                                currentWord!!,
                                activity.distractorsList!!,
                                fragmentType
                            ),
                            DEFAULT_INDEX.toLong()
                        )
                    }
                    else -> {}
                }
                when (fragmentType) {
                    LearningActivityFragmentType.SELECT_WORD -> {
                        listener.showFragmentWithDelay(
                            createSelectorFragment(
                                currentWord!!,
                                activity.distractorsList!!,
                                fragmentType
                            ),
                            DEFAULT_INDEX.toLong()
                        )
                    }
                    else -> {}
                }
                listener.showStageAfterDelay(
                    fragmentType!!,
                    DEFAULT_INDEX.toLong(),
                    WordRepository.toSentenceQuery(currentWord)
                )
            }
        }
    }

    /**
     * Sets the backButton image from collected; called after initData reads the flag and after
     * each toggle.
     */
    fun updateCollectIcon() {
        if (collected) {
            binding.backButton.setImageResource(R.drawable.icon_collection_have_bg)
        } else {
            binding.backButton.setImageResource(R.drawable.icon_collection_not_bg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any polling task still scheduled.
        timer.cancel()
    }
}
