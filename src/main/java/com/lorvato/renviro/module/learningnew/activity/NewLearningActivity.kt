/*
 * Runs one word-study session. The launching intent supplies the first word and batch item. The
 * activity fetches that word's details, shows a question fragment that matches the batch type,
 * records each answer and then switches to the details page. The details page's next action calls
 * loadNextStep, which loads the next batch item for the current learning stage; if the stage has
 * none left, it writes the next stage and tries again. Several mutable fields (wordTable,
 * batchTable, word, wordId, details, fragmentType) describe the current word, so each new word
 * must set all of them before requestData runs. The collect and simple actions update the global
 * and per-book vocabulary state and flag the book for sync.
 */
package com.lorvato.renviro.module.learningnew.activity

import android.media.SoundPool
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.log2.TodayDate
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.book.table.BatchTable
import com.quasalor.db.cmmon.table.RoomWordTable
import com.quasalor.db.global.GlobalVocabularyDataSource
import com.lorvato.renviro.R
import com.lorvato.renviro.data.repo.WordDataRepository
import com.lorvato.renviro.database.helpers.new_.AllBookSetter
import com.lorvato.renviro.database.helpers.new_.NewDataVisualizationHelper
import com.lorvato.renviro.database.helpers.new_.NewInternalDBHelper
import com.lorvato.renviro.databinding.LearningModuleActivityNewLearningBinding
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.module.details.FragmentNewDetails
import com.lorvato.renviro.module.learning.helper.LearningProgressStageType
import com.lorvato.renviro.module.learning.types.FragmentType
import com.lorvato.renviro.module.learningnew.BatchTableSource
import com.lorvato.renviro.module.learningnew.bean.Details
import com.lorvato.renviro.module.learningnew.fragment.BaseLearnChildFragment
import com.lorvato.renviro.module.learningnew.fragment.NewFragmentRecollect
import com.lorvato.renviro.module.learningnew.fragment.NewFragmentSpeller
import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment
import com.lorvato.renviro.sync.book.BookSync
import app.config.isAnswerClickSoundEnabled
import app.config.isMidnightBoundaryEnabled
import app.config.isSimpleWordDialogEnabled
import app.dialog.ConfirmDialog
import toast.ToastUtil
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.launch

/**
 * 新版学习Activity
 */
class NewLearningActivity :VBBaseActivity<LearningModuleActivityNewLearningBinding>(){

    companion object {
        const val ZERO = 0
    }

    /**
     * Built lazily on first use in initView and released in onDestroy.
     */
    private val soundPool by lazy {
        SoundPool.Builder().build()
    }
    /**
     * Holds the id returned by the second load call; setWordSimple plays it when a word is marked
     * simple.
     */
    private var soundId = 0

    // 当前的学习模式
    var fragmentType : FragmentType = FragmentType.DETAIL
    /**
     * Set from the intent in initView and replaced by loadNextStep for each new word; reading it
     * before initView throws.
     */
    private lateinit var wordTable: RoomWordTable
    private lateinit var batchTable: BatchTable
    /**
     * Stays null until requestData succeeds; until then a correct answer is recorded but the
     * details page is not shown.
     */
    private var details : Details? = null
    @JvmField
    var currentFragment : BaseLearnChildFragment<*>? = null

    /**
     * Filled by setTopContainerData and passed as the meaning when setWordSimple writes the global
     * simple flag.
     */
    private var translation = ""
    var wordId = ""
    @JvmField
    var word = ""

    /**
     * Read once from the intent; an absent extra gives an empty id, which every database and sync
     * call then uses.
     */
    private val bookId by lazy {
        intent.getStringExtra("bookId") ?: ""
    }

