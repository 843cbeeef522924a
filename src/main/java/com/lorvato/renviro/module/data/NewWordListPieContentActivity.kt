/*
 * Shows one book's words for a word range as an expandable three-level tree: etymology group, then
 * root variant, then word. loadData fills wordItems with top-level etymology items for the chosen
 * filter. itemClick fetches an item's children, toggles it open, and asks the adapter to rebuild.
 * The inner DetailsDataSourceImpl steps through wordItems by index for the details page: "prev"
 * moves to higher indexes and "next" to lower ones. Each step selects the word it lands on and
 * preloads audio for the word after it. The adapter is given this same wordItems list.
 */
package com.lorvato.renviro.module.data

import androidx.lifecycle.lifecycleScope
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.cmmon.table.RoomWordTable
import com.lorvato.renviro.data.bean.WordData
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.module.data.adapter.NewWordListPIEAdapter
import com.lorvato.renviro.module.data.adapter.RootItem
import com.lorvato.renviro.module.data.repo.WordListRepository
import com.lorvato.renviro.module.details.DetailsPageBase
import kotlinx.coroutines.launch
import app.log2.Logger

/**
 * PIE词源模式 - 词源组列表内容页
 */
class NewWordListPieContentActivity : BaseNewWordListContentActivity() {

    /**
     * Lazy, so it reads bookId, and so the intent, only on first use. That first use happens
     * inside loadData's coroutine.
     */
    private val repository by lazy { WordListRepository(this, bookId) }

    /**
     * This ArrayList instance is handed to the adapter, so it is changed in place with
     * clear/addAll and never reassigned.
     */
    val wordItems = ArrayList<RootItem>()
    /**
     * When the extra is absent, the book id falls back to "cet4".
     */
    val bookId by lazy { intent.getStringExtra("bookId") ?: "cet4" }
    private val titleText by lazy { intent.getStringExtra("name") ?: "" }
    private val rangeStart by lazy { intent.getStringExtra("c1") ?: "" }
    /**
     * The result is cast with as String, so a non-String result throws on first read, inside
     * loadData's coroutine.
     */
    private val rangeEnd by lazy { MiscActions(this, 0).invoke() as String }
    lateinit var wordListAdapter: NewWordListPIEAdapter
    lateinit var dataSource: DetailsDataSourceImpl

    override fun initView() {
        super.initView()
        dataSource = DetailsDataSourceImpl()
        wordListAdapter = NewWordListPIEAdapter(wordItems).apply {
            onItemClick = { ItemClickHandler(this@NewWordListPieContentActivity).invoke(it) }
        }
        binding.recyclerView.adapter = wordListAdapter
    }

    /**
     * type picks the query for the top-level keys; any string that is not listed gets the same
     * query as "all". The queries run in lifecycleScope, and the adapter is notified only after
     * the list is refilled.
     */
    override fun loadData(type: String) {
        binding.secondText.text = titleText
        lifecycleScope.launch {
            val start = rangeStart
            val end = rangeEnd
            val etymologyKeys = when (type) {
                "all" -> repository.wordDao.getEtymologies(start, end)
                "learned" -> repository.wordDao.getLearnedEtymologies(1, start, end)
                "unlearned" -> repository.wordDao.getLearnedEtymologies(0, start, end)
                "danger" -> repository.dangerRepo.dangerEtymologyGroup(start, end)
                "high_danger" -> repository.dangerRepo.highDangerEtymologyGroup(start, end)
                "collect" -> repository.wordDao.getCollectedEtymologies(start, end)
                else -> repository.wordDao.getEtymologies(start, end)
            }

            // Clearing drops every previously expanded child item, so a reload always shows the
            // tree fully collapsed.
            wordItems.clear()
            // Key "x" gets the name "PIEx", and an empty key gets the placeholder label. With 3
            // keys, only index 2 gets isLast = true.
            wordItems.addAll(etymologyKeys.mapIndexed { index, key ->
                RootItem.Etymology(
                    key = key,
                    name = "PIE${key.ifEmpty { "词源不明" }}",
                    trans = repository.getEtymologyTrans(key),
                    isLast = index == etymologyKeys.size - 1,
                    children = emptyList()
                )
            })

            wordListAdapter.notifyDataSetChanged()
        }
    }

