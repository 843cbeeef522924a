/*
 * Shows one book's word list as first-level groups that expand into second-level entries, with a
 * header giving the book's cover, name, word count, update time and learning progress.
 * setupListeners starts two coroutines. One fills wordList with the groups from the repository's
 * word DAO, and the other reads the book database for the header. Tapping a group loads its
 * children on expand and rebuilds the adapter's items. Tapping a child looks the book up in the
 * app database and opens one of two content screens. setupListeners uses the lateinit
 * wordListAdapter, so initView must run before it.
 */
package com.lorvato.renviro.module.data

import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.view.RequestBuilderIdentity
import app.view.loadInto
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.NewWordListActivityBinding
import com.lorvato.renviro.module.data.adapter.ClassificationItem
import com.lorvato.renviro.module.data.adapter.NewWordListAdapter
import com.lorvato.renviro.module.data.repo.WordListRepository
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

class NewWordListActivity : VBBaseActivity<NewWordListActivityBinding>() {

    companion object

    private val viewBinding: NewWordListActivityBinding
        get() = binding as NewWordListActivityBinding
    private lateinit var wordListAdapter: NewWordListAdapter
    /**
     * Used only to format the book's last update time in the header.
     */
    private val dateFormat = SimpleDateFormat("", Locale.getDefault())
    val wordList = ArrayList<ClassificationItem>()
    /**
     * Read lazily so the intent is available. A missing extra gives a non-null default instead of
     * null.
     */
    val bookId by lazy { intent.getStringExtra("bookId") ?: "" }
    /**
     * Lazy, so it is built only after bookId can be read.
     */
    private val wordRepository by lazy { WordListRepository(this, bookId) }
    override fun createBinding(inflater: LayoutInflater): NewWordListActivityBinding {
        return NewWordListActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The adapter is built over wordList, so the group list that setupListeners loads is what
        // it shows. The also block keeps the adapter in the lateinit field that the click and
        // loading code use.
        viewBinding.recyclerView.adapter =
            NewWordListAdapter(wordList).apply {
                onItemClick = ClassificationClickHandler(this@NewWordListActivity)
            }.also {
                wordListAdapter = it
            }
        viewBinding.topBar.setOnBackClick {
            finish()
        }
    }

    /**
     * Does nothing if the app database has no row for bookId. Otherwise isEtymologySort picks the
     * pie screen or the plain content screen. Both get the same extras: bookId, the entry name,
     * and its parent and key.
     */
    suspend fun classification2Click(bean: ClassificationItem.Classification2) {
        val appDataBase = AppDataBase.getInstance(this)
        val appBookTable = appDataBase.bookDao().selectById(bookId)
        appBookTable?.let {
            if (appBookTable.isEtymologySort()) {
                val intent = Intent(this, NewWordListPieContentActivity::class.java)
                intent.putExtra("bookId", bookId)
                intent.putExtra("name", bean.name)
                intent.putExtra("", bean.parent)
                intent.putExtra("", bean.key)
                startActivity(intent)
            } else {
                val intent = Intent(this, NewWordListContentActivity::class.java)
                intent.putExtra("bookId", bookId)
                intent.putExtra("name", bean.name)
                intent.putExtra("", bean.parent)
                intent.putExtra("", bean.key)
                startActivity(intent)
            }
        }
    }

    /**
     * Children are queried only when the group is closed. Every expand therefore replaces
     * bean.children with a fresh list from the DAO.
     */
    suspend fun classificationClick(bean: ClassificationItem.Classification1) {
        val key = bean.key
        if (!bean.isOpen) {
            val list = ArrayList<ClassificationItem.Classification2>()
            val words = wordRepository.wordDao.getClassification2s(key)
            words.forEachIndexed { index, word ->
                val zhangjie: String = "" + (index + 1) + "节" + ""
                list.add(
                    ClassificationItem.Classification2(
                        key,
                        word,
                        zhangjie + (if (word.isEmpty()) "" else word),
                        index == words.size - 1,
                        bean.isLast
                    )
                )
            }
            bean.children = list
        }
        // Flipped after loading, so the rebuild below sees the new state.
        bean.isOpen = !bean.isOpen
        // The snapshot keeps only first-level items and puts children back after open groups.
        // Stale children of a group that just closed are dropped. For example, A (open, two
        // children) and B (closed) become A, a1, a2, B.
        val cacheList = wordListAdapter.items.toList()
        wordListAdapter.items.clear()
        for (classification in cacheList) {
            //遍历可见列表 删除所有child
            if (classification is ClassificationItem.Classification1) {
                wordListAdapter.items.add(classification)
                //只有展开的分组才加入children
                if (classification.isOpen) {
                    wordListAdapter.items.addAll(classification.children)
                }
            }
        }
        // Rows can be added or removed anywhere, so the whole list is refreshed.
        wordListAdapter.notifyDataSetChanged()
    }

