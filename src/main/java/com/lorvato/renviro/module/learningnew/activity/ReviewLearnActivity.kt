/*
 * Runs a review session over the words held in ReviewStore, one word at a time. loadNextWord takes
 * the next queued entry, reloads its row from the book database and calls requestData, which
 * fetches the word's Details, fills the header views and shows the child fragment chosen by the
 * intent's type. Child fragment callbacks call back into this activity to speak the word, toggle
 * collect or simple-word flags, or open the detail page. Only the detail page's next action, or
 * marking a word simple, moves on to the next word. The activity finishes once the queue is empty
 * or a queued word has no row in the database.
 */
package com.lorvato.renviro.module.learningnew.activity

import android.media.SoundPool
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.config.isAnswerClickSoundEnabled
import app.config.isSimpleWordDialogEnabled
import app.dialog.ConfirmDialog
import toast.ToastUtil
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.cmmon.table.RoomWordTable
import com.quasalor.db.global.GlobalVocabularyDataSource
import com.lorvato.renviro.R
import com.lorvato.renviro.data.repo.WordDataRepository
import com.lorvato.renviro.database.helpers.new_.AllBookSetter
import com.lorvato.renviro.databinding.LearningModuleActivityNewLearningBinding
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.module.details.FragmentNewDetails
import com.lorvato.renviro.module.learningnew.bean.Details
import com.lorvato.renviro.module.learningnew.fragment.BaseLearnChildFragment
import com.lorvato.renviro.module.learningnew.fragment.NewFragmentRecollect
import com.lorvato.renviro.module.learningnew.fragment.NewFragmentSpeller
import com.lorvato.renviro.module.learningnew.fragment.PlayerFragment
import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment
import com.lorvato.renviro.module.main.review.ReviewStore
import kotlinx.coroutines.launch

class ReviewLearnActivity : VBBaseActivity<LearningModuleActivityNewLearningBinding>() {
    /**
     * Assigned only in loadNextWord, so collectClick, simpleClick and setWordSimple throw if they
     * run before the first word has loaded.
     */
    private lateinit var wordTable: RoomWordTable
    var word: String = ""
    var wordId: String = ""
    /**
     * Filled from fullMeaning in requestData and passed to GlobalVocabularyDataSource.setSimple
     * when the simple flag changes.
     */
    private var translation: String = ""
    private val soundPool by lazy { SoundPool.Builder().build() }
    /**
     * Holds the id of the right sound loaded in initView, which setWordSimple plays. It is 0 until
     * initView runs.
     */
    private var soundId = 0
    /**
     * Falls back to an empty string when the extra is missing. Every BookDataBase.getInstance call
     * in this class uses this value.
     */
    private val bookId: String by lazy {
        intent.getStringExtra("bookId") ?: ""
    }

    /**
     * Header values taken from one Details result. The soundMark pair goes to setSoundMarks and
     * localSoundMark goes to setLocalSoundMark, and each is applied only when it is non-null.
     */
    data class PageData(
        val word: String,
        val translation: String,
        val soundMark: Pair<String, String>?,
        val localSoundMark: String?
    )

    /**
     * Read lazily, so the first access is in requestData. The cast throws if the extra is absent
     * or is not a ReviewActivityType.
     */
    private val activityType: ReviewActivityType by lazy { intent.getSerializableExtra("type") as ReviewActivityType }

    override fun setupListeners() {
        lifecycleScope.launch {
            loadNextWord()
        }
    }

    override fun createBinding(inflater: LayoutInflater): LearningModuleActivityNewLearningBinding {
        // Inflates with the activity's own layoutInflater and ignores the parameter.
        return LearningModuleActivityNewLearningBinding.inflate(layoutInflater)
    }

    override fun initView() {
        soundPool.load(this, R.raw.wrong, 1)
        soundId = soundPool.load(this, R.raw.right, 1)
        binding.imageOne.setOnClickListener { finish() }
        binding.imageTwo.setOnClickListener { speakWord(word) }
    }

    override fun onDestroy() {
        super.onDestroy()
        soundPool.release()
    }

    var currentFragment: Fragment? = null

