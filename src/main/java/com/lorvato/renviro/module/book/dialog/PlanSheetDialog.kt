/*
 * Lets the user pick a daily word target for a book, then either adds the book to the shelf or
 * edits its existing plan. Two linked wheels drive each other. The words wheel holds 10 to 1000
 * words in steps of 10, and the days wheel holds the day totals those produce, each being the
 * learning days plus the review tail from reviewDays. Every calculation reads one BookAlgorithm,
 * loaded lazily from the database for this book's id (or a default) and then cached, so the
 * wheels, labels and saved plan all share that instance. initViews wires the views and ends by
 * calling initData, which fills the wheels and label texts.
 */
package com.lorvato.renviro.module.book.dialog

import com.quasalor.db.cmmon.entity.BookAlgorithm
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.quasalor.common.view.RightArrowIconLabel
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.book.dao.BookAlgorithmDao
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.DialogPlanSheetBinding
import com.lorvato.renviro.module.book.repo.BookAddRepo
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import toast.ToastUtil
import com.lorvato.renviro.module.book.repo.BookRepo
import dialog.BaseBindingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.dialog.MultiSelectDialog
import app.dialog.OptionsData
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * dailyNum seeds wordsPerDay, the words-per-day value that the wheel listeners keep current and
 * the add path saves.
 */
