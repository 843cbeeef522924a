/*
 * Runs one study session screen: onCreate reads the launch type, starting question type, word and
 * counters from the intent, fills the header and posts the first question fragment through
 * handler2. onAnswerSubmitted handles each answer: it gives sound and toast feedback, saves on a
 * background thread and, in LEARNING mode, marks the word learned before asking worker tasks for
 * the next word. Those tasks, a spin loop and a 20 ms timer task share the volatile flags
 * is_NextWord, is_getData and is_VarHandle. The timer task posts messages 0–3 to a handler on the
 * calling looper, which either closes the screen once currentWord is null or shows the next stage.
 * onDestroy stops handler2, the timer, the voice player and the SoundPool.
 */
package com.lorvato.renviro.module.learning.activity

import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.R
import com.lorvato.renviro.base.BaseActivity
import com.lorvato.renviro.database.helpers.SessionHelper
import com.lorvato.renviro.database.tables.BatchTable
import com.lorvato.renviro.database.tables.LearningDataTable
import com.lorvato.renviro.database.tables.WordTable
import com.lorvato.renviro.data.repo.WordRepository
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.module.SaveDataTask
import com.lorvato.renviro.module.data.TreeWordListActivity
import com.lorvato.renviro.module.details.DetailSettingDialog
import com.lorvato.renviro.module.learning.fragment.FragmentPlayer
import com.lorvato.renviro.module.learning.fragment.FragmentRecollector
import com.lorvato.renviro.module.learning.fragment.FragmentSpeller
import com.lorvato.renviro.module.learning.fragment.details.FragmentNewDetails
import com.lorvato.renviro.module.learning.helper.FragmentClickedListener
import com.lorvato.renviro.module.learning.helper.LearningActivityFragmentType
import com.lorvato.renviro.module.learning.helper.LearningActivityLaunchType
import com.lorvato.renviro.module.learning.helper.LearningProgressStageType
import com.lorvato.renviro.module.main.review.ReviewFragment
import com.lorvato.renviro.module.main.review.ReviewFragmentNew
import com.lorvato.renviro.utils.LoadingDialog
import com.lorvato.renviro.view.LearningTopProgressView
import com.lorvato.renviro.view.SoundMarkView
import app.config.getAppConfigStore
import model.SentenceQuery
import app.log2.Logger
import learning.DelayedStageTask
import learning.DetailSettingCallback
import learning.DetailSettingListener
import learning.LoadNextWordTask
import learning.LoadWordDataTask
import learning.SaveStatusHandler
import learning.ShowFragmentTask
import toast.ToastUtil
import tasks.AnswerSaveTask
import org.litepal.LitePal
import java.time.LocalDate
import java.util.ArrayList
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

