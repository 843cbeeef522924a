/*
 * Shows a paged list of words for one pie key and one word-root key read from intent extras,
 * fetched from TreeNodeApi 25 at a time. loadData handles both refresh and load-more: refresh
 * resets currentPage to 1 and replaces wordItems, load-more appends, and each change is reported
 * to wordListAdapter, which shares that list. WordPager steps through the same list by index and
 * resolves each word's id from the current book's database.
 */
package com.lorvato.renviro.module.data

import session.TargetBookStore
import android.content.Intent
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.api.TreeNodeApi
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.dao.WordDao
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.TreeWordListActivityBinding
import com.lorvato.renviro.module.book.dialog.BookSheetNavClickListener
import com.lorvato.renviro.module.data.adapter.TreeWordListAdapter
import com.lorvato.renviro.module.data.adapter.TreeWordListAdapter.Bean as WordBean
import callbacks.ActionRouter
import com.lorvato.renviro.module.details.DetailsPageBase
import config.treeview.TreeViewConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log2.Logger

class TreeWordListActivity : VBBaseActivity<TreeWordListActivityBinding>() {
    /**
     * Read lazily on first use and throws IllegalStateException when the extra is missing, so the
     * activity must be opened through start or with both extras set.
     */
    val pieKey by lazy {
        intent.getStringExtra("pie") ?: throw IllegalStateException("缺少单词")
    }

    val wordRootKey by lazy {
        intent.getStringExtra("wordRoot") ?: throw IllegalStateException("缺少单词")
    }

    lateinit var detailsDataSourceImpl: WordPager
    lateinit var wordListAdapter: TreeWordListAdapter
    /**
     * Backing list shared with wordListAdapter; only loadData changes it, and it reports each
     * change through notify calls right after.
     */
    val wordItems = ArrayList<WordBean>()
    /**
     * One-based number of the next page to request.
     */
    private var currentPage = 1
    companion object ActivityLauncher {
        private const val PAGE_SIZE = 25
        /**
         * 启动Activity的方法
         */
        @JvmStatic
        fun start(activity: FragmentActivity,pie: String,wordRoot: String) {
            val intent = Intent(activity, TreeWordListActivity::class.java)
            intent.putExtra("pie", pie)
            intent.putExtra("wordRoot", wordRoot)
            activity.startActivity(intent)
        }
    }

    override fun createBinding(inflater: LayoutInflater): TreeWordListActivityBinding {
        return TreeWordListActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        detailsDataSourceImpl = WordPager()

        // RecyclerView适配器
        wordListAdapter = TreeWordListAdapter(wordItems)
        //处理单词点击事件
        wordListAdapter.onItemClick = { position -> ActionRouter(this, 2).invoke(position) }
        binding.recyclerView.adapter = wordListAdapter

        // 设置标题栏
        binding.topBar.setOnBackClick { finish() }

        //刷新控件
        binding.refreshLayout.run {
            // Load-more requests currentPage and appends; pull-to-refresh restarts at page 1.
            setOnLoadMoreListener { loadData(false) }
            setOnRefreshListener { loadData(true) }
        }
    }

    override fun setupListeners() {
        binding.topBar.setTitle(getString(R.string.tree_word_list_title))
        binding.topBar.setSubTitle(getString(R.string.tree_word_list_subtitle))

        binding.firstItem.text = getString(R.string.tree_word_list_pie, pieKey)
        binding.firstItem.setOnClickListener(BookSheetNavClickListener(this, 1))
        binding.secondItem.text = getString(R.string.tree_word_list_word_root, wordRootKey)
        binding.secondItem.setOnClickListener(ClickHandler2(this, 0))
        loadData(true)
    }