class PlanSheetDialog(
    dailyNum: Int,
    val activity: FragmentActivity,
    book: BookListData
) : BaseBindingDialog<DialogPlanSheetBinding>(activity) {
    var wordsPerDay: Int = dailyNum
    val bookData: BookListData = book
    companion object{
        /**
         * A starting target above this value makes initData suppress the days wheel's reverse
         * update during the first fill.
         */
        const val DEFAULT_WORDS_PER_DAY = 10
    }
    override fun getHeightRatio(): Float = 0.8f

    /**
     * Handed to BookAddRepo.add when the book is added to the shelf.
     */
    val selectorRepo = BookRepo(activity.applicationContext)

    /**
     * Shelf table; its isExits result decides whether the confirm button adds or edits.
     */
    private val planDao =
        AppDataBase.getInstance(activity.applicationContext).bookDao()

    /**
     * Opened only on first use, by bookAlgorithmTable, against the database for this book's id.
     */
    private val bookDaoLazy: Lazy<BookAlgorithmDao> = lazy {
        BookDataBase.getInstance(BookDBManager.application, bookData.id).bookAlgorithmDao
    }

    /** Called after the book was added to the shelf. */
    var onPlanChanged: (BookListData) -> Unit = {}
    /** Called after the plan of a book on the shelf was modified. */
    var onPlanAdded: (BookListData) -> Unit = {}

    // Day totals shown in the days wheel, in wheel order without duplicates
    val dayCounts = LinkedHashSet<Int>()
    // Words-per-day values shown in the words wheel
    val wordCounts = ArrayList<Int>()

    /**
     * Filled by bookAlgorithmTable; once set, the database is not read again for this dialog.
     */
    private var bookAlgorithm: BookAlgorithm? = null

    private fun initData() {
        activity.lifecycleScope.launch {
            // setSelectorData moves both wheels, and this flag makes the days wheel listener drop
            // its next event so it does not pick a word count back from the days value.
            if(wordsPerDay > DEFAULT_WORDS_PER_DAY){
                skipNextSelection  = true
            }
            setSelectorData(wordsPerDay)
            updateDesc()
        }
    }


    /**
     * Order matters: learnModes maps each learn flag to a position in this list, 0 to 4.
     */
    fun buildModeItems(): List<OptionsData> {
        return listOf(
            OptionsData("英文选择", "给出英文，选择对应的汉语"),
            OptionsData("汉语选词", "给出汉语翻译，选择正确的词汇"),
            OptionsData("听音辨义", "听单词语音，选择汉语翻译"),
            OptionsData("单词全拼", "给出汉语翻译，全拼英文单词"),
            OptionsData("单词回忆", "给出单词，回忆中文翻译"),
        )
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogPlanSheetBinding {
        return DialogPlanSheetBinding.inflate(layoutInflater)
    }

    override fun initViews()
    {
        super.initViews()
        binding.titleText.text = String.format("%s (%d词)", bookData.name, bookData.wordCount)
        binding.subtitleText.setOnClickListener { dismiss() }
        binding.wheelEnd.setSoundEffect(true)
        binding.wheelStart.setSoundEffect(true)
        binding.wheelEnd.setSoundResource(R.raw.hnwhee_02)
        binding.wheelStart.setSoundResource(R.raw.hnwhee_02)
        binding.wheelEnd.setOnItemPositionChangedListener { _ ->
            binding.wheelEnd.performHapticFeedback(3)
        }
        binding.wheelStart.setOnItemPositionChangedListener { _ ->
            binding.wheelStart.performHapticFeedback(3)
        }
        // isExits is read once here, so the button's add or edit mode is fixed for the life of the
        // dialog.
        activity.lifecycleScope.launch {
            val bookLoadResp = planDao.isExits(bookData.id)
            if (bookLoadResp) {
                binding.confirmButton.text = "确认并修改计划>"
                binding.confirmButton.setOnClickListener {
                    activity.lifecycleScope.launch { EditClickAction(this@PlanSheetDialog).invoke() }
                }
            } else {
                binding.confirmButton.text = "确认并加入书架>"
                binding.confirmButton.setOnClickListener {
                    activity.lifecycleScope.launch {
                        // The same cached instance the wheels and labels read is the one saved
                        // with the new book.
                        val newPlan = bookAlgorithmTable()
                        // On failure the dialog stays open and onPlanChanged is not called.
                        BookAddRepo.add(activity, selectorRepo, bookData, wordsPerDay, newPlan, true, {
                            dismiss()
                            ToastUtil.show(activity, R.drawable.ic_toast_default, "新词书已添加")
                            onPlanChanged(bookData)
                        }, { ToastUtil.show(it) })
                    }
                }
            }
        }
        setItemClickListener(
            binding.labelOne,
        ) { showTip("需要打卡才可开启\n每日学习多组") }
        setItemClickListener(
            binding.labelTwo,
        ) { showTip("需要打卡才可开启\n每日学习多组") }
        setItemClickListener(
            binding.labelThree,
        ) { showTip("需要打卡才可开启\n设置第2组学习模式") }
        setItemClickListener(
            binding.labelFour,
        ) { showTip("需要打卡才可开启\n设置第3组学习模式") }
        setItemClickListener(
            binding.labelFive,
        ) { showTip("需要打卡才可开启\n设置第4组学习模式") }
        setItemClickListener(
            binding.labelSix,
        ) { showTip("需要打卡才可开启\n设置第5组学习模式") }
        // Preselects the modes whose learn flags are set in the cached algorithm; labelSeven is
        // the only label here that opens a dialog instead of a tip.
        setItemClickListener(binding.labelSeven) {
            val ba = bookAlgorithmTable()
            MultiSelectDialog(activity, buildModeItems(), HashSet(learnModes(ba))).also {
                it.onSelectionChanged = SelectionCallback(ba, 0)
            }.show()
        }
        setItemClickListener(binding.labelEight) { showTip("需要打卡才可开启\n每日优先复习一次") }
        binding.wheelEnd.setOnItemSelectedListener { _, _, index ->
            activity.lifecycleScope.launch {
                // Example: a 1000-word book at 30 per day gives ceil(33.3) = 34 learning days;
                // with reviewTimes 3 and intervals 1, 2, 3 the tail is 6, so the days wheel moves
                // to 40.
                wordsPerDay = wordCounts[index]
                val days = ceil(bookData.wordCount.toDouble() / wordsPerDay).roundToInt() +
                    bookAlgorithmTable().reviewDays()
                // Moving the days wheel here must not feed back into the words wheel
                skipNextSelection = true
                binding.wheelStart.setSelectedPosition(dayCounts.indexOf(days), 250, false)
            }
        }
        // Selections that follow a programmatic move are skipped once, which breaks the loop
        // between the two wheels.
        binding.wheelStart.setOnItemSelectedListener { _, _, index ->
            if(skipNextSelection){
                skipNextSelection = false
                return@setOnItemSelectedListener
            }
            activity.lifecycleScope.launch {
                // Strips the review tail, then takes the first, smallest word count whose learning
                // days match. Several counts can share a total: a 100-word book gives 2 days for
                // 50 through 90 per day, so 2 days maps to 50.
                val days = dayCounts.elementAt(index) - bookAlgorithmTable().reviewDays()
                val position = wordCounts.indexOfFirst {
                    ceil(bookData.wordCount.toDouble() / it).roundToInt() == days
                }
                // With no matching count, wordsPerDay and the words wheel stay as they were.
                if (position >= 0) {
                    wordsPerDay = wordCounts[position]
                    binding.wheelEnd.setSelectedPosition(position, 250, false)
                }
            }
        }
        initData()
    }

    private fun showTip(text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Set just before a programmatic days-wheel move and cleared by the next days-wheel selection
     * event, which is then ignored.
     */
    private var skipNextSelection = false
    /**
     * index is a words-per-day value, not a wheel position. Both lists are cleared first, so
     * calling this again rebuilds them instead of adding entries.
     */
    suspend fun setSelectorData(index:Int) {
        dayCounts.clear()
        wordCounts.clear()
        val wordsList = mutableListOf<String>()
        val initDays = bookAlgorithmTable().reviewDays()
        val startWordCount = 10
        val endWordCount = 1000
        val stepWordCount = 10
        for(count in startWordCount..endWordCount step stepWordCount){
            wordCounts.add(count)
            wordsList.add("$count 个")
            // Because dayCounts is a set, equal day totals collapse into one entry, so days-wheel
            // positions do not line up with words-wheel positions.
            val dayCount = ceil(bookData.wordCount.toFloat() / count).roundToInt()
            dayCounts.add(initDays + dayCount)
        }
        binding.wheelEnd.setData(wordsList)
        binding.wheelStart.setData(dayCounts.map { "${it}天" })
        // A value of 0 or less fills the wheels without selecting. Otherwise index / 10 - 1 maps
        // 30 to 2, the slot of 30 in 10, 20, 30.
        if(index > 0){
            binding.wheelEnd.setSelectedPosition(index / 10 - 1, 250, false)
            val days = ceil(bookData.wordCount.toDouble() / index).roundToInt()
            val position = dayCounts.indexOf(initDays + days)
            binding.wheelStart.setSelectedPosition(position, 250, false)
        }
    }

    /**
     * Labels two through six each stand for one review, and a label is enabled only when
     * reviewTimes reaches its number. For example, reviewTimes 3 enables two, three and four and
     * disables five and six.
     */
    suspend fun updateDesc() {
        val ba = bookAlgorithmTable()
        binding.labelOne.desc = String.format("%d次", ba.reviewTimes)
        val one = ba.reviewTimes >= 1
        binding.labelTwo.setEnabled(one)
        // setEnabled must come before dayDesc, which reads isEnabled to choose between the day
        // count and the cancelled text.
        binding.labelTwo.desc = dayDesc(binding.labelTwo, ba.intervalBeforeReview1)
        val two = ba.reviewTimes >= 2
        binding.labelThree.setEnabled(two)
        binding.labelThree.desc = dayDesc(binding.labelThree, ba.intervalBeforeReview2)
        val three = ba.reviewTimes >= 3
        binding.labelFour.setEnabled(three)
        binding.labelFour.desc = dayDesc(binding.labelFour, ba.intervalBeforeReview3)
        val four = ba.reviewTimes >= 4
        binding.labelFive.setEnabled(four)
        binding.labelFive.desc = dayDesc(binding.labelFive, ba.intervalBeforeReview4)
        val five = ba.reviewTimes >= 5
        binding.labelSix.setEnabled(five)
        binding.labelSix.desc = dayDesc(binding.labelSix, ba.intervalBeforeReview5)
    }

    /** Days the reviews of the last learned words still need after the last learning day. */
    fun BookAlgorithm.reviewDays(): Int = listOf(
        intervalBeforeReview1, intervalBeforeReview2, intervalBeforeReview3,
        intervalBeforeReview4, intervalBeforeReview5
    ).take(reviewTimes.coerceIn(0, 5)).sum()

    /** Positions in [buildModeItems] of the steps that run while learning. */
    private fun learnModes(ba: BookAlgorithm): Set<Int> = buildSet {
        if (ba.isSelectChineseInLearn) add(0)
        if (ba.isSelectWordInLearn) add(1)
        if (ba.isSelectByVoiceInLearn) add(2)
        if (ba.isSpellInLearn) add(3)
        if (ba.isRecollectInLearn) add(4)
    }

    private fun dayDesc(label: RightArrowIconLabel, days: Int): String =
        if (!label.isEnabled) "已取消" else String.format("%d天", days)

    /**
     * Falls back to a fixed default when the book's table has no row. Either way the result is
     * cached in bookAlgorithm, so later database changes are not seen by this dialog.
     */
    suspend fun bookAlgorithmTable(): BookAlgorithm = bookAlgorithm ?: (bookDaoLazy
        .value.findFirst() ?: BookAlgorithm(
        0L, 4, 1, 2, 3, 4, 5,
        false, true, true, false, false, true, false, false, false, false
    )).also { bookAlgorithm = it }

    /**
     * Each click launches the block in the activity's lifecycle scope, so the block can call
     * suspend functions and is cancelled with the activity rather than with the dialog.
     */
    private fun setItemClickListener(label: RightArrowIconLabel, block: suspend CoroutineScope.() -> Unit) {
        label.setOnClickListener {
            activity.lifecycleScope.launch(block = block)
        }
    }
}
