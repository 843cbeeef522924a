/*
 * Shows a book's practice word groups, lets the user filter them by tab, pick words in each group
 * and choose a practice mode, then opens the review screen. onInitData loads the base rows into
 * allItems, and every tab change re-filters them through filterData into visibleItems, the list
 * the adapter shows. Row actions arrive in onActionClick, which stores picked word IDs in
 * chosenWords keyed by row position and refreshes the start button count. startClick turns the
 * union of those IDs into word rows, puts them in ReviewStore.entries and starts
 * ReviewLearnActivity. A tabFirst height of zero marks the mode panel as collapsed;
 * animateContainer, the back handler and selectActivityType all read or change that height.
 */
package com.lorvato.renviro.module.main.review

import android.animation.ValueAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.quasalor.common.base.VBBaseFragment
import com.quasalor.db.cmmon.table.RoomWordTable
import com.quasalor.listening.activity.SelectionClickListener
import com.quasalor.listening.activity.SettingsClickListener
import com.google.android.material.tabs.TabLayout
import com.lorvato.renviro.R
import com.lorvato.renviro.database.helpers.new_.NewDataVisualizationHelper
import com.lorvato.renviro.database.helpers.new_.NewInternalDBHelper
import com.lorvato.renviro.databinding.FragmentBottomReviewNewBinding
import com.lorvato.renviro.module.book.fragment.LongClickConsumer
import com.lorvato.renviro.module.learningnew.activity.ReviewActivityType
import com.lorvato.renviro.module.learningnew.activity.ReviewLearnActivity
import com.lorvato.renviro.utils.LoadingDialog
import kotlinx.coroutines.launch
import app.log2.Logger
import app.tabs.createTab
import display.DensityUtils

/**
 * 练习模式
 */
class NewReviewFragment : VBBaseFragment<FragmentBottomReviewNewBinding>(), NewReviewAdapter.ItemActionListener {
    /**
     * Read on first use; requireArguments throws if the fragment has no arguments, and a missing
     * key gives an empty string.
     */
    val bookId: String by lazy {  // id
        requireArguments().getString("bookId") ?: ""
    }
    /**
     * Set only by onInitData or filterData, so a row action reaching it before either has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: NewReviewAdapter  // 适配器
    /**
     * Read by updateTitle for the title text and by startClick as the "type" extra for the review
     * screen.
     */
    var reviewType = ReviewActivityType.RECOLLECT  // 练习模式
    /**
     * Unfiltered rows from NewDataVisualizationHelper, passed as the base list to every
     * getCustomizedPracticeWordInfo call.
     */
    var allItems: List<CustomizedPracticeItem> = mutableListOf()  // 全部单词列表
    /**
     * The same instance is handed to each new adapter and is refilled in place, so adapter
     * positions and chosenWords keys both index into it.
     */
    val visibleItems = ArrayList<CustomizedPracticeItem>()  // 单词列表

