/*
 * Shows one entry from a word list passed in the launching intent and lets the user step backward
 * and forward through that list. The level string's prefix picks the mode: one mode loads up to
 * four meaning rows and fetches pronunciation, and the phrase mode loads a single phrase row into
 * the first card. loadWordData queries the database into the shared fields, and bindWordViews then
 * reads those fields into the views. Both are always called in that order, from onCreate and again
 * after each step. The word, wordIndex and wordList fields carry the current position between
 * clicks.
 */
package com.lorvato.renviro.module.main.home

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope

import com.quasalor.db.dict.AllDictDatabase
import com.quasalor.db.dict.tables.RoomWordTable
import com.lorvato.renviro.R
import com.lorvato.renviro.base.BaseActivity
import com.lorvato.renviro.data.repo.WordSearchRepo
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.module.login.activity.ActivityLogin
import com.lorvato.renviro.module.vip.ActivityVip
import com.lorvato.renviro.view.SoundMarkView
import entity.ObscureTable
import entity.PhraseTable
import session.UserSession
import app.log2.Logger

import kotlinx.coroutines.launch

class ActivityWordDetail : BaseActivity(), View.OnClickListener {

    lateinit var progressText: TextView
    lateinit var wordItself: TextView
    lateinit var soundMark: TextView
    lateinit var soundMarkView: SoundMarkView
    lateinit var cardView2: CardView
    lateinit var cardView3: CardView
    lateinit var cardView4: CardView
    lateinit var meaning1: TextView
    lateinit var meaning2: TextView
    lateinit var meaning3: TextView
    lateinit var meaning4: TextView
    lateinit var example1: TextView
    lateinit var example2: TextView
    lateinit var example3: TextView
    lateinit var example4: TextView
    lateinit var phonetic1: TextView
    lateinit var phonetic2: TextView
    lateinit var phonetic3: TextView
    lateinit var phonetic4: TextView
    lateinit var extraText1: TextView
    lateinit var extraText2: TextView
    lateinit var lastButton: Button
    lateinit var nextButton: Button
    var word = ""
    var level = ""
    var wordIndex = 0
    var wordList: ArrayList<String> = ArrayList()
    val database = AllDictDatabase.getInstance(this)
    /**
     * Meaning rows for the current word. They are filled only in the first-prefix mode and read by
     * bindWordViews.
     */
    var phrases: List<ObscureTable>? = null
    var phraseItem: PhraseTable? = null
    var roomWord: RoomWordTable? = null
    /**
     * Copied from the stored user's isPay flag. It decides whether sentence rows 2–4 are masked
     * and made clickable.
     */
    var vipUnlocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_word_detail)

        // A missing or non-string value becomes an empty string, but the extras bundle itself must
        // be present or this throws.
        word = intent.extras!!.get("word") as? String ?: ""
        level = intent.extras!!.get("level") as? String ?: ""
        // The list is required; a missing extra throws here.
        wordList = intent.getStringArrayListExtra("wordList")!!

        findViewById<ImageView>(R.id.word_detail_backward).setOnClickListener(this)
        progressText = findViewById(R.id.word_detail_progress)
        wordItself = findViewById(R.id.word_detail_word_itself)
        soundMark = findViewById(R.id.word_detail_sound_mark)
        soundMarkView = findViewById(R.id.sound_mark_view)
        val cardView1 = findViewById<CardView>(R.id.word_detail_cardView_1)
        cardView2 = findViewById(R.id.word_detail_cardView_2)
        cardView3 = findViewById(R.id.word_detail_cardView_3)
        cardView4 = findViewById(R.id.word_detail_cardView_4)
        meaning1 = findViewById(R.id.word_detail_meaning_1)
        meaning2 = findViewById(R.id.word_detail_meaning_2)
        meaning3 = findViewById(R.id.word_detail_meaning_3)
        meaning4 = findViewById(R.id.word_detail_meaning_4)
        example1 = findViewById(R.id.word_detail_11)
        example2 = findViewById(R.id.word_detail_21)
        example3 = findViewById(R.id.word_detail_31)
        example4 = findViewById(R.id.word_detail_41)
        phonetic1 = findViewById(R.id.word_detail_12)
        phonetic2 = findViewById(R.id.word_detail_22)
        phonetic3 = findViewById(R.id.word_detail_32)
        phonetic4 = findViewById(R.id.word_detail_42)
        extraText1 = findViewById(R.id.word_detail_13)
        val extraText1_2 = findViewById<TextView>(R.id.word_detail_23)
        val extraText1_3 = findViewById<TextView>(R.id.word_detail_33)
        val extraText1_4 = findViewById<TextView>(R.id.word_detail_43)
        extraText2 = findViewById(R.id.word_detail_14)
        val extraText2_2 = findViewById<TextView>(R.id.word_detail_24)
        val extraText2_3 = findViewById<TextView>(R.id.word_detail_34)
        val extraText2_4 = findViewById<TextView>(R.id.word_detail_44)
        lastButton = findViewById(R.id.word_detail_btn_last)
        lastButton.setOnClickListener(this)
        nextButton = findViewById(R.id.word_detail_btn_next)
        nextButton.setOnClickListener(this)

        loadWordData()
        bindWordViews()
    }

    fun loadWordData() {
        // Both buttons are disabled before the reload; bindWordViews re-enables them according to
        // the new position.
        lastButton.isClickable = false
        nextButton.isClickable = false

        // indexOf returns the first match, so a word that appears twice always resolves to its
        // first position.
        wordIndex = wordList.indexOf(word)

        if (level.startsWith("熟词僻意")) {
            phrases = database.getWordDao().getMeanings(level, word)
            roomWord = database.getDictDao().findByWord(word)
            // With no stored user this falls back to false, which means the content is locked.
            vipUnlocked = UserSession.loadUser()?.isPay ?: false
            // Locked entries lead to login or VIP purchase when tapped
            if (!vipUnlocked) {
                // These listeners are attached only when locked, and onClick sends taps on these
                // three ids to login or VIP.
                phonetic2.setOnClickListener(this)
                phonetic3.setOnClickListener(this)
                phonetic4.setOnClickListener(this)
            }
        }

        if (level.startsWith("短语") || level.startsWith("词组")) {
            val params = database.getWordSearchDao().getPhrases(level, word)
            phraseItem = null
            if (params.isNotEmpty()) {
                // Only the first matching phrase row is shown; any further rows are ignored.
                phraseItem = params[0]
            }
        }
    }

    fun bindWordViews() {
        // Local copies let Kotlin smart-cast phraseItem after the null check below, which it
        // cannot do on a mutable property.
        val phraseItem = phraseItem
        val wordTableItem = roomWord
        val fullWordList = wordList
        // The position shown is one-based, so index 0 in a 5-word list gives 第1个 共5个.
        progressText.text = "第${wordIndex + 1}个 共${fullWordList.size}个"
        wordItself.text = word

        if (level.startsWith("熟词僻意")) {
            DictVoiceManager.playWord(word, DictVoiceManager.getAudioPlayType(), null)
            soundMark.visibility = View.GONE
            soundMarkView.visibility = View.VISIBLE
            soundMarkView.setWord(word)
            Logger.logDebug("wordTableItem: $word $wordTableItem")
            lifecycleScope.launch {
                // If the search fails or returns no data, the local sound mark is set to an empty
                // string and the coroutine ends. The pair is built as (us, uk) but passed on as uk
                // first.
                val (us, uk) = WordSearchRepo.search(word, "").getOrNull()?.data?.let { Pair(it.us, it.uk) } ?: return@launch soundMarkView.setLocalSoundMark("")
                soundMarkView.setSoundMarks(uk ?: "", us ?: "")
            }

            // When no meaning rows were loaded this returns early, which also skips the
            // button-state update at the end of the method.
            val phraseList = phrases ?: return
            // The blocks build on each other. For 3 rows, the first block hides cards 3 and 4,
            // then the second block shows card 3 again. For 1 row none of the blocks run, so the
            // cards keep whatever visibility they had before. For more than 4 rows only the first
            // three are shown, because the last block needs exactly 4.
            if (phraseList.size >= 2) {
                meaning1.text = "${phraseList[0].kind}意：${phraseList[0].meaning}"
                example1.text = phraseList[0].explanation
                phonetic1.text = "${phraseList[0].sentence} ${phraseList[0].sentenceTranslation}"
                meaning2.text = "${phraseList[1].kind}意：${phraseList[1].meaning}"
                example2.text = phraseList[1].explanation
                phonetic2.text = "${phraseList[1].sentence} ${phraseList[1].sentenceTranslation}"
                // When locked, the sentence text written just above is replaced by the
                // members-only prompt; row 1 is never masked.
                if (!vipUnlocked) phonetic2.text = "本内容会员可见，点击开通"
                cardView3.visibility = View.GONE
                cardView4.visibility = View.GONE
            }
            if (phraseList.size >= 3) {
                meaning3.text = "${phraseList[2].kind}意：${phraseList[2].meaning}"
                example3.text = phraseList[2].explanation
                phonetic3.text = "${phraseList[2].sentence} ${phraseList[2].sentenceTranslation}"
                if (!vipUnlocked) phonetic3.text = "本内容会员可见，点击开通"
                cardView3.visibility = View.VISIBLE
                cardView4.visibility = View.GONE
            }
            if (phraseList.size == 4) {
                meaning4.text = "${phraseList[3].kind}意：${phraseList[3].meaning}"
                example4.text = phraseList[3].explanation
                phonetic4.text = "${phraseList[3].sentence} ${phraseList[3].sentenceTranslation}"
                if (!vipUnlocked) phonetic4.text = "本内容会员可见，点击开通"
                cardView4.visibility = View.VISIBLE
            }
        }

        if (level.startsWith("短语") || level.startsWith("词组")) {
            // The phrase mode uses only the first card and hides the extra texts and cards 2–4.
            // Its font and colour changes are not undone here when the mode changes.
            if (phraseItem != null) {
                soundMark.visibility = View.VISIBLE
                soundMark.text = phraseItem.phonetic
                soundMarkView.visibility = View.GONE
                meaning1.text = phraseItem.meaning
                extraText1.visibility = View.GONE
                extraText2.visibility = View.GONE
                example1.text = phraseItem.explanation
                phonetic1.text = phraseItem.sentence
                cardView2.visibility = View.GONE
                cardView3.visibility = View.GONE
                cardView4.visibility = View.GONE
                soundMark.setTextColor(getColor(R.color.colorTextFifth))
                soundMark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                meaning1.setTextColor(getColor(R.color.colorTextEighth))
                meaning1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                meaning1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                example1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                example1.setTextColor(getColor(R.color.colorTextFifth))
            } else {
                // When no phrase row was found, the first card's texts are cleared so the previous
                // word's content does not remain.
                soundMark.text = ""
                meaning1.text = ""
                example1.text = ""
                phonetic1.text = ""
            }
        }

        // Button states follow the position. At index 0 in a one-item list, both buttons stay
        // disabled. At index 4 of 5, only the previous button is enabled.
        if (wordIndex == 0) {
            lastButton.isClickable = false
            nextButton.isClickable = fullWordList.size > 1
        } else if (wordIndex == fullWordList.size - 1) {
            lastButton.isClickable = true
            nextButton.isClickable = false
        } else {
            lastButton.isClickable = true
            nextButton.isClickable = true
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.word_detail_backward) finish()
        // The ids are distinct, so only one of these branches runs per tap even though they are
        // not chained with else.
        if (v.id == R.id.word_detail_btn_last) {
            // The index moves first, then the word is taken from that index, and the data is
            // reloaded before the views are rebound.
            wordIndex--
            word = wordList[wordIndex]
            loadWordData()
            bindWordViews()
        }
        if (v.id == R.id.word_detail_btn_next) {
            wordIndex++
            word = wordList[wordIndex]
            loadWordData()
            bindWordViews()
        }
        if (v.id == R.id.word_detail_22 || v.id == R.id.word_detail_32 || v.id == R.id.word_detail_42) {
            // A user who is not logged in goes to login first; a logged-in user goes straight to
            // the VIP screen.
            if (!UserSession.isLoggedIn()) {
                startActivity(Intent(this, ActivityLogin::class.java))
            } else {
                startActivity(Intent(this, ActivityVip::class.java))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The voice manager is released together with the screen, after the playWord calls made
        // while binding.
        DictVoiceManager.release()
    }
}
