/*
 * Shows a forgetting-curve view for one book, with a bottom sheet holding a per-list line/bar
 * chart and word list. onInitData loads the book record, sets the sheet title, fetches curve data
 * and word counts, then fills the chart for list 1; onListChosen repeats the chart load for the
 * chosen list and rebuilds the word-list adapter. The fields listNum, bookTable, wordList and
 * maxCount are shared across these coroutines, and bookTable must be assigned before setData or
 * loadRvDataByListNum reads it. The back callback collapses an expanded sheet, otherwise hides it.
 */
package com.lorvato.renviro.module.main.data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope

import com.quasalor.common.base.VBBaseFragment
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.app.tables.BookTable
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorvato.renviro.databinding.FragmentBotomDataBinding
import com.lorvato.renviro.database.helpers.new_.NewDataVisualizationHelper
import com.lorvato.renviro.module.book.dialog.SwitchingClickListener
import com.lorvato.renviro.module.data.ViewClickListener
import com.lorvato.renviro.module.learningnew.activity.ContextValueProvider
import com.lorvato.renviro.view.EbbinghausView2

import com.quasalor.db.cmmon.entity.BookAlgorithm

import kotlinx.coroutines.launch

class NewDataFragment : VBBaseFragment<FragmentBotomDataBinding>(), EbbinghausView2.OnListChosenListener {

    /**
     * Computed once on first access and cached; the cast throws if the provided value is not a
     * String.
     */
    val bookId: String by lazy { ContextValueProvider(this, 1).invoke() as String }

    /**
     * 当前选择的listNum
     */
    var listNum = 1

    /**
     * 当前词书信息
     */
    private lateinit var bookTable: BookTable

    /**
     * listDialog列表的数据
     */
    @JvmField
    var wordList: List<WordItem> = listOf()

    /**
     * 此变量用于记录是否正在加载
     */
    @JvmField
    var isLoading = false

    /**
     * 最大复习量
     */
    private var maxCount = 6

    /**
     * 返回键回调
     */
    var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Shorthand for the chart sub-binding that every bottom-sheet widget is reached through.
     */
    val binding2
        get() = binding.chartBinding

    override fun onInitData() {
        // While data loads the curve view is hidden and the content container shown; the coroutine
        // swaps them back once the counts are read.
        binding.ebbinghausView.visibility = View.GONE
        binding.contentContainer.visibility = View.VISIBLE
        lifecycleScope.launch {
            // Assigned first because setData reads bookTable.dailyNum; the !! throws if no book
            // row matches bookId.
            bookTable = AppDataBase.getInstance(requireContext()).bookDao().selectById(bookId)!!
            // 初始化底部弹窗
            setData()
            // 加载艾宾浩斯
            val ebbinghausData = NewDataVisualizationHelper.getEbbinghausViewData(bookId)
            // The total and learned word counts are passed with the curve data to setDate below.
            val allum = NewDataVisualizationHelper.getBookDatabase(bookId).wordDao.countWords()
            val learningNum = NewDataVisualizationHelper.getBookDatabase(bookId).wordDao.countLearnedWords()
            binding.ebbinghausView.visibility = View.VISIBLE
            binding.contentContainer.visibility = View.GONE

            // When the book's algorithm table has no row, a BookAlgorithm built from fixed
            // defaults is used instead.
            val algorithm = BookDataBase.getInstance(BookDBManager.application, bookId).bookAlgorithmDao.findFirst()
                ?: BookAlgorithm(
                    0L, 4, 1, 2, 3, 4, 5, false, true, true, false, false, true, false, false,
                    false, false
                )

            // This local shadows the field and is a second query; the field keeps the value read
            // at the start.
            val bookTable = AppDataBase.getInstance(requireContext()).bookDao().selectById(bookId)!!
            binding.ebbinghausView.setDate(bookTable, algorithm, allum, learningNum, ebbinghausData)
            loadRvDataByListNum(1)
        }
    }

    override fun initView(view: View) {
        // Constructed disabled, so it only handles back presses while isEnabled is true.
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                    // 如果展开状态，则折叠窗口
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    // 否则关闭窗口
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }

        // Tied to the view lifecycle, so the dispatcher drops it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback!!)
        bottomSheetBehavior?.let {
            // 初始化折叠窗口
            it.addBottomSheetCallback(SheetStateCallback(this))
            it.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // 使rootview可点击，拦截下层的点击事件
        binding2.root.isClickable = true
        // 按钮初始化
        binding2.actionButton.setOnClickListener(ViewClickListener(this, 2))
        // 初始化艾宾浩斯view
        binding.ebbinghausView.setListener(this)
        binding2.dateText.setOnClickListener(SwitchingClickListener(this, 1))
        binding2.countText.setOnClickListener(DataClickListener(this, 0))
    }

