package com.lorvato.renviro.module.book.dialog

import adapter.ModeOptionAdapter
import algorithm.BookAlgorithm
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.quasalor.common.view.RightArrowIconLabel
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.app.dao.BookDao
import com.quasalor.db.book.dao.BookAlgorithmDao
import com.quasalor.http.bean.book.BookListData
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.DialogPlanSheetBinding
import com.lorvato.renviro.module.book.repo.BookAddRepo
import com.lorvato.renviro.module.book.repo.BookRepo
import dialog.BaseBindingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.dialog.OptionsData
import kotlin.math.ceil
import kotlin.math.roundToInt

class PlanSheetDialog(
    private var wordsPerDay: Int,
    private val activity: FragmentActivity,
    private val bookData: BookListData
) : BaseBindingDialog<DialogPlanSheetBinding>(activity) {
    companion object{
        const val DEFAULT_WORDS_PER_DAY = 10
    }
    override val heightRatio: Float
        get() = 0.8f

    private val selectorRepo = BookRepo(activity.applicationContext)
    private val bookAddRepo = BookAddRepo()

    private val planDao: BookDao =
        AppDataBase.getInstance(activity.applicationContext).appDao()

    /**
     * Lazy, so the DAO is fetched only on first use.
     */
    private val bookDaoLazy: Lazy<BookAlgorithmDao> = lazy { AppDataBase.getInstance(activity.applicationContext).bookAlgorithmDao() }

    private val modeAdapter = ModeOptionAdapter(1)

    var onAdd: (BookListData) -> Unit = {}
    var onModify: (BookListData) -> Unit = {}

    // Day totals shown in the days wheel, in wheel order without duplicates
    private val dayCounts = LinkedHashSet<Int>()
    // Words-per-day values shown in the words wheel
    private val wordCounts = ArrayList<Int>()

    private var bookAlgorithm: BookAlgorithm? = null

    override fun initData() {
        activity.lifecycleScope.launch {
            // A preset above the default makes setSelectorData scroll the days wheel, and that
            // scroll must not drive the words wheel back.
            if(wordsPerDay > DEFAULT_WORDS_PER_DAY){
                skipNextSelection  = true
            }
            setSelectorData(wordsPerDay)
            updateDesc()
        }
    }


    private fun buildModeItems(): List<OptionsData> {
        return listOf(
            OptionsData("英文选择", "给出英文，选择对应的汉语"),
            OptionsData("汉语选词", "给出汉语翻译，选择正确的词汇"),
            OptionsData("听音辨义", "听单词语音，选择汉语翻译"),
            OptionsData("单词全拼", "给出汉语翻译，全拼英文单词"),
            OptionsData("单词回忆", "给出单词，回忆中文翻译"),
        )
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding {
        return DialogPlanSheetBinding.inflate(layoutInflater)
    }

    override fun initView()
    {
        super.initView()
        binding.tvTitle.text = String.format("%s (%d词)", bookData.name, bookData.wordCount)
        binding.tvClose.setOnClickListener { dismiss() }
        binding.wheelWords.setSoundEffect(true)
        binding.wheelDays.setSoundEffect(true)
        binding.wheelWords.setSoundResource(R.raw.hnwhee_02)
        binding.wheelDays.setSoundResource(R.raw.hnwhee_02)
        binding.wheelWords.setOnItemPositionChangedListener { _ ->
            binding.wheelWords.performHapticFeedback(3)
        }
        binding.wheelDays.setOnItemPositionChangedListener { _ ->
            binding.wheelDays.performHapticFeedback(3)
        }
        activity.lifecycleScope.launch {
            // An existing plan for this book switches the button to modify; otherwise it adds.
            val bookLoadResp = planDao.isExits(bookData.id)
            if (bookLoadResp) {
                binding.btnConfirm.text = "确认并修改计划>"
                binding.btnConfirm.setOnClickListener {
                    onModify(bookData)
                    dismiss()
                }
            } else {
                binding.btnConfirm.text = "确认并加入书架>"
                binding.btnConfirm.setOnClickListener {
                    activity.lifecycleScope.launch {
                        val newPlan = bookAlgorithmTable()
                        val resp = bookAddRepo.onCommitNewPlanSource(select = bookData, book = newPlan)
                        // On failure the dialog stays open and onAdd is not called.
                        if (resp.isSuccess) {
                            onAdd(bookData)
                            dismiss()
                        }
                    }
                }
            }
        }
        setItemClickListener(
            binding.labelTimes,
        ) { showTip("需要打卡才可开启\n每日学习多组") }
        setItemClickListener(
            binding.labelGroup1,
        ) { showTip("需要打卡才可开启\n每日学习多组") }
        setItemClickListener(
            binding.labelGroup2,
        ) { showTip("需要打卡才可开启\n设置第2组学习模式") }
        setItemClickListener(
            binding.labelGroup3,
        ) { showTip("需要打卡才可开启\n设置第3组学习模式") }
        setItemClickListener(
            binding.labelGroup4,
        ) { showTip("需要打卡才可开启\n设置第4组学习模式") }
        setItemClickListener(
            binding.labelGroup5,
        ) { showTip("需要打卡才可开启\n设置第5组学习模式") }
        setItemClickListener(binding.labelMode) {
            modeAdapter.setList(buildModeItems())
        }
        setItemClickListener(binding.labelReview) { showTip("需要打卡才可开启\n每日优先复习一次") }
        binding.wheelWords.setOnItemSelectedListener { _, _, index ->
            activity.lifecycleScope.launch {
                wordsPerDay = wordCounts[index]
                // Example: 1000 words at 30 per day gives ceil(33.3) = 34 days, plus the review
                // days.
                val days = ceil(bookData.wordCount.toDouble() / wordsPerDay).roundToInt() +
                    bookAlgorithmTable().reviewDays()
                // Moving the days wheel here must not feed back into the words wheel
                skipNextSelection = true
                binding.wheelDays.y(dayCounts.indexOf(days), 250, false)
            }
        }
        binding.wheelDays.setOnItemSelectedListener { _, _, index ->
            if(skipNextSelection){
                skipNextSelection = false
                return@setOnItemSelectedListener
            }
            activity.lifecycleScope.launch {
                // Removes the review days so the total compares with the plain study days below.
                val days = dayCounts.elementAt(index) - bookAlgorithmTable().reviewDays()
                // Several word counts can give the same day total, so the smallest one is picked.
                // For 100 words, 50 through 90 per day all give 2 days, and 50 is chosen.
                val position = wordCounts.indexOfFirst {
                    ceil(bookData.wordCount.toDouble() / it).roundToInt() == days
                }
                if (position >= 0) {
                    wordsPerDay = wordCounts[position]
                    binding.wheelWords.y(position, 250, false)
                }
            }
        }
    }

    private fun showTip(text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Set before a programmatic days-wheel scroll, so the next days selection is dropped and
     * cleared, not mapped back to the words wheel.
     */
    private var skipNextSelection = false
    /**
     * index holds a words-per-day count, not a wheel position.
     */
    private suspend fun setSelectorData(index:Int) {
        dayCounts.clear()
        wordCounts.clear()
        val wordsList = mutableListOf<String>()
        val initDays = bookAlgorithmTable().reviewDays()
        val startWordCount = 10
        val endWordCount = 1000
        val stepWordCount = 10
        // 100 entries: 10, 20, ..., 1000 words per day.
        for(count in startWordCount..endWordCount step stepWordCount){
            wordCounts.add(count)
            wordsList.add("$count 个")
            val dayCount = ceil(bookData.wordCount.toFloat() / count).roundToInt()
            // The set drops repeated day totals, so a days-wheel position does not match the
            // words-wheel position.
            dayCounts.add(initDays + dayCount)
        }
        binding.wheelWords.setData(wordsList)
        binding.wheelDays.setData(dayCounts.map { "${it}天" })
        // Zero or less skips positioning and the division below.
        if(index > 0){
            // Values start at 10 in steps of 10, so 30 words maps to position 2.
            binding.wheelWords.y(index / 10 - 1,250,false)
            val days = ceil(bookData.wordCount.toDouble() / index).roundToInt()
            val position = dayCounts.indexOf(initDays + days)
            binding.wheelDays.y(position,250,false)
        }
    }

    private suspend fun updateDesc() {
        val ba = bookAlgorithmTable()
        binding.labelTimes.setDesc(String.format("%d次", ba.times))
        // Group n is enabled only when times is at least n.
        val one = ba.times >= 1
        // setEnabled must run before setDesc, because dayDesc reads isEnabled.
        binding.labelGroup1.setEnabled(one)
        binding.labelGroup1.setDesc(dayDesc(binding.labelGroup1, ba.firstDays))
        val two = ba.times >= 2
        binding.labelGroup2.setEnabled(two)
        binding.labelGroup2.setDesc(dayDesc(binding.labelGroup2, ba.secondDays))
        val three = ba.times >= 3
        binding.labelGroup3.setEnabled(three)
        binding.labelGroup3.setDesc(dayDesc(binding.labelGroup3, ba.thirdDays))
        val four = ba.times >= 4
        binding.labelGroup4.setEnabled(four)
        binding.labelGroup4.setDesc(dayDesc(binding.labelGroup4, ba.fourthDays))
        val five = ba.times >= 5
        binding.labelGroup5.setEnabled(five)
        binding.labelGroup5.setDesc(dayDesc(binding.labelGroup5, ba.fifthDays))
    }

    private fun dayDesc(label: RightArrowIconLabel, days: Int): String =
        if (!label.isEnabled) "已取消" else String.format("%d天", days)

    /**
     * Loaded once and cached. An empty table falls back to the built-in defaults, and later
     * changes to the stored row are not seen here.
     */
    private suspend fun bookAlgorithmTable(): BookAlgorithm = bookAlgorithm ?: (bookDaoLazy
        .value.findFirst() ?: BookAlgorithm(
        0L, 4, 1, 2, 3, 4, 5,
        false, true, true, false, false, true, false, false, false, false
    )).also { bookAlgorithm = it }

    /**
     * Each click launches its own coroutine on the activity's lifecycle scope, which is cancelled
     * when the activity is destroyed.
     */
    private fun setItemClickListener(label: RightArrowIconLabel, block: suspend CoroutineScope.() -> Unit) {
        label.setOnClickListener {
            activity.lifecycleScope.launch(block = block)
        }
    }
}
