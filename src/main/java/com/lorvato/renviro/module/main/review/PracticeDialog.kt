/*
 * Shows one practice list's words in a dialog, each with a status, collected and simple marks and
 * a check mark. The user can check all or none, and on confirm the checked word ids are written
 * back into the opening page's selection. Loading starts in onCreate as a main-thread coroutine
 * kept in loadJob; onStop cancels it and onStart reruns it from an empty list. initRecyclerView
 * reads the older install's records when callback is a ReviewFragmentNew, and otherwise reads the
 * book's list through NewInternalDBHelper and the book's word table. wordInfoList is shared by the
 * loader, the click handler and the adapter, which takes its row count from it.
 */
package com.lorvato.renviro.module.main.review

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.lorvato.renviro.R
import com.lorvato.renviro.database.helpers.InternalDBHelper
import com.lorvato.renviro.database.helpers.new_.NewInternalDBHelper
import com.lorvato.renviro.databinding.DialogPracticeWordListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import display.ScreenUtil
import app.view.layoutInflater

/**
 * In the book form, bookId, unitIndex, customizedItem and type pick the list's words, listNumber
 * picks the wrong-count id lists, and chosenWordIds sets which words start checked.
 */
@SuppressLint("NotifyDataSetChanged")
class PracticeDialog(
    context: Context,
    val bookId: String,
    val chosenWordIds: List<String>,
    val unitIndex: Int,
    val listNumber: Int,
    val type: String,
    val includeStatus: Boolean,
    val customizedItem: CustomizedPracticeItem
) : Dialog(context, R.style.MyDialog), View.OnClickListener {
    lateinit var binding: DialogPracticeWordListBinding
    /**
     * When set, confirming merges the checked ids into its fragment's chosenWords under its
     * position.
     */
    var listener: FragmentPosition? = null
    /**
     * Filled by initRecyclerView by appending only, and changed in place by the select-all button.
     */
    val wordInfoList = ArrayList<PracticeDialogItem>()
    /**
     * The current load; onStart reloads only if this job was cancelled.
     */
    private var loadJob: Job? = null

    /**
     * The older review page's form (ReviewFragmentNew): the list at [position] of its rows, by list
     * number and filter, read from the older install's learning records; no book.
     */
    constructor(
        context: Context,
        position: Int,
        listNumber: Int,
        filter: String,
        includeStatus: Boolean,
        item: NewAdapter.CustomizedPracticeItem
    ) : this(context, "", emptyList(), position, listNumber, filter, includeStatus, CustomizedPracticeItem().apply {
        // Only these three fields are copied into a fresh CustomizedPracticeItem; the rest keep
        // their defaults.
        list_num = item.list_num
        total_num = item.total_num
        learn_date = item.learn_date
    })

    /** The page that opened the older form; the confirmed words go into its selection. */
    interface Callback {
        fun updateSelectedCount()
    }

    /**
     * initRecyclerView and onClick take the older-page path only when this is a ReviewFragmentNew;
     * any other Callback leaves the book path in use.
     */
    @JvmField
    var callback: Callback? = null

    /**
     * 页面控件点击逻辑
     * @param v 回调的View
     * */
    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        // The title closes the dialog without writing any selection; the when below has no branch
        // for it.
        if (v.id == R.id.titleText) {
            cancel()
        }
        when (v.id) {
            R.id.hintText -> {
                // One unchecked row makes the button check every row; only when all are checked
                // does it uncheck them. An empty list has no unchecked row, so it takes the else
                // branch and the label becomes 全选.
                if (wordInfoList.any { !it.chosen_status }) {
                    for (item2 in wordInfoList) {
                        item2.chosen_status = true
                    }
                    binding.hintText.text = "取消全选"
                } else {
                    for (item3 in wordInfoList) {
                        item3.chosen_status = false
                    }
                    binding.hintText.text = "全选"
                }
                // A new adapter over the same list redraws every row with the changed check marks.
                binding.wordList.adapter =
                    PracticeDialogRecyclerViewAdapter(context, wordInfoList)
            }

            R.id.countText -> {
                val callback = listener
                if (callback != null) {
                    val fragment = callback.fragment
                    val target = callback.position
                    // getOrDefault returns a new list when the position has no entry, so only the
                    // put below stores it.
                    val chosenList = fragment.chosenWords.getOrDefault(target, ArrayList())
                    // This merges rather than replaces: ids outside this dialog's rows stay. For
                    // example, [a, x] with row a unchecked and row b checked becomes [x, b].
                    for (item in wordInfoList) {
                        if (item.chosen_status) {
                            if (!chosenList.contains(item.word_id)) {
                                chosenList.add(item.word_id)
                            }
                        } else {
                            chosenList.remove(item.word_id)
                        }
                    }
                    // Stored before updateChosenNum, which is passed the updated map.
                    fragment.chosenWords[target] = chosenList
                    // 这里是选择完成后数据刷新
                    fragment.updateChosenNum(target, fragment.visibleItems,fragment.chosenWords)
                    fragment.adapter.notifyItemChanged(target,"refresh_chosen_num")
                    fragment.updateStartButton()
                }
                // The older page keeps the list's chosen words under its position; none chosen
                // removes the list from its selection.
                (this.callback as? ReviewFragmentNew)?.let { page ->
                    val chosen = wordInfoList.filter { it.chosen_status }.map { it.word_id }
                    // Unlike the listener path, this replaces the entry, keyed by the position as
                    // a string, with exactly the checked ids.
                    if (chosen.isEmpty()) page.selectionMap.remove("$unitIndex") else page.selectionMap["$unitIndex"] = chosen
                    ReviewFragmentNew.updateChosenNum(unitIndex, page.practiceItems, page.selectionMap)
                    page.adapter.notifyItemChanged(unitIndex, "refresh_chosen_num")
                    page.updateSelectedCount()
                }
                // If both listener and a ReviewFragmentNew callback are set, both selections are
                // updated before the dialog closes.
                cancel()
            }
        }
    }

    /**
     * 页面初始化绑定逻辑
     * @param savedInstanceState 回调的上一个页面状态数据
     * */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPracticeWordListBinding.inflate(context.layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // Full screen width; the height is the screen height from ScreenUtil minus 400.
        window?.setLayout(ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenHeight(context) - 400)
        binding.submitText.text = "List-$listNumber" + "中的" + type
        binding.titleText.setOnClickListener(this)
        binding.hintText.setOnClickListener(this)
        binding.countText.setOnClickListener(this)
        // The coroutine runs on Dispatchers.Main, so initRecyclerView can set binding views
        // directly.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            initRecyclerView()
        }
    }

    override fun onStart() {
        super.onStart()
        // A load cut off by onStop runs again from an empty list.
        if (loadJob?.isCancelled == true) {
            // Rows appended by the cut-off run are dropped first, because initRecyclerView only
            // appends.
            wordInfoList.clear()
            loadJob = CoroutineScope(Dispatchers.Main).launch {
                initRecyclerView()
            }
        }
    }

    override fun onStop() {
        // The cancelled job is what makes the next onStart start a fresh load.
        loadJob?.cancel()
        super.onStop()
    }

    /**
     * 加载对应练习列表的单词
     * */
    @SuppressLint("SetTextI18n")
    private suspend fun initRecyclerView() {
        binding.wordList.layoutManager = LinearLayoutManager(context)
        binding.progressBar.visibility = View.VISIBLE
        (callback as? ReviewFragmentNew)?.let { page ->
            // The older form: the list's words are the older install's learning records that the
            // page's filter keeps, those it has chosen checked.
            val chosen = page.selectionMap["$unitIndex"].orEmpty()
            // Only the record read moves to the IO dispatcher; rows are built back on the main
            // thread.
            val records = withContext(Dispatchers.IO) { InternalDBHelper.getRecordsByFilter(listNumber, type) }
            for (record in records) {
                // The wrong count is bucketed into the values the adapter reads: 0 gives 0 (零错), 2
                // gives 1 (危险) and 5 gives 10 (高危).
                val wrong = InternalDBHelper.wrongTimes(record)
                this.wordInfoList.add(
                    PracticeDialogItem(
                        listNumber, record.word.orEmpty(), record.wordId,
                        if (wrong == 0) 0 else if (wrong <= 3) 1 else 10,
                        record.collect == 1, record.simple == 1, chosen.contains(record.wordId), includeStatus
                    )
                )
            }
            binding.wordList.adapter = PracticeDialogRecyclerViewAdapter(context, this.wordInfoList)
            binding.progressBar.visibility = View.GONE
            return
        }
        // This local shadows the field; the loop below copies its rows into the field through
        // this.
        val wordInfoList = NewInternalDBHelper.getListWordInfoList(
            bookId, unitIndex, customizedItem, type
        )
        // Each call fetches the list's word ids for one pair of string bounds; the three results
        // set error_times below.
        val dangerIds = NewInternalDBHelper.getWrongTimesWordIds(bookId, "$listNumber", "-1", "1")
        val highRiskIds = NewInternalDBHelper.getWrongTimesWordIds(bookId, "$listNumber", "0", "4")
        val correctIds = NewInternalDBHelper.getWrongTimesWordIds(bookId, "$listNumber", "3", "10000")
        for (item in wordInfoList) {
            val word = item.word
            val wordId = item.wordId
            // Rows are appended here; the list is emptied in onStart before any reload.
            this.wordInfoList.add(PracticeDialogItem(item.list, word, wordId))
        }
        val wordDao = BookDataBase.getInstance(
            BookDBManager.application,
            bookId
        ).wordDao
        for (item in this.wordInfoList) {
            val wordInfo = wordDao.findFirstWordByWordId(item.word_id)
            if (wordInfo != null) {
                item.is_simple = wordInfo.isSimple == 1
                item.is_collected = wordInfo.isCollect == 1
            }
            item.is_learned = includeStatus
            // Without includeStatus, error_times stays 0 and the row shows 未学. The three checks
            // run in order and a later match overwrites an earlier one: an id in both dangerIds
            // and correctIds ends with 10.
            if (item.is_learned) {
                dangerIds.forEach {
                    if (item.word_id == it) {
                        item.error_times = 0
                    }
                }
                highRiskIds.forEach {
                    if (item.word_id == it) {
                        item.error_times = 1
                    }
                }
                correctIds.forEach {
                    if (item.word_id == it) {
                        item.error_times = 10
                    }
                }
            }
        }
        for (item in this.wordInfoList) {
            // Rows are checked only when their id is in the caller's chosenWordIds.
            item.chosen_status = chosenWordIds.contains(item.word_id)
        }
        binding.wordList.adapter =
            PracticeDialogRecyclerViewAdapter(context, this.wordInfoList)
        binding.progressBar.visibility = View.GONE
    }

    data class PracticeDialogItem(
        var list: Int = 0,
        var word: String = "",
        @JvmField
        var word_id: String = "",
        var error_times: Int = 0,
        var is_collected: Boolean = false,
        var is_simple: Boolean = false,
        @JvmField
        var chosen_status: Boolean = false,
        var is_learned: Boolean = false
    )

    inner class PracticeDialogRecyclerViewAdapter(
        val context: Context,
        val wordInfoListWithTags: ArrayList<PracticeDialogItem>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            // Counts the dialog's wordInfoList rather than wordInfoListWithTags; every adapter
            // built here is given that same list.
            return wordInfoList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.view_item_practice_dialog, parent, false)
            val holder = PracticeViewHolder(view)
            holder.indexText = view.findViewById(R.id.indexText)
            holder.wordText = view.findViewById(R.id.wordText)
            // Listeners are attached once per holder, so they must find the row from the view's
            // tag, which is set on each bind.
            holder.wordText.setOnClickListener(PracticeItemClickListener(this, this@PracticeDialog))
            holder.statusText = view.findViewById(R.id.statusText)
            holder.collectedIcon = view.findViewById(R.id.collectedIcon)
            holder.simpleIcon = view.findViewById(R.id.simpleIcon)
            holder.checkIcon = view.findViewById(R.id.checkIcon)
            holder.checkIcon.setOnClickListener(PracticeSelectListener(holder, this))
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val currentHolder = holder as PracticeViewHolder
            val current = wordInfoListWithTags[position]
            currentHolder.indexText.text = "${position + 1}"
            currentHolder.wordText.text = current.word
            // 更新收藏状态
            currentHolder.collectedIcon.visibility =
                if (current.is_collected) View.VISIBLE else View.INVISIBLE

            // 更新简单词状态
            currentHolder.simpleIcon.visibility =
                if (current.is_simple) View.VISIBLE else View.INVISIBLE

            // 更新学习状态文本
            currentHolder.statusText.text = when {
                // is_learned is checked first; after it, 0 and 1 have their own labels and every
                // other value, including 10, shows 高危.
                !current.is_learned -> "未学"
                current.error_times == 0 -> "零错"
                current.error_times == 1 -> "危险"
                else -> "高危"
            }
            // 更新选中状态
            currentHolder.checkIcon.isSelected = current.chosen_status
            // 更新项目数据
            currentHolder.checkIcon.tag = position
            // Held views are reused, so both tags are reset to the current position on every bind.
            currentHolder.wordText.tag = position
        }

        /**
         * Every field is assigned in onCreateViewHolder before the holder is returned, so
         * onBindViewHolder can read them.
         */
        inner class PracticeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            lateinit var indexText: TextView
            lateinit var wordText: TextView
            lateinit var statusText: TextView
            lateinit var collectedIcon: TextView
            lateinit var simpleIcon: TextView
            lateinit var checkIcon: ImageView
        }
    }
}
