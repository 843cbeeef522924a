/*
 * Shows a pageable list of global vocabulary items in one of two modes read from the launching
 * extras: mode 0 lists collected words and lets each row's collect flag be toggled, while mode 1
 * lists simple words with numbering and a button that removes the ticked ones. loadData fills the
 * shared words list from GlobalVocabularyRepo and notifies the adapter. Every later change
 * replaces an item with a copy and sends a matching notify call. A drag gesture over the check
 * views ticks or unticks a range of rows. DetailsDataSourceImpl steps a details page through the
 * same list by index. removeSelected writes to both stores and then drops the rows.
 */
package com.lorvato.renviro.module.vocabulary

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.db.global.GlobalVocabularyDataBase
import com.quasalor.db.global.GlobalVocabularyDataSource
import com.quasalor.listening.activity.DetailsClickHandler
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.lorvato.renviro.R
import com.lorvato.renviro.database.helpers.new_.AllBookSetter
import com.lorvato.renviro.databinding.GlobalVocabularyListActivityBinding
import com.lorvato.renviro.databinding.ItemWordListBinding
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.module.details.DetailsPageBase
import com.lorvato.renviro.module.export.ExtraSupplier
import com.lorvato.renviro.module.vocabulary.GlobalVocabularyListAdapter.Data as WordItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log2.Logger
import toast.ToastUtil

class GlobalVocabularyListActivity : VBBaseActivity<GlobalVocabularyListActivityBinding>() {

    /**
     * DEFAULT_MODE matches mode 0 and is checked only in onFinish.
     */
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Passed to the adapter as its items and read by the drag listener, DetailsDataSourceImpl and
     * the removal code, so any change here must be followed by the matching adapter notify call.
     */
    val words = ArrayList<WordItem>()
    /**
     * Assigned in initView; loadData, setItemSelected and the removal path touch it, so calling
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var wordListAdapter: GlobalVocabularyListAdapter

    /**
     * Read once on first access and cast to Int, so a non-Int extra throws ClassCastException. Any
     * value other than 0 loads through the simple-words branch, but only 0 and 1 get a title and a
     * subtitle.
     */
    private val mode: Int by lazy { ExtraSupplier(this, 2).invoke() as Int }
    private val repository: GlobalVocabularyRepo by lazy { GlobalVocabularyRepo(this) }
    lateinit var dataSource: DetailsDataSourceImpl

    override fun createBinding(inflater: LayoutInflater): GlobalVocabularyListActivityBinding {
        return GlobalVocabularyListActivityBinding.inflate(inflater)
    }