    override fun createBinding(inflater: LayoutInflater): LearningModuleActivityNewLearningBinding {
        // Inflates with the activity's own layoutInflater, not the inflater parameter.
        return LearningModuleActivityNewLearningBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Both extras are cast to non-null types, so a missing or wrongly typed extra throws here.
        wordTable = intent.getSerializableExtra("wordTable") as RoomWordTable
        batchTable = intent.getSerializableExtra("batchTable") as BatchTable
        word = wordTable.word
        wordId = wordTable.wordId
        // Must run before requestData so that the first fragment matches the batch's mode.
        applyBatchType(batchTable)

        soundPool.load(this,R.raw.wrong,1)
        soundId = soundPool.load(this,R.raw.right,1)

        binding.imageOne.setOnClickListener { finish() }
        binding.imageTwo.setOnClickListener { playWordVoice(word) }
    }

    override fun setupListeners() {
        lifecycleScope.launch {
            // Fills the top bar right away from the intent's word table; requestData then
            // overwrites it with the fetched data.
            setTopContainerData(PageData(
                word = wordTable.word,
                soundMark = null,
                translation = wordTable.fullMeaning,
                localSoundMark = wordTable.soundMark,
            ))
            requestData()
        }
    }

    /**
     * 创建答案选择页
     */
    private fun createAnswerFragment(mode:WordAnswerSelectorFragment.ShowType,table: RoomWordTable): WordAnswerSelectorFragment {

        // The answer fragment reads its word, table and display mode back from these argument
        // keys.
        val bundle = Bundle()
        bundle.putString("bookId", bookId)
        bundle.putString("word", word)
        bundle.putSerializable("wordTable", table)
        bundle.putSerializable("type", mode)
        val fragment = WordAnswerSelectorFragment()
        fragment.arguments = bundle

        // These callbacks run in the fragment's lifecycleScope, so their work stops when the
        // fragment is destroyed.
        fragment.onPlayVoice = { playWordVoice(word) }
        fragment.onCollectClick = { fragment.lifecycleScope.launch { collectClick() } }
        fragment.onCloseClick = { finish() }
        fragment.onSimpleClick = { fragment.lifecycleScope.launch { simpleClick() } }
        // A wrong answer is only recorded and the question stays on screen; a correct one switches
        // to the details page.
        fragment.onAnswer = { isCorrect ->
            fragment.lifecycleScope.launch {
                recordAnswer(isCorrect)
                if (isCorrect) {
                    details?.let {
                        fragmentType = FragmentType.DETAIL
                        showFragment(it)
                    }
                }
            }
        }

        return  fragment
    }

    /**
     *  转换批次类型
     */
    private fun applyBatchType(table: BatchTable){
        // Compares table.type with each FragmentType's toString(). A type that matches none of
        // them, DETAIL included, leaves fragmentType as it was, possibly the mode from the
        // previous word.
        when {

            table.type == FragmentType.RECOLLECT.toString() -> {
                fragmentType = FragmentType.RECOLLECT
            }

            table.type == FragmentType.SELECT_CHINESE.toString() -> {
                fragmentType = FragmentType.SELECT_CHINESE
            }

            table.type == FragmentType.SELECT_WORD.toString() -> {
                fragmentType = FragmentType.SELECT_WORD
            }

            table.type == FragmentType.SPELL.toString() -> {
                fragmentType = FragmentType.SPELL
            }

            table.type == FragmentType.VOICE.toString() -> {
                fragmentType = FragmentType.VOICE
            }
        }
    }

    /**
     * 当前学习日期，未开启零点分界时凌晨4点前算作前一天
     */
    private fun currentLearningDate(): LocalDate {
        // The returned date is passed through LocalDate.toString(), an ISO year-month-day string,
        // as the key for stage records.
        return TodayDate.today()
    }

