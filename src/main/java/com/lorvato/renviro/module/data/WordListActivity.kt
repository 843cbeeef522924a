/*
 * Shows one book's words as a paged list, filtered by one of seven tabs. Rows are fetched 50 per
 * page from WordListRepository into the shared items list and rendered through WordListAdapter.
 * initView builds the tabs, the adapter callbacks and the refresh listeners, and setupListeners
 * sets the titles and starts the first load, which needs wordListAdapter to be assigned already. A
 * row action either toggles the word's collect flag in place or flips its simple flag and removes
 * the row. DetailsDataSourceImpl lets the details screen step through the same items list by
 * index, keeping the list, the scroll position and the audio preload in step.
 */
package com.lorvato.renviro.module.data

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.google.android.material.tabs.TabLayout
import com.lorvato.renviro.R
import com.lorvato.renviro.data.bean.WordData
import com.lorvato.renviro.database.helpers.new_.WordDbHelper
import com.lorvato.renviro.databinding.WordListActivityBinding
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.module.data.adapter.WordListAdapter
import com.lorvato.renviro.module.data.repo.WordListRepository
import com.lorvato.renviro.module.details.DetailsPageBase
import app.config.isSimpleWordDialogEnabled
import app.dialog.ConfirmDialog
import kotlinx.coroutines.launch
import app.log2.Logger.logDebug
import app.tabs.createTab
import com.lorvato.renviro.module.details.DetailsActivity

class WordListActivity : VBBaseActivity<WordListActivityBinding>() {
    internal lateinit var wordListAdapter: WordListAdapter
    internal val items = arrayListOf<WordData>()
    /**
     * Read once, on first access, and used for every database lookup and for the repository. The
     * cast throws ClassCastException if the provided value is not a String.
     */
    val bookId by lazy {
        DataProvider(this, 0).invoke() as String
    }
    internal val repository by lazy {
        WordListRepository(this, bookId)
    }

    /**
     * The subtitle fills in later, when the book name has loaded, while loadData(true) starts the
     * first page load at once.
     */
    override fun setupListeners() {
        binding.topBar.setTitle(getString(R.string.total_library))
        lifecycleScope.launch {
            binding.topBar.setSubTitle(repository.getBookName())
        }
        loadData(true)
    }

    /**
     * The next page to fetch, counted from 1. Refresh resets it, and each completed fetch advances
     * it.
     */
    private var page = 1

