/*
 * Lists one book's new words for the selected tab and lets the details page step through them.
 * loadData fetches words for the tab type plus the sort key and alphabet extras, refilling the
 * words list that backs the adapter. Tapping a row stores its index in the single
 * DetailsDataSourceImpl and opens the details page with it; that page then moves position through
 * words, removes skipped entries and keeps the list scrolled to the current word.
 */
package com.lorvato.renviro.module.data

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.quasalor.db.book.BookDataBase
import com.lorvato.renviro.module.details.DetailsActivity
import com.quasalor.db.cmmon.table.RoomWordTable
import com.lorvato.renviro.data.bean.WordData
import com.lorvato.renviro.databinding.NewWordListContentActivityBinding
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.module.data.adapter.NewWordListContentAdapter
import com.lorvato.renviro.module.data.repo.WordListNormalRepo
import com.lorvato.renviro.module.details.DetailsPageBase
import app.log2.Logger
import kotlinx.coroutines.launch

/**
 * New-word list of one book, filtered by the selected tab. Also serves the details page as a
 * data source that steps through the listed words.
 */
class NewWordListContentActivity : BaseNewWordListContentActivity() {

    /**
     * Intent extras are read once on first access; a missing extra becomes an empty string.
     */
    val bookId: String by lazy { intent.getStringExtra("bookId") ?: "" }
    private val pageTitle: String by lazy { intent.getStringExtra("name") ?: "" }
    private val sortKey: String by lazy { intent.getStringExtra("c1") ?: "" }
    private val alphabet: String by lazy { intent.getStringExtra("c2") ?: "" }
    private val repo by lazy { WordListNormalRepo(this, bookId) }
    /**
     * Changed in place by loadData and onSkip; the adapter is built over this same list, so each
     * change is followed by an adapter notification.
     */
    private val words = ArrayList<WordData>()
    private lateinit var wordListAdapter: NewWordListContentAdapter
    private var dataSource: DetailsDataSourceImpl? = null

    override fun setupListeners() {
        binding.secondText.text = pageTitle
    }

    override fun createBinding(inflater: LayoutInflater): NewWordListContentActivityBinding =
        NewWordListContentActivityBinding.inflate(layoutInflater)

    override fun loadData(type: String) {
        lifecycleScope.launch {
            val ls = repo.getContentWords(type, sortKey, alphabet)
            words.clear()
            words.addAll(ls)
            wordListAdapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        super.initView()
        dataSource = DetailsDataSourceImpl()
        val adapter = NewWordListContentAdapter(words)
        // The clicked index becomes the data source's position before launch, so the details page
        // starts on that word; the !! holds because dataSource is assigned just above.
        adapter.onItemClick = { index ->
            dataSource!!.position = index
            DetailsActivity.DetailsLauncher.launchWithBook(
                this, words[index].word, words[index].wordId, bookId, dataSource
            )
        }
        wordListAdapter = adapter
        binding.recyclerView.adapter = adapter
    }

    override fun inflateBinding(inflater: LayoutInflater): NewWordListContentActivityBinding =
        NewWordListContentActivityBinding.inflate(layoutInflater)

    inner class DetailsDataSourceImpl : DetailsPageBase() {
        var position = 0

        override suspend fun onSkip() {
            Logger.logDebug("position2: $position")
            // Removes the current word and moves position back one: with 5 words at position 4 it
            // removes index 4 and leaves position 3; at position 0 position becomes -1, which then
            // makes isSkipAllowed and isNextEnabled false.
            if (position in words.indices) {
                words.removeAt(position)
                wordListAdapter.notifyItemRemoved(position)
                wordListAdapter.notifyItemRangeChanged(position, words.size - position)
                position--
            }
            Logger.logDebug("position3: $position")
        }

        // When position is valid this also reports the current word and scrolls to it before
        // returning true.
        override fun isSkipAllowed(): Boolean =
            if (position in words.indices) {
                updateWordRecord(words[position])
                binding.recyclerView.scrollToPosition(position)
                true
            } else false

        // Moves position to a higher index: with 5 words, position 2 becomes 3 and words[4] is
        // preloaded; from 3 it becomes 4 with no preload, since isPrevEnabled then sees 5 < 5 as
        // false.
        override suspend fun onPrevClick() {
            if (position + 1 >= words.size) return
            position += 1
            updateWordRecord(words[position])
            binding.recyclerView.scrollToPosition(position)
            if (isPrevEnabled()) {
                DictVoiceManager.preloadData(words[position + 1].word)
            }
        }

        override fun isPrevEnabled(): Boolean {
            Logger.logDebug("position1: $position ${words.size}")
            return position + 1 < words.size
        }

        // Moves position toward index 0: from 2 it goes to 1 and preloads words[0]; from 1 it goes
        // to 0 without preloading.
        override suspend fun onNextClick() {
            if (position - 1 < 0) return
            position -= 1
            updateWordRecord(words[position])
            binding.recyclerView.scrollToPosition(position)
            if (isNextEnabled()) {
                DictVoiceManager.preloadData(words[position - 1].word)
            }
        }

        override fun isNextEnabled(): Boolean {
            Logger.logDebug("position4: $position")
            return position - 1 >= 0
        }

        override fun isFinishAllowed(): Boolean = true

        /** Passes the word and its stored word id (empty if not in the book database) on. */
        fun updateWordRecord(data: WordData) {
            val wordId = data.wordId
            val wordName = data.word
            // Looks the word up by id in this book's database, so the id passed on comes from the
            // stored row.
            val table: RoomWordTable? =
                BookDataBase.getInstance(application, bookId).wordDao.findWordByWordId(wordId)
            if (table != null) {
                onSpeakWord.invoke(wordName, table.wordId)
            } else {
                onSpeakWord.invoke(wordName, "")
            }
        }
    }
}