    /**
     * 加载下一条批次数据
     */
    internal suspend fun loadNextStep(){
        // Recursive. When a batch item exists it shows that word; otherwise it writes the next
        // stage and calls itself. For example, an empty EBBINGHAUS_REVIEW writes STUDY, an empty
        // STUDY writes SUMMARY and an empty SUMMARY writes FINISH. Any other latest stage closes
        // the activity.
        val dataBase = BookDataBase.getInstance(BookDBManager.application, bookId)
        val nowStage = NewInternalDBHelper.getBookDataBase(bookId).cleanUpRecordDao.getLatest()
        val batchTable = getNextBatchTable()
        if(batchTable != null){

            this.batchTable = batchTable
            // The batch item holds only a word id, so the word row is looked up in the book's own
            // database; a missing row ends the session.
            val table = dataBase.wordDao.findFirstWordByWordId(this.batchTable.wordId)

            if(table == null){
                finish()
                return
            }

            wordTable = table
            word = wordTable.word
            wordId = wordTable.wordId
            // The fields are updated before requestData because showFragment and the answer
            // callbacks read them.
            applyBatchType(this.batchTable)
            requestData()
            return
        }

        if(nowStage == LearningProgressStageType.EBBINGHAUS_REVIEW.toString()){

            val date = currentLearningDate()
            NewInternalDBHelper.updateWordRecord(bookId, date.toString(), LearningProgressStageType.STUDY.toString())

        }else if(nowStage == LearningProgressStageType.STUDY.toString()){

            val date = currentLearningDate()
            NewInternalDBHelper.updateWordRecord(bookId,date.toString(), LearningProgressStageType.SUMMARY.toString())

        }else if(nowStage == LearningProgressStageType.SUMMARY.toString()){

            val date = currentLearningDate()
            NewInternalDBHelper.updateWordRecord(bookId,date.toString(), LearningProgressStageType.FINISH.toString())

        }else{
            finish()
            return
        }

        // Progress depends on the latest record reading back as the stage just written.
        loadNextStep()
    }

    /**
     * 获取下一个批次数据
     */
    private suspend fun getNextBatchTable(): BatchTable?{
        
        // A book with no config row yields null, which loadNextStep treats like an empty stage and
        // so advances the stage.
        val config = AppDataBase.getInstance(this@NewLearningActivity).bookDao().selectById(bookId)
            ?:return null

        val nowStage = NewInternalDBHelper.getBookDataBase(bookId).cleanUpRecordDao.getLatest()

        if(nowStage == LearningProgressStageType.EBBINGHAUS_REVIEW.toString()){
            return  BatchTableSource.getBatchTableItemInEbbinghausStage(bookId)
        }else if(nowStage == LearningProgressStageType.STUDY.toString()){
            // Only the study stage limits its items by the book's daily count.
            return  BatchTableSource.getBatchTableItemInStudyStage(config.dailyNum, bookId)
        }else if(nowStage == LearningProgressStageType.SUMMARY.toString()){
            return BatchTableSource.getBatchTableItemInSummaryStage(bookId)
        }

        return  null
    }

    /**
     * 设置收藏
     */
    internal suspend fun collectClick() {

        // The book is flagged for sync before anything is written.
        BookSync.setNeedSync(bookId,true)

        val dataBase = BookDataBase.getInstance(BookDBManager.application, bookId)
        val bookTable = dataBase.bookTable()

        // 判断是否有收藏
        val isCollect = GlobalVocabularyDataSource.isCollect(this, word)

        // 结果
        val result = if (isCollect) 0 else 1

        // 保存为全局状态
        GlobalVocabularyDataSource.setCollect(this, wordTable.word,wordTable.fullMeaning,result == 1,bookTable.isWord())

        // 同步到每个单词本
        AllBookSetter.setCollect(this, wordTable.word,result == 1)

        // 重置当前页
        currentFragment?.onReset()

        val content = if (result == 1) {
            getString(R.string.collect_done)
        } else {
            getString(R.string.collect_cancel)
        }
        ToastUtil.show(this,R.drawable.ic_toast_default, content)
    }

    /**
     * 简单标记
     */
    internal suspend fun simpleClick(){
        // Unmarking asks for no confirmation and stays on the current word.
        if(wordTable.isSimple == 1){
            setSimple(false)
            return
        }

        // Returns at once; setSimple(true) runs only if the user confirms, in the activity's
        // lifecycleScope.
        if(isSimpleWordDialogEnabled()){
            val dialog = ConfirmDialog(this,getString(R.string.is_it_add_to_simple_word),getString(R.string.as_simple_words_learning_review_and_other_stages_no_longer_appear))
            dialog.confirmClick = { lifecycleScope.launch { setSimple(true) } }
            dialog.show()
            return
        }

        setSimple(true)
    }