    override fun initView() {
        dataSource = DetailsDataSourceImpl(this)
        binding.recyclerView.adapter = GlobalVocabularyListAdapter(
            items = words,
            mode = mode,
            showNumber = mode == 1
        ).also {
            // The click handler receives only the adapter position.
            it.onItemClick = { position -> DetailsClickHandler(this, 1).invoke(position) }
            // Inverts the row's current flag; getOrNull ignores positions outside words.
            it.onSelectClick = { position ->
                words.getOrNull(position)?.let { item -> setItemSelected(position, !item.selected) }
            }
            // Runs in lifecycleScope, so a toggle still in progress is cancelled when the activity
            // is destroyed.
            it.onCollectClick = { position ->
                lifecycleScope.launch {
                    collectClick(position, this@GlobalVocabularyListActivity)
                }
            }

            wordListAdapter = it
        }.also {
            // Drag selection over the check boxes: the first touched item decides whether
            // the swept range gets selected or deselected; items leaving the range are restored.
            var startPos = -1
            // Last row the drag reached; together with startPos it bounds the range already
            // applied.
            var lastPos = -1
            // Target state for the whole drag, the inverse of the first row's flag; null makes
            // moves do nothing.
            var shouldSelect: Boolean? = null
            // Every row's selected flag as it was at ACTION_DOWN, used to restore rows that leave
            // the swept range.
            var prevStates = BooleanArray(0)
            binding.recyclerView.addOnItemTouchListener(
                object : RecyclerView.SimpleOnItemTouchListener() {

                    // Takes over only an ACTION_DOWN that lands on a visible check view. Returning
                    // true sends the rest of that gesture to onTouchEvent, while other touches
                    // return false and scroll or click as usual.
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        return when (e.actionMasked) {
                            MotionEvent.ACTION_DOWN -> {
                                val pos = findCheckboxPosition(this@GlobalVocabularyListActivity, rv, e) ?: return false
                                // Taken before the first row is toggled, so restoring that row
                                // later gives its original state.
                                prevStates = BooleanArray(words.size) { i -> words[i].selected }
                                startPos = pos
                                lastPos = pos
                                val item = words.getOrNull(pos)
                                shouldSelect = if (item == null) {
                                    null
                                } else {
                                    val newState = !item.selected
                                    setItemSelected(pos, newState)
                                    newState
                                }
                                // Keeps the parent layouts from taking over the gesture while the
                                // finger sweeps across rows.
                                rv.parent.requestDisallowInterceptTouchEvent(true)
                                true
                            }
                            else -> false
                        }
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                        when (e.actionMasked) {
                            MotionEvent.ACTION_MOVE -> {
                                // Moves that are off every check view are ignored, and the applied
                                // range stays as it was.
                                val currentPos = findCheckboxPosition(this@GlobalVocabularyListActivity, rv, e) ?: return
                                if (currentPos == lastPos) return
                                val target = shouldSelect ?: return
                                val fixedStart = startPos.takeIf { it != -1 } ?: return
                                val prevEnd = lastPos.takeIf { it != -1 } ?: return
                                // Worked example: start 5, previous end 7, current 3 gives the old
                                // range 5..7 and the new range 3..5. The first loop restores 6 and
                                // 7 from the snapshot, and the second sets 3 and 4 to the target.
                                val prevMin = minOf(fixedStart, prevEnd)
                                val prevMax = maxOf(fixedStart, prevEnd)
                                val newMin = minOf(fixedStart, currentPos)
                                val newMax = maxOf(fixedStart, currentPos)
                                for (i in prevMin..prevMax) {
                                    // Rows added after the snapshot have no saved state and are
                                    // left as they are.
                                    if (i in newMin..newMax || i < 0 || i >= prevStates.size) continue
                                    setItemSelected(i, prevStates[i])
                                }
                                // Only rows that are newly inside the range get the target, and
                                // setItemSelected skips rows already in that state.
                                for (i in newMin..newMax) {
                                    if (i in prevMin..prevMax) continue
                                    setItemSelected(i, target)
                                }
                                lastPos = currentPos
                            }
                            // The end of the gesture clears all drag state and lets the parents
                            // intercept again.
                            MotionEvent.ACTION_CANCEL,
                            MotionEvent.ACTION_UP -> {
                                startPos = -1
                                lastPos = -1
                                shouldSelect = null
                                prevStates = BooleanArray(0)
                                rv.parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            )
        }

        binding.topBar.setOnBackClick {
            finish()
        }

        // A pull reloads from the start; the load-more listener below appends instead.
        binding.refreshLayout.setOnRefreshListener {
            loadData(true)
        }

        binding.refreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            loadData(false)
        })

        binding.btRemove.setOnClickListener {
            lifecycleScope.launch {
                // Indices are taken in list order; with nothing ticked the button does nothing.
                val selectedIndices = words
                    .mapIndexedNotNull { index, item -> if (item.selected) index else null }
                val selectedWords = selectedIndices.mapNotNull { words.getOrNull(it) }
                if (selectedWords.isEmpty()) return@launch
                removeSelected(selectedIndices, selectedWords)
            }
        }
        // Sets the button's visibility for the mode and its starting label before any data
        // arrives.
        updateRemoveButton()
    }

    /**
     * Sets the title only for modes 0 and 1, then starts the first load, which needs
     * wordListAdapter already set by initView.
     */
    override fun setupListeners() {
        if (mode == 0) {
            binding.topBar.setTitle("我的收藏词汇总")
        } else if (mode == 1) {
            binding.topBar.setTitle("我的简单词汇总")
        }
        loadData(true)
    }

    /**
     * With refresh the subtitle is recounted and the list is replaced; otherwise the new batch is
     * appended. The refresh flag is also handed to the repository call.
     */
    fun loadData(refresh: Boolean) {
        if (refresh) refreshSubTitle()
        lifecycleScope.launch {
            val newItems = if (mode == 0) {
                repository.getCollectListData(refresh)
            } else {
                repository.getSimpleWordsListData(refresh)
            }

            if (refresh) binding.refreshLayout.finishRefresh()
            else binding.refreshLayout.finishLoadMore()

            if (refresh) {
                // Worked example: 20 old rows and 15 new ones remove range 0..19 and then insert
                // 0..14; the old range is notified only when it is non-empty.
                val oldSize = words.size
                if (oldSize > 0) {
                    wordListAdapter.notifyItemRangeRemoved(0, oldSize)
                }
                words.clear()
                words.addAll(newItems)
                wordListAdapter.notifyItemRangeInserted(0, newItems.size)

                // An empty batch turns off load-more, and a non-empty refresh turns it back on.
                binding.refreshLayout.setNoMoreData(newItems.isEmpty())
            } else {
                // Worked example: 20 rows plus a batch of 10 inserts 10 rows starting at index 20.
                val oldSize = words.size
                words.addAll(newItems)
                wordListAdapter.notifyItemRangeInserted(oldSize, newItems.size)

                binding.refreshLayout.setNoMoreData(newItems.isEmpty())
            }

            if (binding.loadingBar.visibility == View.VISIBLE)
                binding.loadingBar.visibility = View.GONE

            refreshEmptyState(this@GlobalVocabularyListActivity)
        }
    }

    /**
     * With no rows the refresh layout is disabled, which stops both pull and load-more, and the
     * error view shows a mode-specific text. Modes other than 0 and 1 show empty text.
     */
    private fun refreshEmptyState(activity: GlobalVocabularyListActivity) {
        val hasData = activity.words.isNotEmpty()
        with(activity.binding) {
            refreshLayout.isEnabled = hasData
            if (hasData) {
                emptyView.showContent()
            } else {
                val text = when (mode) {
                    0 -> "暂无收藏词"
                    1 -> "暂无简单词"
                    else -> ""
                }
                emptyView.showError(text)
            }
        }
    }

    /**
     * Counts rows in the global database, the word table for mode 0 and the phrase table for mode
     * 1. It runs in its own coroutine, apart from the list load, and leaves the subtitle unchanged
     * in other modes.
     */
    private fun refreshSubTitle() {
        lifecycleScope.launch {
            val size = if (mode == 0) {
                GlobalVocabularyDataBase.getInstance(repository.context).wordDao().countAll()
            } else if (mode == 1) {
                GlobalVocabularyDataBase.getInstance(repository.context).phraseDao().countAll()
            } else {
                return@launch
            }
            binding.topBar.setSubTitle("共%d词".format(size))
        }
    }

    /**
     * getHitRect gives the check view's bounds relative to its parent, so the touch is shifted
     * into row-local coordinates before the test. Returns the adapter position only when the view
     * is visible and the position is not NO_POSITION.
     */
    private fun findCheckboxPosition(
        activity: GlobalVocabularyListActivity,
        rv: RecyclerView,
        event: MotionEvent
    ): Int? {
        val child = rv.findChildViewUnder(event.x, event.y) ?: return null
        // Rows bound by other holder types never count as check hits.
        val holder = rv.getChildViewHolder(child) as? GlobalVocabularyListAdapter.ViewHolder ?: return null
        val fetch = holder.binding as ItemWordListBinding
        val imgCheck = fetch.imageTwo
        val hitRect = Rect()
        imgCheck.getHitRect(hitRect)

        val localX = (event.x - child.left).toInt()
        val localY = (event.y - child.top).toInt()
        if (imgCheck.visibility == View.VISIBLE && hitRect.contains(localX, localY)) {
            val pos = holder.absoluteAdapterPosition
            if (pos != RecyclerView.NO_POSITION) return pos
        }
        return null
    }

    /**
     * Moves a details page through words by index: prev goes to the next higher index and next to
     * the next lower one. Each step speaks the word through onSpeakWord, scrolls the list to it
     * and preloads the voice of the following item in the same direction.
     */
    inner class DetailsDataSourceImpl(
        val activity: GlobalVocabularyListActivity
    ) : DetailsPageBase() {

        /**
         * Index into words of the item the details page is on; it starts at 0.
         */
        var position: Int = 0

        override fun isPrevEnabled(): Boolean {
                Logger.logDebug("position1: $position ${activity.words.size}")
                return position + 1 < activity.words.size
            }
        /**
         * Worked example: with 5 items and position 3, it moves to 4; then 4 + 1 < 5 fails, so
         * nothing is preloaded.
         */
        override suspend fun onPrevClick() {
            if (position + 1 >= activity.words.size) return
            position += 1
            onSpeakWord.invoke(activity.words[position].word, "")
            activity.binding.recyclerView.scrollToPosition(position)

            if (isPrevEnabled()) {
                val nextWord = activity.words[position + 1].word
                DictVoiceManager.preloadData(nextWord)
            }
        }

        override fun isNextEnabled(): Boolean {
                Logger.logDebug("position4: $position")
                return position - 1 >= 0
            }
        /**
         * Worked example: position 1 moves to 0; then 0 - 1 >= 0 fails, so nothing is preloaded.
         */
        override suspend fun onNextClick() {
            if (position - 1 < 0) return
            position -= 1
            onSpeakWord.invoke(activity.words[position].word, "")
            activity.binding.recyclerView.scrollToPosition(position)

            if (isNextEnabled()) {
                val nextWord = activity.words[position - 1].word
                DictVoiceManager.preloadData(nextWord)
            }
        }

        /**
         * Besides answering, a valid position speaks and scrolls to the current word.
         */
        override fun isSkipAllowed(): Boolean {
                if (position in 0 until activity.words.size) {
                    onSpeakWord.invoke(activity.words[position].word, "")
                    activity.binding.recyclerView.scrollToPosition(position)
                    return true
                }
                return false
            }
        /**
         * Removes the current row and steps position back one, so the next prev step lands on the
         * row that slid into its place. Removing index 2 leaves position 1, and prev then shows
         * the former index-3 item. At index 0 position becomes -1, which makes isSkipAllowed
         * false.
         */
        override suspend fun onSkip() {
            Logger.logDebug("position2: $position")
            if (position in 0 until activity.words.size) {
                activity.words.removeAt(position)
                activity.wordListAdapter.notifyItemRemoved(position)
                // Rows after the removed one moved up one index, so they are rebound.
                activity.wordListAdapter.notifyItemRangeChanged(position, activity.words.size - position)
                position -= 1
            }
            activity.refreshSubTitle()

            Logger.logDebug("position3: $position")
        }

        override fun isFinishAllowed(): Boolean = true
        /**
         * Only mode 0 runs this. It re-reads the current word's collect state from the store and
         * rebinds that row, checking the index again after the suspending call in case the list
         * changed meanwhile.
         */
        override suspend fun onFinish() {
            if (activity.mode != DEFAULT_MODE) return
            val word = activity.words.getOrNull(position) ?: return
            val status = GlobalVocabularyDataSource.isCollect(activity, word.word)
            if (position !in activity.words.indices) return
            activity.words[position] = activity.words[position].copy(status = status)
            activity.wordListAdapter.notifyItemChanged(position, "collect" to status)
        }
    }

    /**
     * Out-of-range positions and unchanged states return early, so the drag loops can call this
     * for every row without extra notifies. The item is replaced by a copy, and the change goes
     * out as a payload pair for a partial rebind. The button is updated only in mode 1, the one
     * mode where it shows.
     */
    fun setItemSelected(position: Int, selected: Boolean) {
        val item = words.getOrNull(position) ?: return
        if (item.selected == selected) return
        words[position] = item.copy(selected = selected)
        wordListAdapter.notifyItemChanged(position, "selected" to selected)
        if (mode == 1) {
            updateRemoveButton()
        }
    }

    /**
     * The label counts ticked items across the whole loaded list.
     */
    private fun updateRemoveButton() {
        with(binding.btRemove) {
            visibility = if (mode == 1) View.VISIBLE else View.GONE
            val count = words.count { it.selected }
            if (count > 0) {
                binding.btRemove.text = "移除简单词（已选${count}个）"
            } else {
                binding.btRemove.text = "移除简单词（滑动多选）"
            }
        }
    }

    /**
     * The state is read from the store rather than the row before it is inverted. It is then
     * written to both GlobalVocabularyDataSource and AllBookSetter, a toast confirms the result,
     * the row is rebound with the new state, and the subtitle is recounted.
     */
    private suspend fun collectClick(position: Int, context: GlobalVocabularyListActivity) {
        val item = words[position]
        val word = item.word
        val translations = item.translations
        val isWord = item.isWord
        val statusSrc = GlobalVocabularyDataSource.isCollect(context, word)
        val status = !statusSrc
        GlobalVocabularyDataSource.setCollect(context, word, translations, status, isWord)
        AllBookSetter.setCollect(context, word, status)
        ToastUtil.show(
            context,
            R.drawable.ic_symbol_right,
            if (status) getString(R.string.collect_add) else getString(R.string.collect_cancel)
        )
        words[position] = words[position].copy(status = status)
        wordListAdapter.notifyItemChanged(position, "collect" to status)
        refreshSubTitle()
    }

    /**
     * Clears the simple flag for each word in both stores on the IO dispatcher. It then drops the
     * matching rows on the caller's dispatcher, matching on word and isWord; the indices passed in
     * are not used for the removal.
     */
    suspend fun removeSelected(selectedIndices: List<Int>, selectedWords: List<WordItem>) {
        withContext(Dispatchers.IO) {
            selectedWords.forEach { w ->
                val word = w.word
                GlobalVocabularyDataSource.setSimple(this@GlobalVocabularyListActivity, word, w.translations, false, w.isWord)
                AllBookSetter.setSimple(this@GlobalVocabularyListActivity, word, false)
            }
        }

        // Indices are looked up again after the store writes, since the list may have changed
        // meanwhile; removing from the highest down keeps the remaining indices valid.
        val currentIndices = selectedWords
            .map { w -> words.indexOfFirst { it.word == w.word && it.isWord == w.isWord } }
            .filter { it >= 0 }
            .distinct()
            .sorted()
        // Worked example: hits at 1 and 4 remove 4 first, then 1, so index 1 still points at its
        // own row.
        currentIndices.asReversed().forEach { index ->
            words.removeAt(index)
            wordListAdapter.notifyItemRemoved(index)
        }

        // The smallest removed index; every row from it onward may have shifted.
        val minIndex = currentIndices.firstOrNull() ?: words.size
        // When nothing was found, or only the tail was removed, no row remains to rebind.
        if (minIndex < words.size) {
            // Rows from minIndex onward are rebound after the removals.
            wordListAdapter.notifyItemRangeChanged(minIndex, words.size - minIndex)
        }
        // The ticked count, the total in the subtitle and the empty view all change after a
        // removal.
        updateRemoveButton()
        refreshSubTitle()
        refreshEmptyState(this)
    }
}

/** Confirm action of the remove dialog: removes the ticked words, as the remove button does. */
class SelectedWordsAction(
    val activity: GlobalVocabularyListActivity,
    val selectedIndices: List<Int>,
    val selectedWords: List<WordItem>,
) : () -> Unit {
    /**
     * Runs the removal in the activity's lifecycleScope, so it stops when the activity is
     * destroyed.
     */
    override fun invoke() {
        activity.lifecycleScope.launch { activity.removeSelected(selectedIndices, selectedWords) }
    }
}
