package com.lorvato.renviro.module.learningnew.fragment

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import app.config.getAppConfigStore
import app.config.isAnswerClickSoundEnabled
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.FragmentWordAnswerOptionsBinding
import com.lorvato.renviro.module.learningnew.dialog.OptionsTypeDialog
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.cmmon.table.RoomWordTable
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

/**
 * A multiple-choice question on one word: choose its meaning (TRANSLATION, also used for the
 * listening question) or choose the word for its meaning (WORD). The other options are other
 * words of the same book.
 */
class WordAnswerSelectorFragment : BaseLearnChildFragment<FragmentWordAnswerOptionsBinding>() {

    /** What the options show: the words, or their meanings. */
    enum class ShowType { WORD, TRANSLATION }

    /** How meaning options are drawn; chosen in [OptionsTypeDialog]. */
    enum class Type { SIMPLIFY, FULL, CONTRAST_MODE }

    enum class Status { NORMAL, RIGHT, WRONG }

    val bookId: Lazy<String> = lazy { requireArguments().getString("bookId") ?: throw IllegalStateException("缺少bookId") }
    val word: String by lazy { requireArguments().getString("word") ?: throw IllegalStateException("缺少word") }
    val currentWord: Lazy<RoomWordTable> = lazy {
        requireArguments().getSerializable("wordTable") as? RoomWordTable ?: throw IllegalStateException("缺少word")
    }
    val showType: Lazy<ShowType> = lazy {
        requireArguments().getSerializable("type") as? ShowType ?: throw IllegalStateException("缺少word")
    }
    val wordId: Lazy<String> = lazy { currentWord.value.wordId }

    /** The options in screen order; one of them is [currentWord]. */
    var choices: List<RoomWordTable> = emptyList()

    @JvmField var onAnswer: (Boolean) -> Unit = {}
    var onPlayVoice: () -> Unit = {}
    var onCollectClick: () -> Unit = {}
    var onSimpleClick: () -> Unit = {}
    var onCloseClick: () -> Unit = {}
    var onDetailsClick: () -> Unit = {}

    private val cards get() = binding.let { arrayOf(it.selectorItem1, it.selectorItem2, it.selectorItem3, it.selectorItem4) }

    override fun getWord2(): String = currentWord.value.word

    // Saying the word would give the answer away when the word is what has to be chosen.
    override fun shouldAutoPronounce(): Boolean = showType.value == ShowType.TRANSLATION

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWordAnswerOptionsBinding =
        FragmentWordAnswerOptionsBinding.inflate(inflater, container, false)

    override fun initView(view: View) {
        super.initView(view)
        cards.forEachIndexed { index, card -> card.setOnClickListener { selectOption(card, index) } }
        binding.closeIcon.setOnClickListener { onCloseClick() }
        binding.voiceIcon.setOnClickListener { onPlayVoice() }
        binding.collectIcon.setOnClickListener { onCollectClick() }
        binding.simpleIcon.setOnClickListener { onSimpleClick() }
        binding.detailsText.setOnClickListener { onDetailsClick() }
        binding.settingIcon.setOnClickListener {
            val dialog = OptionsTypeDialog(requireActivity())
            dialog.onOptionsTypeChanged = UpdateUiCallback(this)
            dialog.show()
        }
    }

    override fun onInitData() {
        lifecycleScope.launch {
            choices = loadChoices()
            updateUI()
            updateBottomButton()
        }
    }

    override fun onReset() {
        lifecycleScope.launch { updateBottomButton() }
    }

    /** The word and up to three other words of the book, shuffled. */
    private suspend fun loadChoices(): List<RoomWordTable> {
        val wordDao = BookDataBase.getInstance(BookDBManager.application, bookId.value).wordDao
        val count = wordDao.countWords()
        val others = LinkedHashMap<String, RoomWordTable>()
        for (offset in (0 until count).shuffled()) {
            if (others.size == 3) break
            val other = wordDao.getWordPage(size = 1, offset = offset).firstOrNull() ?: continue
            if (other.wordId != wordId.value && other.word != currentWord.value.word) others[other.wordId] = other
        }
        return (others.values + currentWord.value).shuffled()
    }

    /** Marks the chosen option right or wrong; after a moment the answer is reported. */
    fun selectOption(card: CardView, index: Int) {
        val choice = choices.getOrNull(index) ?: return
        val right = choice.wordId == wordId.value
        setCardStatus(card, if (right) Status.RIGHT else Status.WRONG, false) {}
        if (isAnswerClickSoundEnabled()) {
            MediaPlayer.create(requireContext(), if (right) R.raw.right else R.raw.wrong)?.apply {
                setOnCompletionListener { it.release() }
                start()
            }
        }
        if (right) {
            card.postDelayed(WordCardShowTask(this, card), 500)
        } else {
            if (getAppConfigStore().decodeBool("is_error_vibrate", true)) {
                (requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(70)
            }
            card.postDelayed(WordCardHideTask(this, card), 500)
        }
    }

    /** Colours [card] for [status], lets the options be chosen or not, then runs [action]. */
    fun setCardStatus(card: CardView, status: Status, enabled: Boolean, action: () -> Unit) {
        card.setCardBackgroundColor(
            when (status) {
                Status.NORMAL -> Color.WHITE
                Status.RIGHT -> Color.parseColor("#FFB9E8C4")
                Status.WRONG -> Color.parseColor("#FFF7C1C1")
            }
        )
        cards.forEach { it.isEnabled = enabled }
        action()
    }

    fun resetOptions() {
        cards.forEach { it.setCardBackgroundColor(Color.WHITE); it.isEnabled = true }
    }

    companion object {
        /** The option style chosen in the options dialog (stored as its ordinal). */
        @JvmStatic
        fun displayType(): Type =
            Type.values().getOrElse(MMKV.mmkvWithID("local_storage").decodeInt("answer_options_type", 1)) { Type.FULL }
    }
}