    /**
     * 初始化底部图表的标题并隐藏底部弹窗
     */
    private suspend fun setData() {
        this.listNum = 1
        // 获取List-1的单词数
        val count =
            BookDataBase.getInstance(BookDBManager.application, bookId).learningDataDao.countByList(1)
        // A list with no learning rows yet shows the book's daily number as its size, e.g. count 0
        // with dailyNum 20 gives a title of 20 words.
        if (count == 0) {
            binding2.titleText.text = "List-1学习复习数据图（共${bookTable.dailyNum}个单词）"
        } else {
            binding2.titleText.text = "List-1学习复习数据图（共${count}个单词）"
        }
        binding2.actionButton.text = "查看 List - 1 单词列表"
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * ebbinghausView点击事件
     */
    override fun onListChosen(listNum: Int) {
        this.listNum = listNum
        lifecycleScope.launch {
            bottomSheetBehavior?.let {
                // Posted to the chart container's message queue rather than run inline, so it runs
                // after the current UI work completes.
                binding2.chartContainer.post(DelayedAction(0, it, this@NewDataFragment))
            }
            // 加载中
            isLoading = false
            binding2.progressBar.visibility = View.VISIBLE
            binding2.actionButton.text = "加载中"
            binding2.actionButton.isClickable = false
            binding.ebbinghausView.isClickable = false

            // 加载图表数据
            loadRvDataByListNum(listNum)

            // 图表和按钮的重新展示
            binding2.progressBar.visibility = View.INVISIBLE
            binding.ebbinghausView.isClickable = true

            // 初始展示锁定
            binding2.dateText.isClickable = false
            binding2.countText.isClickable = false

            // Each list change resets the selection to the date text rather than the count text.
            binding2.dateText.isSelected = true
            binding2.countText.isSelected = false
            binding2.dateText.isClickable = true
            binding2.countText.isClickable = true

            // 加载dialog数据
            wordList =
                NewDataVisualizationHelper.getDialogRecyclerViewItems(listNum, bookId)
            // A new adapter is built for every list change from the freshly loaded word items.
            val adapter = DataDialogRecyclerViewAdapter(wordList, context, bookId)
            binding2.recyclerView.adapter = adapter
        }
    }

    /**
     * 获取相应List的数据并填充底部的图表
     */
    private suspend fun loadRvDataByListNum(listNum: Int) {
        val counts =
            NewDataVisualizationHelper.getLineBarChartViewData(listNum, bookId)
        val dates =
            NewDataVisualizationHelper.getLineBarChartViewDate(listNum, bookId)
        // 寻找最大数量
        maxCount = 6
        // maxCount keeps a floor of 6, e.g. rows [3,5] and [9,2] give 9, while all values below 6
        // leave 6; every row must be at least as long as counts[0].
        for (i in counts.indices) {
            for (j in counts[0].indices) {
                if (maxCount < counts[i][j]) {
                    maxCount = counts[i][j]
                }
            }
        }
        binding2.lineBarChart.values = counts
        binding2.lineBarChart.labels = dates
        // The chart scale uses the largest value found, so the tallest bar reaches the top.
        binding2.lineBarChart.scaleMax = maxCount
        binding2.lineBarChart.invalidate()

        // counts must be non-empty; its first cell is the list's word total, with zero falling
        // back to dailyNum as in setData.
        if (counts[0][0] != 0) {
            binding2.titleText.text = "List-${listNum}学习复习数据图（共${counts[0][0]}个单词）"
        } else {
            binding2.titleText.text = "List-${listNum}学习复习数据图（共${bookTable.dailyNum}个单词）"
        }
        binding2.actionButton.text = "查看 List - $listNum 单词列表"
        binding2.actionButton.isClickable = true
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentBotomDataBinding {
        return FragmentBotomDataBinding.inflate(inflater, group, false)
    }

    /**
     * 获取底部弹出窗口
     */
    val bottomSheetBehavior: BottomSheetBehavior<View>?
        get() {
            // Re-read on every access; the cast throws if footerContainer is not in a
            // CoordinatorLayout, and a non-bottom-sheet behavior yields null, so callers skip
            // their sheet steps.
            val params = binding2.footerContainer.layoutParams as CoordinatorLayout.LayoutParams
            return params.behavior as? BottomSheetBehavior<View>
        }
}