    fun itemClick(pieSealed: RootItem) {
        when (pieSealed) {
            is RootItem.Etymology -> {
                // 展开词源下的词根
                lifecycleScope.launch {
                    val key = pieSealed.key
                    val start = rangeStart
                    val end = rangeEnd
                    // The filter follows currentType rather than a parameter. An unrecognised
                    // value gets the same query as "all".
                    val variantKeys = when (currentType) {
                        "all" -> repository.wordDao.getRootvariantsByEtymology(start, end, key)
                        "learned" -> repository.wordDao.getLearnedRootvariants(start, end, key, 1)
                        "unlearned" -> repository.wordDao.getLearnedRootvariants(start, end, key, 0)
                        "danger" -> repository.dangerRepo.dangerRootVariantGroup(start, end, key)
                        "high_danger" -> repository.dangerRepo.highDangerRootVariantGroup(start, end, key)
                        "collect" -> repository.wordDao.getRootvariants(start, end, key)
                        else -> repository.wordDao.getRootvariantsByEtymology(start, end, key)
                    }

                    // Each variant copies its etymology's isLast as parentIsLast. Together with
                    // its own isLast, this lets the adapter tell the last rows of each level
                    // apart.
                    val variantItems = variantKeys.mapIndexed { index, rootKey ->
                        RootItem.RootVariant(
                            parent = key,
                            key = rootKey,
                            name = rootKey.ifEmpty { "词根不明" },
                            isLast = index == variantKeys.size - 1,
                            parentIsLast = pieSealed.isLast,
                            children = emptyList()
                        )
                    }

                    // Children are fetched and replaced on every click, whether the click opens or
                    // closes the item.
                    pieSealed.isOpen = !pieSealed.isOpen
                    pieSealed.children = variantItems
                    wordListAdapter.rebuildItems()
                }
            }
            is RootItem.RootVariant -> {
                // 展开词根下的单词
                lifecycleScope.launch {
                    val pie = pieSealed.parent
                    val root = pieSealed.key

                    // The cast is unchecked. If the repository returns other element types, the
                    // failure shows up only when an element is read as WordData.
                    @Suppress("UNCHECKED_CAST")
                    val words = repository.getWordsByFilter(
                        currentType,
                        rangeStart,
                        rangeEnd,
                        pie,
                        root
                    ) as List<WordData>
                    // This local wordItems shadows the field, so the top-level list is not changed
                    // here; only the children are replaced.
                    val wordItems = words.mapIndexed { finalIndex, word ->
                        RootItem.Word(
                            parent = pieSealed,
                            data = word,
                            isLast = finalIndex == words.size - 1,
                            parentIsLast = pieSealed.isLast,
                            grandparentIsLast = pieSealed.parentIsLast
                        )
                    }

                    pieSealed.isOpen = !pieSealed.isOpen
                    pieSealed.children = wordItems
                    wordListAdapter.rebuildItems()
                }
            }
            else -> {}
        }
    }

    override fun setupListeners() {}

    inner class DetailsDataSourceImpl : DetailsPageBase() {
        // 当前索引
        var position: Int = 0

        /**
         * "Prev" looks at index position + 1. Example: position 3, size 5, item 4 is a Word →
         * true. A header row or the end of the list disables it.
         */
        override fun isPrevEnabled(): Boolean {
            Logger.logDebug("position1: $position ${wordItems.size}")
            return position + 1 < wordItems.size && wordItems[position + 1] is RootItem.Word
        }

        /**
         * "Next" looks at index position - 1, so it is disabled at index 0 or when the row above
         * is a header.
         */
        override fun isNextEnabled(): Boolean {
            Logger.logDebug("position4: $position")
            return position - 1 >= 0 && wordItems[position - 1] is RootItem.Word
        }

        override suspend fun onPrevClick() {
            if (position + 1 >= wordItems.size) return
            // position is advanced before the type check, so when the row is not a Word it stays
            // advanced and nothing is selected.
            val nextItem = wordItems[++position]
            if (nextItem !is RootItem.Word) return
            notifyWordSelected(nextItem.data)
            if (isPrevEnabled()) {
                val prevItem = wordItems[position + 1]
                if (prevItem is RootItem.Word) {
                    // Audio for the word one further along is preloaded so the next step can play
                    // it without waiting.
                    DictVoiceManager.preloadData(prevItem.data.word)
                }
            }
        }

        override suspend fun onNextClick() {
            if (position - 1 < 0) return
            // Mirror of onPrevClick: position moves down first, then the Word check runs.
            val prevItem = wordItems[--position]
            if (prevItem !is RootItem.Word) return
            notifyWordSelected(prevItem.data)
            if (isNextEnabled()) {
                val nextItem = wordItems[position - 1]
                if (nextItem is RootItem.Word) {
                    DictVoiceManager.preloadData(nextItem.data.word)
                }
            }
        }

        override fun isSkipAllowed(): Boolean {
            // apply returns the element itself, so this is true whenever position is in range. As
            // a side effect, a Word at that position is selected and spoken.
            return position >= 0 && position < wordItems.size && (wordItems[position].apply {
                if (this is RootItem.Word) {
                    notifyWordSelected(data)
                }
            } != null)
        }

        override suspend fun onSkip() {
            Logger.logDebug("position2: $position")
            if (position >= 0 && position < wordItems.size) {
                // The word is removed from the flat list and, by wordId, from its parent's
                // children, which removes any duplicates with that id too.
                val removeAt = wordItems.removeAt(position)
                if (removeAt is RootItem.Word) {
                    val parent = removeAt.parent
                    parent.children = parent.children.filter {
                        it.data.wordId != removeAt.data.wordId
                    }
                }
                wordListAdapter.notifyItemRemoved(position)
                // Rows from position to the end shift up by one, so their bindings are refreshed.
                wordListAdapter.notifyItemRangeChanged(
                    position,
                    wordItems.size - position
                )
                // Decrementing means the next onPrevClick (++position) lands on the row that slid
                // into the removed slot. Example: removing 4 gives position 3, and prev goes back
                // to 4.
                position--
            }
            Logger.logDebug("position3: $position")
        }

        override fun isFinishAllowed(): Boolean {
            return true
        }

        /**
         * The word is looked up in the book's database by id synchronously, on the caller's
         * thread.
         */
        fun notifyWordSelected(data: WordData) {
            val wordId = data.wordId
            val title = data.word
            val table: RoomWordTable? = BookDataBase.getInstance(
                BookDBManager.application,
                bookId
            ).wordDao.findWordByWordId(wordId)
            if (table != null) {
                onSpeakWord.invoke(title, table.wordId)
            } else {
                // When the id has no row, an empty id is passed along with the title.
                onSpeakWord.invoke(title, "")
            }
        }
    }

}