    /**
     * 加载数据
     */
    fun loadData(isRefresh: Boolean){
        // Refresh restarts paging and shows the progress bar; load-more leaves the progress bar as
        // it is.
        if (isRefresh){
            currentPage = 1
        }
        if (isRefresh){
            binding.progressBar.isVisible = true
        }
        lifecycleScope.launch {
            // The request runs on the IO dispatcher, and the coroutine resumes on the main thread
            // before binding and adapter are touched.
            val treeWordListVo = withContext(Dispatchers.IO) {
                // A book id filter is sent only when the only-target-words setting is on.
                TreeNodeApi.api.listWordNodes(
                    if (TreeViewConfig.isOnlyTargetWords()){
                        "${TargetBookStore.getBookId()}"
                    }else{
                        ""
                    },
                    pieKey,
                    wordRootKey,
                    currentPage,
                    PAGE_SIZE,
                    -1
                )
            }
            if (treeWordListVo.status == 200){
                val treeResponseBean = treeWordListVo.data
                // hasNext false turns off further load-more.
                binding.refreshLayout.setNoMoreData(!treeResponseBean.hasNext)
                val list = treeResponseBean.contentList
                // Example: page 1 returns 25 words, so the next request asks for page 2; an empty
                // page leaves currentPage unchanged, so the next load-more asks for the same page.
                if (list.isNotEmpty()){
                    currentPage ++
                }
                if (isRefresh){
                    binding.refreshLayout.finishRefresh()
                }else{
                    binding.refreshLayout.finishLoadMore()
                }
                // 记录当前数据长度，用于插入位置
                val insertStartPosition: Int
                // A null translation is shown as an empty string.
                val newItems = list.map { WordBean(it.word, it.trs ?: "") }
                if (isRefresh) {
                    val oldSize = wordItems.size

                    // The removal is reported before clearing while the old size is known; e.g. 30
                    // old and 25 new items give a removal of 30 at position 0, then an insert of
                    // 25 at position 0.
                    if (oldSize > 0) {
                        wordListAdapter.notifyItemRangeRemoved(0, oldSize)
                    }
                    wordItems.clear()
                    wordItems.addAll(newItems)//追加入集合
                    insertStartPosition = 0
                    wordListAdapter.notifyItemRangeInserted(insertStartPosition, newItems.size)
                } else {
                    // Appending starts at the old size; e.g. 25 existing items put the new page at
                    // positions 25 onward.
                    insertStartPosition = wordItems.size
                    wordItems.addAll(newItems)//追加入集合
                    wordListAdapter.notifyItemRangeInserted(insertStartPosition, newItems.size)
                }
                if (binding.progressBar.isVisible){
                    binding.progressBar.isVisible = false
                }
            } else {
                // On a non-200 status the list is kept as it is; only the indicators are stopped.
                if (isRefresh){
                    binding.refreshLayout.finishRefresh()
                }else{
                    binding.refreshLayout.finishLoadMore()
                }
                binding.progressBar.isVisible = false
            }
            binding.refreshLayout.setEnabled(wordItems.isNotEmpty())

            // 有数据时显示内容，否则显示错误提示
            if (wordItems.isNotEmpty()) {
                binding.errorView.showContent()
            } else {
                binding.errorView.showError(getString(R.string.error_no_network))
            }
        }
    }


    /**
     * 点击上下切换
     */
    inner class WordPager : DetailsPageBase() {
        /**
         * Index in wordItems that prev and next clicks move from; starts at 0.
         */
        var position = 0
        /**
         * 打开数据库
         */
        private fun openDatabase(): WordDao? {
            // The target book id names the database to open. An empty id gives no DAO, so the
            // lookup yields null and an empty word id is passed on.
            val databasePath = TargetBookStore.getBookId()
            Logger.logDebug("databasePath: $databasePath")
            return if (databasePath.isEmpty()) null else BookDataBase
                .getInstance(BookDBManager.application, databasePath).wordDao
        }

        /**
         * 是否可以点击上一个
         */
        override fun isPrevEnabled(): Boolean = position + 1 < wordItems.size

        /**
         * 是否可以点击下一个
         */
        override fun isNextEnabled(): Boolean = position - 1 >= 0

        /**
         * 点击上一个
         */
        override suspend fun onPrevClick() {
            // Prev moves to the following index: with 3 items, position 1 steps to 2, while
            // position 2 stays, matching isPrevEnabled.
            if (position + 1 >= wordItems.size) return
            val prevWord = wordItems[++position]
            val word = prevWord.word
            // The word id comes from the book database when the word is found there; otherwise an
            // empty string is passed to onSpeakWord.
            val vocabularyWord = openDatabase()?.findWordByWord(word)
            if (vocabularyWord != null) {
                onSpeakWord(word, vocabularyWord.wordId)
            } else {
                onSpeakWord(word, "")
            }
        }

        /**
         * 点击下一个
         */
        override suspend fun onNextClick() {
            // Next moves back toward index 0 and stops there, matching isNextEnabled.
            if (position - 1 < 0) return
            val nextWord = wordItems[--position]
            val word = nextWord.word
            val vocabularyWord = openDatabase()?.findWordByWord(word)
            if (vocabularyWord != null) {
                onSpeakWord(word, vocabularyWord.wordId)
            } else {
                onSpeakWord(word, "")
            }
        }
    }
}