    /**
     * Snapshot of the RoomWordTable entries in ReviewStore, taken when the activity is
     * constructed. Only each entry's wordId is used, because loadNextWord reloads the full row
     * from the book database.
     */
    private val wordQueue = ArrayList(ReviewStore.entries.filterIsInstance<RoomWordTable>())

    private var details: Details? = null


    /**
     * 切换当前单词的收藏状态
     */
    suspend fun collectClick() {
        // Reads the collect state by word but writes it through wordTable.word. loadNextWord sets
        // both from the same row, so they match.
        val ch = isWordBook()
        val isCollect = GlobalVocabularyDataSource.isCollect(this, word)
        val toCollect = !isCollect
        GlobalVocabularyDataSource.setCollect(
            this, wordTable.word, wordTable.fullMeaning, toCollect, ch
        )
        AllBookSetter.setCollect(this, wordTable.word, toCollect)
        (currentFragment as? BaseLearnChildFragment<*>)?.onReset()
        ToastUtil.show(
            this@ReviewLearnActivity, R.drawable.ic_done, if (toCollect) getString(R.string.collectionSuccess) else getString(
                R.string.uncollectionSuccess
            )
        )
    }

    /**
     * Unmarking an already simple word needs no confirmation and keeps the current word on screen.
     * Marking a word simple, whether confirmed or direct, goes through setSimple and so advances
     * to the next word.
     */
    suspend fun simpleClick() {
        if (wordTable.isSimple == 1) {
            setSimple(false)
        } else {
            if (isSimpleWordDialogEnabled()) {
                val dialog = ConfirmDialog(this, getString(R.string.simple), getString(R.string.confirmSimple))
                dialog.confirmClick = {
                    lifecycleScope.launch { setSimple(true) }
                }
                dialog.show()
            } else {
                setSimple(true)
            }
        }
    }


    suspend fun setSimple(simple: Boolean) {
        setWordSimple(simple)
        // Unmarking stays on the current word. Only marking a word simple skips it.
        if (!simple) return
        loadNextWord()
    }


    /**
     * The head of the queue is removed before the database lookup, so a word with no row is
     * dropped rather than retried. The activity then finishes even if other words remain in the
     * queue.
     */
    suspend fun loadNextWord() {
        if (wordQueue.isEmpty()) {
            finish()
            return
        }
        // Opens the database of the book named by the intent's bookId, which isWordBook also uses.
        val wordDataBase = BookDataBase.getInstance(BookDBManager.application, this.bookId)
        val first = wordQueue.removeAt(0)
        val wordTable = wordDataBase.wordDao.findWordByWordId(first.wordId)
        if (wordTable != null) {
            this.wordTable = wordTable
        } else {
            this.finish()
            return
        }
        this.word = wordTable.word
        this.wordId = wordTable.wordId
        // word and wordId must be set before requestData, which fetches by word.
        requestData()
    }

    fun speakWord(word: String) {
        DictVoiceManager.playWord(word, DictVoiceManager.getAudioPlayType(), null)
    }


    /**
     * 记录并显示详情页
     * */
    fun recordAndShowDetails(isCorrect: Boolean, effect: Boolean) {
        // Shows the detail page for the Details stored by the last successful requestData. If no
        // request has succeeded yet, details is null and nothing happens.
        lifecycleScope.launch {
            this@ReviewLearnActivity.details?.let {
                lifecycleScope.launch { updateChildFragment(ReviewActivityType.DETAIL, it) }
            }
        }
    }