//学习界面
class LearningActivity : BaseActivity(), View.OnClickListener, FragmentClickedListener {
    /**
     * Header counters set in onCreate by launch type: in LEARNING mode review, study and summary
     * counts; in REVIEW mode only recourseText, holding the reviews left; all three hidden for the
     * other launches.
     */
    lateinit var reviewText: TextView
    lateinit var recourseText: TextView
    lateinit var questionText: TextView
    lateinit var wordText: TextView
    lateinit var soundMarkView : com.lorvato.renviro.view.SoundMarkView
    lateinit var detailsButton: ImageView
    lateinit var learningTopProgressView: LearningTopProgressView
    /**
     * Result of the latest answer, seeded from SessionHelper.lastLearnDate in onCreate and
     * overwritten by onAnswerSubmitted; the toast compares it with Boolean.TRUE, so null shows the
     * "false" message.
     */
    @JvmField
    var anwser: Boolean? = null
    /**
     * Collected state of the current word from SessionHelper.isCollected; prepareWordData's
     * handler dereferences it with !!, so it must be set before that handler gets message 0.
     */
    @JvmField
    var isFauQian: Boolean? = null
    /**
     * Set false in onCreate and true in onDestroy, but onAnswerSubmitted also sets it true before
     * each loadNextWord in LEARNING mode, so true does not only mean the activity is gone.
     */
    @JvmField
    @Volatile
    var isDestroyed: Boolean? = null
    /**
     * Cleared by loadNextWord; the wait loop in onAnswerSubmitted and the timer task both need it
     * true again. Volatile so a write on one thread is seen by the polling threads.
     */
    @JvmField
    @Volatile
    var is_NextWord: Boolean? = null
    /**
     * Starts true, copied from is_VarHandle in onCreate; it is the second of the three flags the
     * timer task requires before message 3.
     */
    @JvmField
    @Volatile
    var is_getData: Boolean? = null
    /**
     * Cleared by prepareWordData and set back to true by its handler when message 0 arrives; the
     * third flag the timer task checks.
     */
    @JvmField
    @Volatile
    var is_VarHandle: Boolean? = null
    /**
     * Id of the word being answered; onAnswerSubmitted uses it in the "wordid = ?" LitePal queries
     * and compares it with currentWord.wordId to tell whether the next word has replaced it.
     */
    @JvmField
    var wordId: String? = null
    /**
     * When this equals DETAIL, onAnswerSubmitted neither marks the word learned nor calls
     * loadNextWord.
     */
    @JvmField
    var beforeType: LearningActivityFragmentType? = null
    /**
     * Launch mode, assigned from the "launchType" extra; it picks how the word list is filled,
     * what the header shows and whether the save dialog and timer run after an answer.
     */
    lateinit var type: LearningActivityLaunchType
    /**
     * Question stage to show. Read from the "fragmentType" extra, later replaced by loadBatchWord
     * through valueOf, which throws IllegalArgumentException if the stored type string is not an
     * enum constant name.
     */
    @JvmField
    var fragmentType: LearningActivityFragmentType? = null
    /**
     * Counts shown in the header and passed to the progress view; in REVIEW mode reviewNum is the
     * size of the merged list, in LEARNING mode all come from extras.
     */
    @JvmField
    var dailyNum = 0
    @JvmField
    var reviewNum = 0
    @JvmField
    var recourseNum = 0
    @JvmField
    var questionNum = 0
    /**
     * Null means no word is left: loadBatchWord sets it null for a missing batch, and the timer
     * task then closes the screen instead of showing a stage.
     */
    @JvmField
    var currentWord: WordTable? = null
    @JvmField
    var transaction: FragmentTransaction? = null
    @JvmField
    var vibrator: Vibrator? = null //播放震动
    @JvmField
    var soundPool: SoundPool? = null
    @JvmField
    var errorSound = 0
    @JvmField
    var correctSound = 0
    /**
     * Created in onCreate before any setupStage or bind call; every use dereferences it with !!.
     */
    @JvmField
    var fragmentFactory: LearningActivityManager? = null
    /**
     * Main-looper handler behind showFragment; onDestroy removes all its callbacks so queued
     * ShowFragmentTask runs are dropped.
     */
    @JvmField
    val handler2: Handler = Handler(Looper.getMainLooper())
    /**
     * One Timer for the activity; onDestroy cancels it, after which schedule throws
     * IllegalStateException.
     */
    @JvmField
    val timer: Timer = Timer()
    /**
     * Session words. REVIEW fills it with the shuffled union of two static review lists, LEARNING
     * starts it with the single word and loadBatchWord appends; FragmentPlayer receives this same
     * list.
     */
    @JvmField
    val list: ArrayList<WordTable> = ArrayList()
    /**
     * In REVIEW mode the "distractorsInfoList" extra, used only as input to getDistractors, whose
     * result goes into distractorsList for the choice fragments.
     */
    @JvmField
    var distractorsInfoList: ArrayList<WordTable>? = arrayListOf()
    @JvmField
    var distractorsList: ArrayList<WordTable>? = arrayListOf()
    /**
     * Column names for the learn date and four review dates; interval has the same length, five.
     */
    @JvmField
    val dateOfStudy = arrayOf("learndate", "reviewdate1", "reviewdate2", "reviewdate3", "reviewdate4")
    /**
     * Replaced in LEARNING mode by the "interval" IntArray extra as given, with no size check.
     */
    @JvmField
    var interval = IntArray(5)
    @JvmField
    var reviewTimes = 0