    /**
     * 设置为简单词-核心事务
     */
    internal suspend fun setSimple(isSimple :Boolean){
        // Marking a word simple moves on to the next word; unmarking returns and keeps the current
        // page.
        BookSync.setNeedSync(bookId,true)
        setWordSimple(isSimple)
        if(!isSimple){
            return
        }
        loadNextStep()
    }

    /**
     * 设置为简单词
     */
    private suspend fun setWordSimple(isSimple :Boolean){
        // Converts the flag to the 1/0 form stored in RoomWordTable.isSimple.
        val shortResult = if (isSimple) 1 else 0
        // 播放音频
        if(isSimple && isAnswerClickSoundEnabled()){
            // The sound plays only when marking, and only if the answer-click sound setting is on.
            soundPool.play(soundId,1.0F,1.0F,1,0, 1.0F)
        }
        val dataBase = BookDataBase.getInstance(BookDBManager.application, bookId)
        val bookTable = dataBase.bookTable()
        GlobalVocabularyDataSource.setSimple(this, word, translation, isSimple, bookTable.isWord())
        AllBookSetter.setSimple(this, word,isSimple)
        val content = if (shortResult == 1) {
            getString(R.string.classified_as_simple_done)
        } else {
            getString(R.string.classified_as_simple_cancel)
        }
        ToastUtil.show(this, R.drawable.ic_toast_default,content)
        // Keeps the local copy in step so that the next simpleClick takes the unmark branch.
        wordTable = wordTable.copy(isSimple = shortResult)
    }

    /**
     * 记录和显示数据
     */
    fun recordAndShowDetails(isCorrect:Boolean){
        // A non-suspend entry point for fragment callbacks. The answer is recorded even when
        // details is null, but the page changes only when details is present.
        lifecycleScope.launch {
            recordAnswer(isCorrect)
            details?.let {
                fragmentType = FragmentType.DETAIL
                showFragment(it)
            }
        }
    }
    
    /**
     * 记录答题
     */
    internal suspend fun recordAnswer(isCorrect: Boolean){
        BookSync.setNeedSync(bookId,true)
        // Tags the record with the current fragmentType. Callers record before switching to
        // DETAIL, so the question's mode is stored, not DETAIL.
        NewInternalDBHelper.learningCorrectnessRecord(bookId,isCorrect,wordId,fragmentType.toString())
    }

    /**
     * 设置顶部数据
     */
    private suspend fun setTopContainerData(data:PageData){
        // The translation is kept for setWordSimple, which runs later.
        translation = data.translation
        binding.textFour.text = data.word
        binding.soundMarkView.setWord(data.word)
        // A fetched sound mark is applied as a pair of strings, taken from its first and second
        // parts.
        data.soundMark?.let {
            binding.soundMarkView.setSoundMarks(it.first,it.second)
        }

        data.localSoundMark?.let {
            binding.soundMarkView.setLocalSoundMark(it)
        }

        // The three parts of the triple fill the review, learn and summary counts, in that order.
        val countData = NewDataVisualizationHelper.getLearActivityTopCountData(bookId)
        binding.textOne.text = "需复习%d个".format(countData.first)
        binding.textTwo.text = "需学习%d个".format(countData.second)
        binding.textThree.text = "需小结%d个".format(countData.third)
    }

    /**
     * 请求数据
     */
    private suspend fun requestData() {

        // Success and failure are handled separately. On failure, details and the current page
        // stay as they were.
        val result = WordDataRepository.getData(word,bookId)
        if(result.isSuccess){
            val data = result.getOrThrow()
            details = data
            // The data type decides where the sound mark comes from: an online result supplies a
            // pair, offline data a local string, and a phrase an empty local string.
            val pageData : PageData = when(data){
                is Details.PhraseData -> {
                    PageData(
                        word = word,
                        translation = data.data.fullMeaning,
                        soundMark = null,
                        localSoundMark = ""
                    )
                }
                is Details.OfflineWordInfo -> {
                    PageData(
                        word = word,
                        translation = data.data.fullMeaning,
                        soundMark = null,
                        localSoundMark = data.data.soundMark
                    )
                }
                is Details.OnlineWordInfo -> {
                    PageData(
                        word = word,
                        translation = data.data.fullMeaning,
                        soundMark = data.data.toSoundMark(),
                        localSoundMark = null
                    )
                }
            }
            setTopContainerData(pageData)
            showFragment(data)
        }

        result.exceptionOrNull()?.let {
            // A failure with no message shows an empty toast.
            ToastUtil.show(it.message?:"")
        }
    }