    /**
     * Every selector gets the same arguments and callbacks, and only showType differs. The word,
     * the current row and bookId are passed through the bundle.
     */
    fun answerOptionsFragment(showType: WordAnswerSelectorFragment.ShowType, data: RoomWordTable): WordAnswerSelectorFragment {
        val bundle = Bundle()
        bundle.putString("bookId", this.bookId)
        bundle.putString("word", this.word)
        bundle.putSerializable("wordTable", data)
        bundle.putSerializable("type", showType)
        val fragment = WordAnswerSelectorFragment()
        fragment.arguments = bundle
        // 播放单词发音
        fragment.onPlayVoice = { speakWord(word) }
        // 收藏点击回调
        fragment.onCollectClick = {
            fragment.lifecycleScope.launch { collectClick() }
        }
        // Opens the detail page directly, the same page a correct answer leads to.
        fragment.onDetailsClick = { recordAndShowDetails(false, false) }
        // 简单词点击回调
        fragment.onSimpleClick = {
            fragment.lifecycleScope.launch { simpleClick() }
        }
        // 答题回调，答对后显示详情页
        fragment.onAnswer = {
            fragment.lifecycleScope.launch {
                // A wrong answer triggers nothing here, so the selector stays on screen.
                if (it) {
                    details?.let { detail ->
                        lifecycleScope.launch { updateChildFragment(ReviewActivityType.DETAIL, detail) }
                    }
                }
            }
        }
        return fragment
    }


    /**
     * 当前词书是否为单词书
     */
    suspend fun isWordBook(): Boolean {
        val wordDataBase = BookDataBase.getInstance(BookDBManager.application, this.bookId)
        // The result decides the last argument of the GlobalVocabularyDataSource setCollect and
        // setSimple calls.
        return wordDataBase.bookTable().isWord()
    }


    /**
     * The right sound plays only when marking a word simple and the answer-click sound setting is
     * on. The flag is written both through GlobalVocabularyDataSource and through AllBookSetter.
     */
    suspend fun setWordSimple(simple: Boolean) {
        var simpleWord = simple
        if (simpleWord) {
            if (isAnswerClickSoundEnabled()) {
                soundPool.play(soundId, 1F, 1F, 1, 0, 1F)
            }
        }
        val isWord = isWordBook()
        GlobalVocabularyDataSource.setSimple(this, word, translation, simpleWord, isWord)
        AllBookSetter.setSimple(this, word, simpleWord)
        val text: String = if (simpleWord) getString(R.string.thisWordIsSimpleWord) else getString(
            R.string.thisWordIsNotSimpleWord
        )
        ToastUtil.show(this, R.drawable.ic_done, text)
        // Keeps the in-memory row in step with the stored flag, because simpleClick reads isSimple
        // from this copy. For example, isSimple 0 becomes 1 after marking, so the next click
        // unmarks.
        wordTable = wordTable.copy(isSimple = if (simpleWord) 1 else 0)
    }