    companion object {
        /**
         * Index 0, used to pick the first word after shuffling and passed to each background task.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Clears is_VarHandle, then runs LoadWordDataTask on a new thread with a handler on the
     * calling thread's looper; Looper.myLooper()!! throws if that thread has none.
     */
    override fun prepareWordData() {
        is_VarHandle = false
        val handler: Handler = object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // On message 0 the flag goes back to true; the two !! expressions throw unless
                // anwser and isFauQian are already non-null.
                if (msg.what == 0) {
                    anwser!!
                    isFauQian!!
                    is_VarHandle = true
                }
            }
        }
        Thread(LoadWordDataTask(DEFAULT_INDEX, this, handler)).start()
    }

    /**
     * The flag is cleared on the calling thread before the worker starts, so a poll cannot see the
     * true left from the previous word.
     */
    override fun loadNextWord() {
        is_NextWord = false
        Thread(LoadNextWordTask(this, DEFAULT_INDEX)).start()
    }

    override fun showFragmentWithDelay(fragment: Fragment, delay: Long) {
        showFragment(fragment, delay)
    }

    /**
     * A 10 ms pulse, shorter than the 70 ms used for a wrong answer in playAnswerSound.
     */
    override fun vibrate() {
        vibrator!!.vibrate(10)
    }

    /**
     * SaveStatusHandler is bound to the calling thread's looper, so the thread's message 0 is
     * handled there; the date key is the ISO form, for example 2024-03-05.
     */
    override fun saveWordProgress() { //保存单词进度
        val handler = SaveStatusHandler(this, Looper.myLooper())
        // The day's stage is written again under today's date, then the handler hears it is saved.
        Thread {
            SessionHelper.getStage()?.let { SessionHelper.saveStage(LocalDate.now().toString(), it) }
            // Sent even when getStage returns null and nothing was saved, so the handler always
            // hears back.
            handler.sendEmptyMessage(0)
        }.start()
    }

    override fun speakWord(word: String) {
        //朗读单词
        DictVoiceManager.playWord(word, DictVoiceManager.getAudioPlayType(), null)
    }

    override fun autoSpeakWord(word: String) { //自动朗读单词
        // 开启了自动发音时才朗读
        val mmkv = MMKV.mmkvWithID("dict_voice_config")
        // Reads the MMKV store "dict_voice_config"; a missing "is_auto_pronounce" key counts as
        // true.
        if (mmkv.decodeBool("is_auto_pronounce", true)) {
            DictVoiceManager.playWord(word, DictVoiceManager.getAudioPlayType(), null)
        }
    }

    override fun playAnswerFeedback(isCorrect: Boolean) {
        if (isCorrect) {
            playAnswerSound(true)
        } else {
            playAnswerSound(false)
        }
    }

    /**
     * Posted on a new no-argument Handler, which binds to the calling thread's looper.
     */
    override fun showStageAfterDelay(newStage: LearningActivityFragmentType, delay: Long, query: SentenceQuery) {
        Handler().postDelayed(DelayedStageTask(DEFAULT_INDEX, this, newStage, query), delay)
    }

    override fun saveAnswerResult(isCorrect: Boolean) {
        Thread(AnswerSaveTask(1, this, isCorrect)).start()
    }

    override fun onClick(v: View) {
        // Two separate checks: the imei view closes the screen, clique_setting opens the settings
        // dialog; any other view does nothing.
        if (v.id == R.id.imei) {
            finish()
        }
        if (v.id == R.id.clique_setting) {
            val listener = DetailSettingCallback(this, 0)
            val javaListener = DetailSettingListener(this)

            // The DetailSettingCallback instance fills both the first and last listener slots,
            // with the DetailSettingListener between them.
            DetailSettingDialog.Launcher.show(
                this,
                listener,
                javaListener,
                listener
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so base-class code that reaches type finds it set; the !!
        // and cast throw if the extras or the "launchType" entry are missing.
        type = intent.extras!!["launchType"] as LearningActivityLaunchType
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learning)
        val totalLayout = findViewById<LinearLayout>(R.id.Root)
        val imei = findViewById<ImageView>(R.id.imei)
        imei.setOnClickListener(this)
        // is_VarHandle is set true and its value kept in b, later copied to is_getData, so both
        // flags start true.
        is_VarHandle = true
        val b = is_VarHandle
        this.reviewText = findViewById<TextView>(R.id.review)
        this.recourseText = findViewById<TextView>(R.id.recourse)
        this.questionText = findViewById<TextView>(R.id.txt_question)
        this.detailsButton = findViewById<ImageView>(R.id.clique_setting)
        detailsButton.setOnClickListener(this)
        this.wordText = findViewById<TextView>(R.id.wordText)
        this.soundMarkView = findViewById<com.lorvato.renviro.view.SoundMarkView>(R.id.view_iosmark)
        this.learningTopProgressView = findViewById<LearningTopProgressView>(R.id.progressView)
        isDestroyed = false

        //初始化
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Two streams let the correct and error sounds overlap; load returns the sound ids that
        // later play calls use.
        val builder = SoundPool.Builder()
        builder.setMaxStreams(2)
        soundPool = builder.build()
        errorSound = soundPool!!.load(this, 2131755011, 1)
        correctSound = soundPool!!.load(this, 2131755008, 1)
        fragmentFactory = LearningActivityManager()

        val intent = getIntent()
        fragmentType = intent.getSerializableExtra("fragmentType") as LearningActivityFragmentType?
        when (type) {
            // Both static lists are cleared after copying so a later launch does not reuse them.
            // list[0] needs at least one word, otherwise it throws IndexOutOfBoundsException.
            // Example: 3 words from ReviewFragmentNew plus 2 from ReviewFragment give reviewNum 5
            // and "剩余需复习5个单词".
            LearningActivityLaunchType.REVIEW -> {
                list.addAll(ReviewFragmentNew.allWords) //全部需要复习的单词
                ReviewFragmentNew.allWords.clear() //清空静态列表
                list.addAll(ReviewFragment.wordInfoList) // or those that ReviewFragment chose
                ReviewFragment.wordInfoList.clear()
                Collections.shuffle(list)
                currentWord = list[DEFAULT_INDEX] //取第一个单词开始处理
                distractorsInfoList = intent.extras!!.getSerializable("distractorsInfoList") as ArrayList<WordTable>?
                distractorsList = fragmentFactory!!
                    .getDistractors(list, distractorsInfoList!!) //生成干扰
                reviewNum = list.size
                wordId = currentWord!!.wordId
                isFauQian = SessionHelper.isCollected(currentWord!!.wordId) //检查收藏状态
            }

            LearningActivityLaunchType.LEARNING -> {
                currentWord = intent.extras!!.get("singleWordInfoItem") as WordTable
                list.add(currentWord!!)
                distractorsList = intent.extras!!.get("distractorsInfoList") as ArrayList<WordTable>?
                reviewTimes = intent.extras!!.get("ReviewTimes") as Int
                dailyNum = intent.extras!!.get("dailyNum") as Int
                reviewNum = intent.extras!!.get("remainingReviewNum") as Int
                recourseNum = intent.extras!!.get("remainingStudyNum") as Int
                questionNum = intent.extras!!.get("remainingSummaryNum") as Int
                interval = intent.extras!!.get("interval") as IntArray
                wordId = currentWord!!.wordId
            }

            // These launches show one word only: list stays empty and all counters stay 0.
            LearningActivityLaunchType.SEARCH,
            LearningActivityLaunchType.TREEVIEW,
            LearningActivityLaunchType.DATA_WORDLIST -> {
                currentWord = intent.extras!!.get("singleWordInfoItem") as WordTable
                wordId = currentWord!!.wordId
            }

            else -> {}
        }

        is_getData = b
        when (type) {
            LearningActivityLaunchType.REVIEW -> {
                reviewText.visibility = View.INVISIBLE
                questionText.visibility = View.INVISIBLE
                recourseText.text = "剩余需复习" + reviewNum + "个单词"
                learningTopProgressView.setProgress(reviewNum, 0, 0)
            }

            LearningActivityLaunchType.LEARNING -> {
                reviewText.visibility = View.VISIBLE
                questionText.visibility = View.VISIBLE
                reviewText.text = "需复习" + reviewNum + "个"
                recourseText.text = "需学习" + recourseNum + "个"
                questionText.text = "需小结" + questionNum + "个"
                learningTopProgressView.setProgress(reviewNum, recourseNum, questionNum)
            }

            LearningActivityLaunchType.TREEVIEW,
            LearningActivityLaunchType.DATA_WORDLIST,
            LearningActivityLaunchType.SEARCH -> {
                reviewText.visibility = View.INVISIBLE
                questionText.visibility = View.INVISIBLE
                recourseText.visibility = View.INVISIBLE
            }

            else -> {}
        }

        // DETAIL, RECOLLECT, SELECT_CHINESE and MP3 use the RECOLLECT header layout; SELECT_WORD
        // and SPELL use SELECT_WORD with the sound URL preloaded; VOICE has its own; other types
        // get no header setup.
        if (fragmentType == LearningActivityFragmentType.DETAIL
            || fragmentType == LearningActivityFragmentType.RECOLLECT
            || fragmentType == LearningActivityFragmentType.SELECT_CHINESE
            || fragmentType == LearningActivityFragmentType.MP3
        ) {
            fragmentFactory!!
                .setupStage(
                    LearningActivityFragmentType.RECOLLECT,
                    wordText, soundMarkView,
                    WordRepository.toSentenceQuery(currentWord)
                )
        }
        if (fragmentType == LearningActivityFragmentType.SELECT_WORD || fragmentType == LearningActivityFragmentType.SPELL) {
            val query = WordRepository.toSentenceQuery(currentWord)
            DictVoiceManager.preloadData(query.soundUrl)
            fragmentFactory!!
                .setupStage(
                    LearningActivityFragmentType.SELECT_WORD,
                    wordText, soundMarkView,
                    query
                )
        }
        if (fragmentType == LearningActivityFragmentType.VOICE) {
            fragmentFactory!!
                .setupStage(
                    LearningActivityFragmentType.VOICE,
                    wordText, soundMarkView,
                    WordRepository.toSentenceQuery(currentWord)
                )
        }
        // At most one fragment matches. Each is posted with delay 0 through handler2, so it is
        // shown after onCreate returns.
        if (fragmentType == LearningActivityFragmentType.DETAIL) {
            showFragment(
                FragmentNewDetails.newInstance(currentWord!!),
                0L
            )
        }
        if (fragmentType == LearningActivityFragmentType.RECOLLECT) {
            val recollectFragment = FragmentRecollector()
            fragmentFactory!!.bindDataToFragment(recollectFragment, currentWord, "item")
            showFragment(recollectFragment, 0L)
        }
        if (fragmentType == LearningActivityFragmentType.SPELL) {
            val spellingFragment = FragmentSpeller()
            fragmentFactory!!.bindDataToFragment(spellingFragment, currentWord, "item")
            showFragment(spellingFragment, 0L)
        }
        if (fragmentType == LearningActivityFragmentType.SELECT_CHINESE
            || fragmentType == LearningActivityFragmentType.SELECT_WORD
            || fragmentType == LearningActivityFragmentType.VOICE
        ) {
            val fragment: Fragment = fragmentFactory!!
                .bindDataToSelectFragment(currentWord, distractorsList, fragmentType!!)
            showFragment(fragment, 0L)
        }
        if (fragmentType == LearningActivityFragmentType.MP3) {
            val listenFragment = FragmentPlayer()
            listenFragment.words = list
            fragmentFactory!!.bindDataToFragment(listenFragment, currentWord, "item")
            showFragment(listenFragment, 0L)
        }
        // Seeded after the fragments are queued; prepareWordData's handler later requires both to
        // be non-null.
        anwser = SessionHelper.lastLearnDate(currentWord!!.wordId)
        isFauQian = SessionHelper.isCollected(currentWord!!.wordId)
    }


    /**
     * Stops the pending fragment posts and the polling timer, then frees the voice player and the
     * sound pool.
     */
    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
        handler2.removeCallbacksAndMessages(null)
        timer.cancel()
        DictVoiceManager.release()
        soundPool?.release()
    }

    /**
     * The base class gets the key first; otherwise Back closes the screen and every other key is
     * reported unhandled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (super.onKeyDown(keyCode, event)) {
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return false
    }

    /**
     * A non-null batch loads its word, appends it to list, sets its distractors and question type
     * and preloads the voice for the word text. A null batch ends the session: currentWord becomes
     * null and today's stage is saved, so progressType must then be non-null.
     */
    fun loadBatchWord(batchTable: BatchTable?, progressType: LearningProgressStageType?) {
        if (batchTable != null) {
            currentWord = SessionHelper.findWord(batchTable.getWordId())
            list.add(currentWord!!)
            // The batch's word id is passed as both arguments.
            distractorsList = SessionHelper.getDistractors(batchTable.getWordId(), batchTable.getWordId())
            fragmentType = LearningActivityFragmentType.valueOf(batchTable.getType())
            DictVoiceManager.preloadData(currentWord!!.word) //提前准备单词
        } else {
            currentWord = null
            SessionHelper.saveStage(LocalDate.now().toString(), progressType!!.toString())
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }

    /**
     * Goes through handler2 so onDestroy can cancel a fragment still waiting to be shown.
     */
    fun showFragment(fragment: Fragment, delay: Long) {
        handler2.postDelayed(ShowFragmentTask(DEFAULT_INDEX, this, fragment), delay)
    }

    /**
     * Steps in order: sound and toast, background save, LEARNING bookkeeping and next-word load, a
     * wait for that word, then the timer that shows the next stage or closes the screen.
     */
    fun onAnswerSubmitted(isCorrect: Boolean) {
        anwser = isCorrect
        // 播放音效
        if (isCorrect) {
            // Only a correct answer plays a sound here; nothing plays or vibrates for a wrong one.
            val enableSound: Boolean = getAppConfigStore().decodeBool("answer_item_click_sound", true)
            if (enableSound) {
                soundPool!!.play(correctSound, 1f, 1f, 1, 0, 1f)
            }
        }
        //判断答案
        if (java.lang.Boolean.TRUE == anwser) {
            ToastUtil.show(
                this,
                2131165793,
                getString(R.string.recollect_true)
            )
        } else {
            ToastUtil.show(
                this,
                2131165793,
                getString(R.string.recollect_false)
            )
        }
        //保存学习（复习）数据
        Thread(SaveDataTask(1, this)).start()
        // Closes the screen in LEARNING mode when findPendingWord returns null and reviewNum is 0;
        // finish only schedules closing, so the rest of the method still runs.
        if ((type == LearningActivityLaunchType.LEARNING
                    && (SessionHelper.findPendingWord() == null || type == LearningActivityLaunchType.REVIEW))
            && reviewNum == 0
        ) {
            finish()
        }
        if (beforeType != LearningActivityFragmentType.DETAIL) { //不是从详情页面过来时加载下一个单词
            if (type == LearningActivityLaunchType.LEARNING) { //标记为已学习并保存学习数据
                // A WordTable with only isLearned set acts as an update template: updateAll writes
                // that field into every row whose wordid matches.
                val wordTable = WordTable()
                wordTable.isLearned = 1
                wordTable.updateAll("wordid = ?", wordId)
                // A learning row is inserted only once per word. Its list is one more than that of
                // the last row learned before today, else 1; for example a last earlier row with
                // list 4 gives 5. ISO date strings compare correctly as text.
                if (!LitePal.isExist(
                        LearningDataTable::class.java,
                        "wordid = ?",
                        wordId
                    )
                ) {
                    val learningData = LearningDataTable()
                    learningData.wordId = wordId
                    learningData.simple = 1
                    learningData.learnDate = LocalDate.now().toString() + ""
                    learningData.list = if (LitePal.where(
                            "learndate < ?",
                            LocalDate.now().toString() + ""
                        )
                            .findLast(LearningDataTable::class.java) != null
                    )
                        LitePal.where("learndate < ?", LocalDate.now().toString() + "")
                            .findLast(LearningDataTable::class.java).list + 1
                    else
                        1
                    learningData.save()
                }
                // Set true right before each loadNextWord call, here and in the wait loop.
                isDestroyed = true
            }
            loadNextWord()
        }
        // Spins on this thread until is_NextWord is true and currentWord is null or a different
        // word; if the loader returned the word just answered, it asks again.
        if (type == LearningActivityLaunchType.LEARNING) {
            // 等待下一个单词加载完成，若仍是当前单词则重新加载
            while (true) {
                if (is_NextWord!!) {
                    val word = currentWord
                    if (word == null || word.wordId != wordId) {
                        break
                    }
                    isDestroyed = true
                    loadNextWord()
                } else {
                    Logger.logDebug("正在准备下一个单词数据")
                }
            }
        }

        // For tree view, word-list and search launches nothing else happens after an answer.
        if (type != LearningActivityLaunchType.DATA_WORDLIST
            && type != LearningActivityLaunchType.TREEVIEW && type != LearningActivityLaunchType.SEARCH
        ) {
            val dialog = LoadingDialog(this, "正在保存数据，请稍后")

            // Messages from the timer task: 0 shows the saving dialog, 1 cancels it, 2 closes the
            // screen, 3 moves to the next word.
            val messageHandler: Handler = object : Handler(Looper.myLooper()!!) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)

                    if (msg.what == 0) {
                        dialog.show()
                    }

                    if (msg.what == 1) {
                        dialog.cancel()
                    }

                    if (msg.what == 2) {
                        finish()
                    }
                    // Sets up the stage header, saves progress and restarts word data loading
                    // (clearing is_VarHandle), then shows the question fragment after 100 ms.
                    if (msg.what == 3) {
                        showStageAfterDelay(
                            fragmentType!!, 0L,
                            WordRepository.toSentenceQuery(currentWord)
                        )
                        //保存用户进度
                        saveWordProgress()
                        prepareWordData()

                        //替换成输入界面
                        when (fragmentType) {
                            LearningActivityFragmentType.RECOLLECT -> { //识词
                                val recollectFragment = FragmentRecollector()
                                fragmentFactory!!.bindDataToFragment(recollectFragment, currentWord, "item")
                                showFragment(recollectFragment, 100L)
                            }

                            LearningActivityFragmentType.SPELL -> { //拼写
                                val spellingFragment = FragmentSpeller()
                                fragmentFactory!!.bindDataToFragment(spellingFragment, currentWord, "item")
                                showFragment(spellingFragment, 100L)
                            }

                            else -> { //包含选择
                                val fragment: Fragment = fragmentFactory!!
                                    .bindDataToSelectFragment(
                                        currentWord,
                                        distractorsList,
                                        fragmentType!!
                                    )
                                showFragment(fragment, 100L)
                            }
                        }
                    }
                }
            }


            // Runs on the timer thread at once and then every 20 ms until it cancels itself;
            // TimerTask.cancel stops only this task, so the shared timer stays usable.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Messages 0 and 1 arrive in order, so the dialog is shown and dismissed just
                    // before message 2 closes the screen about 100 ms later.
                    if (currentWord == null) { //最后一个单词学习完毕了，不需要加载下一个单词
                        messageHandler.sendEmptyMessage(0)
                        messageHandler.sendEmptyMessage(1)
                        try {
                            Thread.sleep(100)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                        messageHandler.sendEmptyMessage(2)
                        cancel()
                    } else {
                        // All three flags must be true at once; for example, if they all turn true
                        // at 35 ms, the run at about 40 ms sends message 3.
                        if (is_NextWord!! //下一个单词已加载
                            && is_getData!!
                            && is_VarHandle!!
                        ) {
                            messageHandler.sendEmptyMessage(3)
                            cancel()
                        } else {
                            Logger.logDebug("不满足")
                        }
                    }
                }
            }, 0, 20)
        }
    }

    /**
     * Both settings default to true when absent; a wrong answer vibrates for 70 ms before the
     * error sound.
     */
    fun playAnswerSound(isCorrect: Boolean) {
        val enableSound = getAppConfigStore().decodeBool("answer_item_click_sound", true)
        val enableShake = getAppConfigStore().decodeBool("is_error_vibrate", true)
        if (isCorrect) {
            if (enableSound) { // 正确音效
                soundPool!!.play(correctSound, 1f, 1f, 1, 0, 1f)
            }
        } else {
            // 错误时震动
            if (enableShake) {
                vibrator!!.vibrate(70)
            }

            // 错误音效
            if (enableSound) {
                soundPool!!.play(errorSound, 1f, 1f, 1, 0, 1f)
            }
        }
    }


    /**
     * True for search, word-list and tree-view launches, otherwise only if this object is a
     * TreeWordListActivity; reading type before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    override fun isTreeWordListScreen(): Boolean {
            type.toString()
            //在树视图/数据单词列表/搜索中打开时为true
            return if (type == LearningActivityLaunchType.SEARCH
                || type == LearningActivityLaunchType.DATA_WORDLIST
                || type == LearningActivityLaunchType.TREEVIEW
            ) {
                true
            } else (this as Any) is TreeWordListActivity
        }
}