    override fun initView() {
        // Created before the adapter callbacks so that onMoreClick can store the tapped position
        // in it before launching the details screen.
        detailsDataSource = DetailsDataSourceImpl()
        val tabLayout = binding.tabLayout
        tabLayout.removeAllTabs()
        val context = repository.context
        // Order matters: the selected tab's index is passed to repository.getData, so reordering
        // these titles changes what each tab loads.
        val titles = arrayOf(
            context.getString(R.string.type_tab_all),
            context.getString(R.string.type_tab_learned),
            context.getString(R.string.type_tab_unlearned),
            context.getString(R.string.type_tab_danger),
            context.getString(R.string.tab_type_high_rise),
            context.getString(R.string.type_tab_collect),
            context.getString(R.string.type_tab_simple)
        )
        for (title in titles) {
            val tab = tabLayout.createTab()
            tab.text = title
            tabLayout.addTab(tab)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Any tab change reloads from page 1 for the newly selected tab.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                loadData(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        wordListAdapter = WordListAdapter(items).apply {
            // Sets the shared data source's position first, so prev/next navigation in the details
            // screen starts at the tapped row.
            onMoreClick = { position: Int ->
                detailsDataSource.position = position
                DetailsActivity.DetailsLauncher.launchWithBook(
                    this@WordListActivity, items[position].word, items[position].wordId, bookId, detailsDataSource
                )
            }
            // Requests the opposite of the row's current collect state.
            onCollectClick = { position: Int ->
                val data = this@WordListActivity.items[position]
                collectClick(data, !data.isCollect)
            }

            // Play taps go to simpleClick, which suspends on a database read, so the call runs in
            // the lifecycle scope.
            onPlayClick = {
                lifecycleScope.launch {
                    simpleClick(it)
                }
            }
        }
        binding.recyclerView.adapter = wordListAdapter
        binding.topBar.setOnBackClick {
            finish()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadData(false)
        }

        binding.refreshLayout.setOnRefreshListener {
            loadData(true)
        }

    }

    /**
     * Reads the word's current simple flag from the book database, not from the row, and then
     * flips it; a null lookup counts as not simple. In both branches the row is removed after the
     * change. When isSimpleWordDialogEnabled returns true, the change waits for the dialog's
     * confirm; otherwise it runs at once.
     */
    internal suspend fun simpleClick(position: Int) {
        val item = items[position]
        val wordId = item.wordId
        val simple =
            BookDataBase.getInstance(BookDBManager.application, bookId).wordDao
                .findWordByWordId(wordId)?.isSimple == 1

        if (simple) {
            val next = {
                //取消简单
                lifecycleScope.launch {
                    repository.setSimple(item, false)
                    //删除
                    items.removeAt(position)
                    wordListAdapter.notifyItemRemoved(position)
                    // Rebinds the rows after the removed one so their positions shift down. For
                    // example, removing index 2 from 10 rows leaves 9 and rebinds 7 rows, 2
                    // through 8.
                    wordListAdapter.notifyItemRangeChanged(position, items.size - position)
                }
            }

            if (isSimpleWordDialogEnabled()) {
                val content = getString(R.string.cancel_simple_word_tips)
                ConfirmDialog(this@WordListActivity, content, "").apply {
                    confirmClick = {
                        next()
                    }
                }.show()
            } else {
                next()
            }
        } else {
            //添加简单
            val next = {
                lifecycleScope.launch {
                    repository.setSimple(item, true)
                    //删除
                    items.removeAt(position)
                    wordListAdapter.notifyItemRemoved(position)
                    wordListAdapter.notifyItemRangeChanged(position, items.size - position)
                }
            }
            if (isSimpleWordDialogEnabled()) {
                val title = getString(R.string.add_simple_word_tips)
                val content = getString(R.string.cet_simple_word_content)
                ConfirmDialog(this@WordListActivity, title, content).apply {
                    confirmClick = {
                        next()
                    }
                }.show()
            } else {
                next()
            }

        }
    }

    /**
     * Saves the flipped state through the repository, then replaces the row with a copy carrying
     * collectStatus. It notifies the adapter with a payload pair for a partial rebind. indexOf
     * finds the row by equality, and a row that is no longer in items (index -1) is left as it is.
     */
    fun collectClick(data: WordData, collectStatus: Boolean) {
        lifecycleScope.launch {
            repository.setCollect(data, !data.isCollect)
            val index = items.indexOf(data)
            if (index > -1) {
                items[index] = items[index].copy(isCollect = collectStatus)
                wordListAdapter.notifyItemChanged(index, Pair("collect", collectStatus))
            }
        }
    }

    private lateinit var detailsDataSource : DetailsDataSourceImpl

    /**
     * The navigation source for the details screen, sharing items and the adapter with this
     * activity. Prev moves toward higher indices and Next toward lower ones: at position 3 of 10
     * items, prev goes to 4 and next goes to 2.
     */
    inner class DetailsDataSourceImpl : DetailsPageBase() {
        var position = 0

        override fun isPrevEnabled(): Boolean? {
            logDebug("position1: $position ${items.size}")
            return position + 1 < items.size
        }

        override fun isNextEnabled(): Boolean? {
            logDebug("position4: $position")
            return position - 1 >= 0
        }

        /**
         * Advances position, speaks the new row's word and scrolls to it, then preloads audio for
         * the following row if one exists. At position 8 of 10 it moves to 9 and preloads nothing.
         */
        override suspend fun onPrevClick() {
            if (position + 1 >= items.size) {
                return
            }
            val word = items[++position]
            speakWord(word)

            binding.recyclerView.scrollToPosition(position)
            if (isPrevEnabled() == true) {
                DictVoiceManager.preloadData(items[position + 1].word)
            }
        }

        /**
         * Mirrors onPrevClick: it moves to the lower index and preloads the row below it while
         * position is still above 0.
         */
        override suspend fun onNextClick() {
            if (position - 1 < 0) {
                return
            }
            val word = items[--position]
            speakWord(word)

            binding.recyclerView.scrollToPosition(position)
            if (isNextEnabled() == true) {
                DictVoiceManager.preloadData(items[position - 1].word)
            }
        }


        /**
         * Besides returning the flag, this speaks the current row's word and scrolls to it when
         * position is in range. Out of range it returns false with no side effects.
         */
        override fun isSkipAllowed(): Boolean? {
            if (position in 0 until items.size) {
                val word = items[position]
                speakWord(word)
                binding.recyclerView.scrollToPosition(position)
                return true
            }
            return false
        }

        /**
         * Removes the current row from items and the adapter, then steps position back by one.
         * That way the next onPrevClick lands on the row that shifted into the removed slot;
         * removing index 0 leaves position at -1.
         */
        override suspend fun onSkip() {
            logDebug("position2: ${position}")
            if (position in 0 until items.size) {
                items.removeAt(position)

                wordListAdapter.notifyItemRemoved(position)
                wordListAdapter.notifyItemRangeChanged(position, items.size - position)

                position--
            }
            logDebug("position3: ${position}")
        }

        override fun isFinishAllowed(): Boolean? {
            return true
        }

        /**
         * Refreshes only the current row's collect flag from the book database, so a change made
         * on the details screen shows up in the list. A word that is not found reads as not
         * collected.
         */
        override suspend fun onFinish() {
            if (position !in 0 until items.size) {
                return
            }
            val word = items[position]
            val wordId = word.wordId
            val collect = WordDbHelper.getBookDB(bookId).wordDao.findWordByWordId(wordId)?.isCollect == 1
            items[position] = items[position].copy(isCollect = collect)
            wordListAdapter.notifyItemChanged(position, Pair("collect", collect))
        }

        /**
         * Passes the stored wordId when the book database finds the word, and an empty string
         * otherwise.
         */
        private fun speakWord(word: WordData) {
            val wordId = word.wordId
            val word = word.word
            val target = BookDataBase.getInstance(BookDBManager.application, bookId).wordDao.findWordByWordId(wordId)

            target?.let {
                onSpeakWord(word, it.wordId)
            } ?: onSpeakWord(word, "")

        }

    }

    override fun createBinding(inflater: LayoutInflater): WordListActivityBinding {
        return WordListActivityBinding.inflate(layoutInflater)
    }

    /**
     * With refresh, loads from page 1 and replaces items; without it, appends the next page. The
     * offset is (page - 1) * 50, so the third page starts at offset 100.
     */
    fun loadData(refresh: Boolean) {
        if (refresh) {
            page = 1
        }

        if (refresh) {
            binding.progressBar.visibility = View.VISIBLE
        }

        val limit = 50
        val offset = (page - 1) * limit
        // Captured before the launch, so the query uses the tab selected at call time even if the
        // user switches tabs while it runs.
        val selectedTabPosition = binding.tabLayout.selectedTabPosition
        lifecycleScope.launch {
            val newData = repository.getData(selectedTabPosition, offset, limit)
            // Advances even when the fetch returns no rows.
            page++
            if (refresh) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }

            if (refresh) {
                // The removal is notified before clearing so the adapter sees the old count; the
                // new rows are then inserted from index 0.
                val size = items.size
                if (size > 0) {
                    wordListAdapter.notifyItemRangeRemoved(0, size)
                }
                items.clear()
                items.addAll(newData)
                wordListAdapter.notifyItemRangeInserted(0, newData.size)
                binding.refreshLayout.setNoMoreData(newData.isEmpty())
            } else {
                val curSize = items.size
                items.addAll(newData)
                wordListAdapter.notifyItemRangeInserted(curSize, newData.size)
                // Load-more stays enabled until a fetch returns no rows; a short page alone does
                // not end paging.
                binding.refreshLayout.setNoMoreData(newData.isEmpty())
            }

            //隐藏加载中的进度条
            if (binding.progressBar.visibility == View.VISIBLE) {
                binding.progressBar.visibility = View.GONE
            }

            // The refresh layout is disabled while the list is empty, and the error view shows the
            // no-data message in its place.
            binding.refreshLayout.isEnabled = items.isNotEmpty()
            if (items.isNotEmpty()) {
                binding.errorView.showContent()
            } else {
                binding.errorView.showError(getString(R.string.no_word_data))
            }
        }
    }
}