    /**
     * 显示不同的fragment
     */
    suspend fun updateChildFragment(type: ReviewActivityType, details: Details) {
        val fragment: Fragment = when (type) {
            ReviewActivityType.RECOLLECT -> {
                val reviewFragment = NewFragmentRecollect()
                // Recollect receives the Details under the key "word", while the speller receives
                // the RoomWordTable under the same key.
                reviewFragment.arguments = bundleOf(Pair("word", details))
                reviewFragment.onRememberClick = { recordAndShowDetails(true, true) }
                reviewFragment.onNextClick = { recordAndShowDetails(false, true) }
                reviewFragment.onForgetClick = { recordAndShowDetails(false, false) }
                reviewFragment
            }

            ReviewActivityType.SPELL -> {
                val newFragmentSpeller = NewFragmentSpeller()
                newFragmentSpeller.arguments = bundleOf("word" to wordTable)
                newFragmentSpeller.onCompleted = { speakWord(word) }
                // Only a correct spelling opens the detail page. A wrong one leaves the speller in
                // place.
                newFragmentSpeller.onAnswerChecked = { isCorrect ->
                    newFragmentSpeller.lifecycleScope.launch {
                        if (isCorrect) {
                            recordAndShowDetails(true, true)
                        }
                    }
                }
                newFragmentSpeller
            }

            ReviewActivityType.SELECT_CHINESE, ReviewActivityType.SELECT_WORD -> {
                val showType =
                    if (type == ReviewActivityType.SELECT_CHINESE) WordAnswerSelectorFragment.ShowType.TRANSLATION else WordAnswerSelectorFragment.ShowType.WORD
                answerOptionsFragment(showType, wordTable)
            }

            // Voice reuses the translation selector. The header below hides the word text and
            // shows the verbose sound marks instead.
            ReviewActivityType.VOICE -> {
                answerOptionsFragment(WordAnswerSelectorFragment.ShowType.TRANSLATION, wordTable)
            }

            ReviewActivityType.DETAIL -> {
                val detailsFragment = FragmentNewDetails.Factory.create(details, this@ReviewLearnActivity.bookId)
                detailsFragment.onCollectClick = {
                    lifecycleScope.launch { collectClick() }
                }
                detailsFragment.onSpeak = { speakWord(word) }
                // One of only two paths that advance the session. The other is marking the word
                // simple.
                detailsFragment.onNextClick = {
                    lifecycleScope.launch { loadNextWord() }
                }
                detailsFragment.onSimpleClick = {
                    lifecycleScope.launch { simpleClick() }
                }
                detailsFragment
            }

            ReviewActivityType.MP3 -> {
                PlayerFragment()
            }
        }
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.fragmentContainer, fragment)
        // Allows the replacement even after the activity state has been saved, as can happen when
        // a coroutine finishes in the background. In that case the change may be lost instead of
        // throwing.
        beginTransaction.commitAllowingStateLoss()
        currentFragment = fragment
        // Sets header visibility per type. The else branch covers RECOLLECT and SELECT_CHINESE,
        // which show the word text and the sound marks.
        when (type) {
            ReviewActivityType.SPELL -> {
                binding.soundMarkView.resetMode()
                binding.soundMarkView.setVisibility(View.INVISIBLE)
                binding.linearContainer.setVisibility(View.INVISIBLE)
            }

            ReviewActivityType.VOICE -> {
                binding.linearContainer.setVisibility(View.VISIBLE)
                binding.textFour.setVisibility(View.INVISIBLE)
                binding.soundMarkView.showVerbose()
                binding.soundMarkView.setVisibility(View.VISIBLE)
            }

            ReviewActivityType.SELECT_WORD -> {
                binding.soundMarkView.resetMode()
                binding.soundMarkView.setVisibility(View.INVISIBLE)
                binding.linearContainer.setVisibility(View.INVISIBLE)
            }

            ReviewActivityType.DETAIL, ReviewActivityType.MP3 -> {
                binding.linearContainer.setVisibility(View.GONE)
            }

            else -> {
                binding.linearContainer.setVisibility(View.VISIBLE)
                binding.soundMarkView.resetMode()
                binding.soundMarkView.setVisibility(View.VISIBLE)
                binding.textFour.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Header text is reset before the request. On failure only a toast appears, so the previous
     * child fragment stays in place and details keeps its old value.
     */
    suspend fun requestData() {
        binding.textTwo.setVisibility(View.GONE)
        binding.textOne.setVisibility(View.VISIBLE)
        binding.textThree.setVisibility(View.GONE)
        // The current word has already been removed from the queue, so 1 is added back. For
        // example, 4 queued words show 4 for the first word and 1 for the last.
        binding.textOne.text = String.format("剩余需复习%d个单词", wordQueue.size + 1)
        WordDataRepository.getData(word, bookId).onSuccess {
            this.details = it
            val pageData = when (it) {
                is Details.OfflineWordInfo -> {
                    PageData(word, it.data.fullMeaning, null, it.data.soundMark)
                }

                is Details.OnlineWordInfo -> {
                    PageData(word, it.data.fullMeaning, it.data.toSoundMark(), null)
                }

                is Details.PhraseData -> {
                    // Phrases pass an empty string as the local sound mark, so setLocalSoundMark
                    // is still called for them.
                    PageData(word, it.data.fullMeaning, null, "")
                }
            }
            translation = pageData.translation
            binding.textFour.text = pageData.word
            binding.soundMarkView.setWord(pageData.word)
            pageData.soundMark?.let {
                binding.soundMarkView.setSoundMarks(it.first, it.second)
            }
            pageData.localSoundMark?.let {
                binding.soundMarkView.setLocalSoundMark(it)
            }
            // Runs only after details, translation and the header are set, which the detail page
            // and the setSimple call both rely on.
            updateChildFragment(activityType, it)
        }.onFailure {
            // Shows an empty toast text when the failure carries no message.
            ToastUtil.show(it.message ?: "")
        }
    }
}