    /**
     *  播放音频
     */
    fun playWordVoice(word:String){
        DictVoiceManager.playWord(word, DictVoiceManager.getAudioPlayType(), null)
    }

    override fun onDestroy() {
        // The sound pool is released before super.onDestroy().
        soundPool.release()
        super.onDestroy()
    }

    /**
     * 显示当前页
     */
    private fun showFragment(data: Details){
        // The page is chosen from fragmentType. VOICE and SELECT_CHINESE both build the same
        // translation-mode answer page.
        val fragment: BaseLearnChildFragment<*> = when(fragmentType){
            FragmentType.DETAIL -> {
                val fragment = FragmentNewDetails.newInstance(data,bookId)
                fragment.onCollectClick = { lifecycleScope.launch { collectClick() } }
                fragment.onPlayVoice = { playWordVoice(word) }
                fragment.onNextClick = { lifecycleScope.launch { loadNextStep() } }
                fragment.onSimpleClick = { lifecycleScope.launch { simpleClick() } }
                fragment
            }
            FragmentType.VOICE -> {
                val type = WordAnswerSelectorFragment.ShowType.TRANSLATION
                createAnswerFragment(type,wordTable)
            }
            FragmentType.RECOLLECT -> {
                val fragment = NewFragmentRecollect()
                // The recollect page receives the fetched details; the spell page receives the
                // word table.
                fragment.arguments = bundleOf("word" to data)
                fragment.onRememberClick = { recordAndShowDetails(true) }
                fragment.onForgetClick = { recordAndShowDetails(false) }
                // Skipping with next counts as not remembered.
                fragment.onNextClick = { recordAndShowDetails(false) }
                fragment
            }
            FragmentType.SPELL -> {
                val fragment = NewFragmentSpeller()
                fragment.arguments = bundleOf("word" to wordTable)
                fragment.onCompleted = { playWordVoice(word) }
                // A wrong spelling is recorded and the page stays. A correct one goes through
                // recordAndShowDetails, which launches its own coroutine in the activity's
                // lifecycleScope.
                fragment.onAnswerChecked = { isCorrect ->
                    fragment.lifecycleScope.launch {
                        if (!isCorrect) {
                            recordAnswer(false)
                        } else {
                            recordAndShowDetails(true)
                        }
                    }
                }
                fragment
            }
            FragmentType.SELECT_WORD -> {
                val type = WordAnswerSelectorFragment.ShowType.WORD
                createAnswerFragment(type,wordTable)
            }
            FragmentType.SELECT_CHINESE -> {
                val type = WordAnswerSelectorFragment.ShowType.TRANSLATION
                createAnswerFragment(type,wordTable)
            }
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragmentContainer, fragment)
        // Callbacks can reach this point after the activity's state has been saved, and this form
        // of commit does not throw there; the change may then be lost if the state is restored.
        fragmentTransaction.commitAllowingStateLoss()
        // collectClick later calls onReset on this page.
        currentFragment = fragment
        // A relayout is posted so that it runs after the current message, once the new fragment
        // has been attached.
        binding.rootLayout.post { binding.rootLayout.requestLayout() }
        // The word on top is hidden where it is the answer.
        binding.rootLayout.post(LearningTopVisibilityTask(this))
    }

    /**
     * 设置数据模型
     */
    private data class PageData(
        val word:String,
        val translation:String,
        val soundMark:Pair<String,String>?,
        val localSoundMark: String?
    )

}