    /**
     * Holds the selected tab's text, which filterData matches and passes to the helpers; the start
     * value equals the first tab name.
     */
    var selectedTab = "所有词"  // 筛选类型
    /**
     * Keyed by row position in visibleItems, with word ID strings as values (startClick looks them
     * up with findWordByWordId).
     */
    val chosenWords = HashMap<Int, ArrayList<String>>()  // 选中的单词

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBottomReviewNewBinding {
        return FragmentBottomReviewNewBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) {
        // A single listener instance serves all six mode views.
        val selectionClickListener = SelectionClickListener(this, 1)
        binding.customizedPracticeWordRecall.setOnClickListener(selectionClickListener)
        binding.tabThird.setOnClickListener(selectionClickListener)
        binding.tabFourth.setOnClickListener(selectionClickListener)
        binding.tabFifth.setOnClickListener(selectionClickListener)
        binding.tabSecond.setOnClickListener(selectionClickListener)
        binding.tabFirstContainer.setOnClickListener(selectionClickListener)
        // 开始练习按钮点击事件
        binding.countText.setOnClickListener(StartReviewClickListener(this))
        binding.titleText.setOnClickListener(SettingsClickListener(this, 1))  // 设置按钮
        // Each name becomes the tab text and later the value of selectedTab, so renaming one
        // changes which branch filterData takes.
        val tabNames = arrayOf(
            "所有词",  // 第1项
            "未学词",  // 第2项
            "危险词",  // 第3项
            "高危词",  // 第4项
            "收藏词",  // 第5项
            "零错词"   // 第6项
        )
        binding.tabLayout.apply {
            tabNames.forEach { name ->
                val tab = createTab().apply {
                    // 设置文本
                    text = name
                }
                tab.view.setOnLongClickListener(LongClickConsumer())
                tab.view.isLongClickable = false
                tab.view.setOnHoverListener(null)
                addTab(tab)
            }
        }
        // 设置监听器
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // 当一个tab被选择
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // With a null tab the result is the string "null", which matches no named case and
                // falls to the else branch of filterData.
                val text = tab?.text.toString()
                selectedTab = text
                // filterData suspends, so each selection starts its own coroutine; an earlier
                // filter still running is not cancelled.
                lifecycleScope.launch {
                    filterData(selectedTab)
                }
            }
            // 当一个tab被重新选择
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 可忽略或用于触发特殊操作
            }
            // 当一个tab被取消选择
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 可忽略或用于保存状态
            }
        })
        // 拦截返回键，展开时先收起
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Height 0 is the collapsed state that animateContainer(false) ends in.
                val params = binding.tabFirst.layoutParams
                if (params.height == 0) {  // 已收起则直接退出
                    requireActivity().finish()
                }else{  // 显示的话优先收起弹窗
                    // Collapse first and show the title, so only a second back press finishes the
                    // activity.
                    animateContainer(false)
                    updateTitle(true)
                }
            }
        }
        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }
    // 筛选单词列表
    suspend fun filterData(type: String) {
        // Positions will point at a different list after filtering, so old selections are dropped
        // and the button text is reset before loading.
        chosenWords.clear()
        updateStartButton()
        val loadingDialog = LoadingDialog(requireContext(), "正在筛选单词...")
        loadingDialog.show()
        // The helper narrows allItems by tab type; the when below narrows the result further.
        var filteredItems: List<CustomizedPracticeItem> = NewInternalDBHelper.getCustomizedPracticeWordInfo(bookId,allItems,type)
        when (type) {
            "所有词" -> {
            }
            "收藏词" -> {
                // Keeps only groups with at least one word (total_num > 0).
                filteredItems = filteredItems.filter { it ->
                    it.total_num > 0
                }
            }
            "未学词" -> {
                val newList = mutableListOf<CustomizedPracticeItem>()
                for(item in filteredItems){
                    // A group counts as unlearned only when learn_date is null and it has words.
                    if(item.learn_date == null && item.total_num > 0){
                        newList.add(item)
                    }
                }
                filteredItems = newList
            }
            else -> {  // 其余类型：已学且有数据的单词
                // Covers the remaining three tab names and any other text: learned groups with
                // words. Example: a group with learn_date null and total_num 5 shows under 未学词 but
                // not here.
                val newList = mutableListOf<CustomizedPracticeItem>()
                for(item in filteredItems){
                    if(item.learn_date != null && item.total_num > 0){
                        newList.add(item)
                    }
                }
                filteredItems = newList
            }
        }
        visibleItems.clear()
        visibleItems.addAll(filteredItems)
        // A new layout manager and adapter are built each time, and the listener must be rebound
        // to the new adapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = NewReviewAdapter(requireContext(), visibleItems)
        adapter.listener = this
        binding.recyclerView.adapter = adapter
        loadingDialog.dismiss()
    }
    // 更新已选单词数量
    fun updateChosenNum(position: Int, items: ArrayList<CustomizedPracticeItem>, chosenWords: HashMap<Int, ArrayList<String>>) {
        // Throws if position is outside items; a row with no entry in chosenWords gets chosen_num
        // 0, one with 3 IDs gets 3.
        items[position].let {
            val chosenWordsList = chosenWords.getOrDefault(position, ArrayList())
            it.chosen_num = chosenWordsList.size  // 计算选中的单词数量
        }
    }
    /**
     * position is the key into visibleItems and chosenWords; listNumber is used only to filter
     * words in full select.
     */
    override fun onActionClick(listNumber: Int,
        position: Int,
        action: String
    ) {
        when (action) {
            "全部选择" -> {
                // Read before the coroutine starts, so the row that was tapped is the one used
                // even if the list changes meanwhile.
                val item = visibleItems[position]
                // 开启全部选择加载动画
                val loadingDialog = LoadingDialog(requireContext(), "正在选择...")
                loadingDialog.show()
                lifecycleScope.launch {
                    val words = ArrayList<String>()
                    val practiceWords = NewInternalDBHelper.getPracticeWords(bookId, position, item, selectedTab)
                    Logger.logDebug("content: ${practiceWords.size}")
                    // 只保留属于当前列表的单词
                    for (practiceWord in practiceWords) {
                        // Words from other lists are left out; with listNumber 2, only words whose
                        // listNum is 2 are kept.
                        if (practiceWord.listNum == listNumber) {
                            words.add(practiceWord.word)
                        }
                    }
                    // 关闭进度对话框
                    loadingDialog.dismiss()
                    // 主线程刷新UI
                    chosenWords[position] = words
                    updateChosenNum(position, visibleItems, chosenWords)
                    // The payload string lets the adapter update only the count part of the row.
                    adapter.notifyItemChanged(position, "show_chosen_num")
                    updateStartButton()
                }
            }
            "取消全选" -> {  // 隐藏
                Logger.logDebug("content: $action ${chosenWords[position]?.size ?: 0}")
                // After removal updateChosenNum finds no entry and sets the row's count to 0.
                chosenWords.remove(position)  // 移除数据
                updateChosenNum(position, visibleItems, chosenWords)
                adapter.notifyItemChanged(position, "hide_chosen_num")
                updateStartButton()
            }
            "浏览列表" -> {  // 弹窗显示
                // The dialog gets the current picks for this row, or an empty list when none
                // exist.
                val chosen = chosenWords[position] ?: emptyList()  // 无选择则空列表
                val item = visibleItems[position]
                // A group is treated as mastered whenever it has a learn date.
                val isMastered = item.learn_date != null
                PracticeDialog(
                    requireContext(),
                    bookId,
                    chosen,
                    position,
                    listNumber,
                    selectedTab,
                    isMastered,
                    item,
                ).apply {
                    // Binds the dialog's callbacks to this fragment and this row position.
                    listener = FragmentPosition(this@NewReviewFragment, position)
                    show()
                }
            }
        }
    }
    /**
     * Only the helper filter runs here, without the total_num and learn_date checks of filterData,
     * and chosenWords is not cleared.
     */
    override fun onInitData() {
        lifecycleScope.launch {
            allItems = NewDataVisualizationHelper.getPracticeRecyclerViewProtoData(bookId)
            val filteredItems = NewInternalDBHelper.getCustomizedPracticeWordInfo(bookId,allItems,selectedTab)
            visibleItems.clear()
            visibleItems.addAll(filteredItems)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            adapter = NewReviewAdapter(requireContext(), visibleItems)
            adapter.listener = this@NewReviewFragment
            binding.recyclerView.adapter = adapter
        }

    }
    // 动画处理
    fun animateContainer(expand: Boolean) {
        // The same params object is changed and reassigned on each frame so the view lays itself
        // out again.
        val params = binding.tabFirst.layoutParams
        // Expand always animates from 0 and collapse from 350dp, whatever the current height is.
        val targetHeight = DensityUtils.dpToPx(350)
        val animator = if (expand) {
            ValueAnimator.ofInt(0, targetHeight)
        } else {
            ValueAnimator.ofInt(targetHeight, 0)
        }
        animator.duration = 300  // 动画时间300ms
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation ->
            params.height = animation.animatedValue as Int
            binding.tabFirst.layoutParams = params
        }
        animator.start()
    }
    // 处理选择逻辑
    fun selectActivityType(type: ReviewActivityType) {
        // Highlights the view for the given mode and resets the other five; for DETAIL all six are
        // reset. reviewType itself is not changed here.
        val context = requireContext()
        val selectedBg = R.drawable.gradient_selected
        val normalBg = context.getColor(R.color.window_background)
        // 单词回忆
        if (type == ReviewActivityType.RECOLLECT) {
            binding.customizedPracticeWordRecall.setBackgroundResource(selectedBg)
            binding.customizedPracticeWordRecallChosen.visibility = View.VISIBLE
        } else {
            binding.customizedPracticeWordRecall.setBackgroundColor(normalBg)
            binding.customizedPracticeWordRecallChosen.visibility = View.GONE
        }
        // 英文选意
        if (type == ReviewActivityType.SELECT_CHINESE) {
            binding.tabThird.setBackgroundResource(selectedBg)
            binding.tabThirdIcon.visibility = View.VISIBLE
        } else {
            binding.tabThird.setBackgroundColor(normalBg)
            binding.tabThirdIcon.visibility = View.GONE
        }
        // 中文选词
        if (type == ReviewActivityType.SELECT_WORD) {
            binding.tabFourth.setBackgroundResource(selectedBg)
            binding.tabFourthIcon.visibility = View.VISIBLE
        } else {
            binding.tabFourth.setBackgroundColor(normalBg)
            binding.tabFourthIcon.visibility = View.GONE
        }
        // 单词拼写
        if (type == ReviewActivityType.SPELL) {
            binding.tabFifth.setBackgroundResource(selectedBg)
            binding.tabFifthIcon.visibility = View.VISIBLE
        } else {
            binding.tabFifth.setBackgroundColor(normalBg)
            binding.tabFifthIcon.visibility = View.GONE
        }
        // 听音辨义
        if (type == ReviewActivityType.VOICE) {
            binding.tabSecond.setBackgroundResource(selectedBg)
            binding.tabSecondIcon.visibility = View.VISIBLE
        } else {
            binding.tabSecond.setBackgroundColor(normalBg)
            binding.tabSecondIcon.visibility = View.GONE
        }
        // 单词速听
        if (type == ReviewActivityType.MP3) {
            binding.tabFirstContainer.setBackgroundResource(selectedBg)
            binding.tabFirstIcon.visibility = View.VISIBLE
        } else {
            binding.tabFirstContainer.setBackgroundColor(normalBg)
            binding.tabFirstIcon.visibility = View.GONE
        }
        // 展开状态则更新标题
        if (binding.tabFirst.layoutParams.height != 0) {
            updateTitle(false)
        }
    }
    /**
     * The title text is chosen from reviewType for each of its seven values.
     */
    fun updateTitle(isCollapsed: Boolean) {
        with(binding.titleText) {
            if (isCollapsed) {
                when (reviewType) {
                    ReviewActivityType.RECOLLECT -> text = "练习模式：单词回忆"
                    ReviewActivityType.SELECT_CHINESE -> text = "练习模式：英文选意"
                    ReviewActivityType.SELECT_WORD -> text = "练习模式：中文选词"
                    ReviewActivityType.SPELL -> text = "练习模式：单词拼写"
                    ReviewActivityType.VOICE -> text = "练习模式：听音辨义"
                    ReviewActivityType.MP3 -> text = "练习模式：单词速听"
                    ReviewActivityType.DETAIL -> text = "练习模式：单词详情"
                }
            } else {
                when (reviewType) {
                    ReviewActivityType.RECOLLECT -> text = "练习模式：单词回忆"
                    ReviewActivityType.SELECT_CHINESE -> text = "练习模式：英文选意"
                    ReviewActivityType.SELECT_WORD -> text = "练习模式：中文选词"
                    ReviewActivityType.SPELL -> text = "练习模式：单词拼写"
                    ReviewActivityType.VOICE -> text = "练习模式：听音辨义"
                    ReviewActivityType.MP3 -> text = "练习模式：单词速听"
                    ReviewActivityType.DETAIL -> text = "练习模式：单词详情"
                }
            }
        }
    }
    fun updateStartButton() {
        // Counts distinct IDs across all rows: row 0 {a, b} and row 1 {b, c} give 3, not 4.
        val totalSelected = chosenWords.entries.flatMap { it.value }.toSet().size
        binding.countText.text = if (totalSelected == 0) {
            "开始练习"  // 默认状态
        } else {
            "开始练习（共%d个）".format(totalSelected)  // 更新数量
        }
    }
    /**
     * The caller passes a dialog that is already showing; it is dismissed once the lookup ends.
     */
    fun startClick(loadingDialog: LoadingDialog) {
        lifecycleScope.launch {
            val unionSet = chosenWords.values
                .flatMap { it }
                .toSet()
            val result = mutableListOf<RoomWordTable>()
            // IDs with no matching word row are skipped, so the list can be shorter than the count
            // on the button.
            for (wordId in unionSet.toList()){
                NewInternalDBHelper.getBookDataBase(bookId).wordDao.findWordByWordId(wordId)?.let{
                    result.add(it)
                }
            }
            // 获取要学习的单词数据
            ReviewStore.entries.clear()
            ReviewStore.entries.addAll(result)
            loadingDialog.dismiss()
            val context = requireContext()
            val intent = Intent(context, ReviewLearnActivity::class.java)
            intent.putExtra("bookId", bookId)
            // The enum is passed as a Serializable extra under the key "type".
            intent.putExtra("type", reviewType)
            context.startActivity(intent)
        }
    }
}