    //按每四位一组，逐位拼接数字与单位
    private fun chapterDigitsWithUnit(number: Int): String {
        // Zero gives an empty result. Callers pass index + 1, so they always pass at least 1.
        if (number == 0) {
            return ""
        }
        val digits = arrayOf("", "", "", "", "", "", "", "", "", "")
        val units = arrayOf("", "", "", "")
        val sectionUnits = arrayOf("", "", "", "")
        var needZero = false
        var sectionIndex = 0
        var result = ""
        var rest = number
        // Sections are taken from the low end. Each non-zero section gets the section unit for its
        // index, and its text is prepended to the result.
        while (rest > 0) {
            val section = rest % 10000
            if (needZero) {
                result = digits[0] + result
            }
            var sectionText = ""
            if (section != 0) {
                var value = section
                var pendingZero = false
                var position = 0
                // Digits are read lowest first, and the position picks the unit from units. A zero
                // at position 0 is skipped. A later zero is only marked pending and written once
                // before the next non-zero digit. Tracing 1005: digit 5 at position 0, zeros
                // pending at positions 1 and 2, then digit 1 at position 3 brings in a single
                // zero.
                while (value > 0) {
                    val digit = value % 10
                    if (digit == 0) {
                        if (!pendingZero && position != 0) {
                            pendingZero = true
                        }
                    } else {
                        if (pendingZero) {
                            sectionText = digits[0] + sectionText
                            pendingZero = false
                        }
                        val unit = if (digit != 0) units[position] else ""
                        sectionText = digits[digit] + unit + sectionText
                    }
                    value /= 10
                    position++
                }
            }
            result = sectionText + (if (section != 0) sectionUnits[sectionIndex] else "") + result
            // A section from 1 to 999 has a missing thousands digit, so a zero marker is prepended
            // before the next higher section is added. For 10005, the 5 section sets this, and the
            // final text is 1, its section unit, zero, then 5.
            needZero = section < 1000 && section > 0
            rest /= 10000
            sectionIndex++
        }
        if (result.startsWith("")) {
            result = result.substring(1)
        }
        return result
    }

    override fun setupListeners() {
        // Both coroutines run on lifecycleScope, so they stop when the activity is destroyed. They
        // do not wait for each other.
        lifecycleScope.launch {
            val countWordsByClassification = wordRepository.wordDao.getClassification1s()
            val size = wordList.size
            // Removal is signalled before clearing and insertion after refilling, so the adapter's
            // counts match wordList at each step.
            if (size > 0) {
                wordListAdapter.notifyItemRangeRemoved(0, size)
            }
            wordList.clear()
            // Group names use the position in units from chapterDigitsWithUnit, then 章, then the
            // key. The last group gets isLast.
            countWordsByClassification.mapIndexed { index: Int, it: String ->
                ClassificationItem.Classification1(
                    key = it,
                    name = "" + chapterDigitsWithUnit(index + 1) + "章" + "" + it,
                    isLast = index == countWordsByClassification.size - 1,
                    children = emptyList()
                )
            }.toCollection(wordList)
            wordListAdapter.notifyItemRangeInserted(0, countWordsByClassification.size)
            // An empty result shows the data-empty message in the error view instead of the list.
            if (wordList.isNotEmpty()) {
                viewBinding.errorView.showContent()
            } else {
                viewBinding.errorView.showError(getString(R.string.data_empty))
            }
        }
        lifecycleScope.launch {
            // Captures the lazy value once for this coroutine.
            val bookId = bookId
            BookDataBase.getInstance(BookDBManager.application, bookId).let {
                val bookDataBase = it.wordDao
                val bookTable = it.bookTable()
                val collectedWords = bookDataBase.countLearnedWords()
                val count = bookDataBase.countWords()
                viewBinding.shapeImage.loadInto(bookTable.cover, RequestBuilderIdentity())
                viewBinding.thirdText.text = bookTable.name
                viewBinding.firstText.text = "".format(count)
                viewBinding.fourthText.text =
                    "".format(dateFormat.format(bookTable.bookLastUpdateTime))
                // Guards against dividing by zero. For example, 25 learned out of 200 gives 25 /
                // 200 * 100 = 12.5, shown as 学习进度：12.50%(已学25个).
                if (count > 0) {
                    viewBinding.secondText.text =
                        "学习进度：%.2f%%(已学%d个)".format(
                            collectedWords.toDouble() / count * 100,
                            collectedWords
                        )
                } else {
                    viewBinding.secondText.text = ""
                }
            }
        }
    }
}
