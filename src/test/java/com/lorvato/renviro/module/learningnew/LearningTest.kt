package com.lorvato.renviro.module.learningnew

import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.module.MainActivity
import app.config.getAppConfigStore
import com.lorvato.renviro.R
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.database.helpers.new_.NewInternalDBHelper
import com.lorvato.renviro.databinding.DialogOptionsTypeSelectBinding
import com.lorvato.renviro.module.learning.helper.LearningProgressStageType
import com.lorvato.renviro.module.learning.types.FragmentType
import com.lorvato.renviro.module.learningnew.activity.NewLearningActivity
import com.lorvato.renviro.module.learningnew.dialog.OptionsTypeDialog
import com.lorvato.renviro.module.learningnew.fragment.NewFragmentSpeller
import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment
import com.lorvato.renviro.module.main.HomeCardData
import com.lorvato.renviro.module.main.home.HomeFragmentRecyclerViewAdapter
import com.lorvato.renviro.module.main.newhome.HomeCardFragment
import com.lorvato.renviro.module.main.newhome.HomeClickListener
import com.lorvato.renviro.module.setting.SettingFragment
import com.lorvato.renviro.module.setting.SettingStubActivity
import com.lorvato.renviro.module.setting.activity.StudyPreferencesActivity
import com.quasalor.db.book.table.BatchTable
import com.quasalor.db.cmmon.entity.LearningData
import com.quasalor.http.bean.book.BookListData
import com.tencent.mmkv.MMKV
import finish.FinishDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate

/** Learning new words and spelling: the home card, the stage machine and the learning screens. */
@RunWith(RobolectricTestRunner::class)
class LearningTest : StandInTest() {

    companion object {
        private val STUDY = LearningProgressStageType.STUDY.toString()
    }

    // The midnight boundary is on by default, so the learning day is the calendar day.
    private fun today() = LocalDate.now().toString()

    private fun <T> await(block: suspend () -> T): T = LearnBook.await(block)

    private fun homeCard(book: BookListData) = LearnBook.homeCard(book)

    /** Taps the card's start button and returns the learning screen it opens. */
    private fun start(activity: FragmentActivity, card: HomeCardFragment) = LearnBook.click(activity, card.binding.logBt)

    private fun stage(bookId: String) = await { LearnBook.db(bookId).cleanUpRecordDao.getLatest() }

    private fun selector(activity: NewLearningActivity): WordAnswerSelectorFragment {
        StandIn.waitUntil {
            (activity.currentFragment as? WordAnswerSelectorFragment)?.let { it.isAdded && it.choices.size == 4 } == true
        }
        return activity.currentFragment as WordAnswerSelectorFragment
    }

    @Test
    fun homeCardShowsTodaysTask() {
        val book = LearnBook.add("13755550001")
        val (_, card) = homeCard(book)
        StandIn.waitUntil { (card.binding.reviewRecyclerView.adapter?.itemCount ?: 0) > 0 }
        assertEquals("开始今日任务", card.binding.logBt.text.toString())
        val items = (card.binding.reviewRecyclerView.adapter as HomeFragmentRecyclerViewAdapter).items
        // Today's new list and the error summary, neither started yet.
        assertEquals(listOf(1, 100000), items.map { it.listId })
        assertTrue(items.all { it.status == "未开始" })
        StandIn.waitUntil { card.binding.progressTextView.text.startsWith("已完成") }
    }

    @Test
    fun startTodaysTaskOpensTheFirstNewWord() {
        val book = LearnBook.add("13755550002")
        val (activity, card) = homeCard(book)
        val intent = start(activity, card)
        assertEquals(NewLearningActivity::class.java.name, intent.component!!.className)
        // No word is due for review yet, so the day goes on to study, with the first learning type.
        val batch = intent.getSerializableExtra("batchTable") as BatchTable
        assertEquals(FragmentType.SELECT_CHINESE.toString(), batch.type)
        assertEquals(STUDY, stage(book.id))
        StandIn.waitUntil { card.binding.logBt.text.toString() == "按计划继续今日任务>" }
    }

    @Test
    fun learnOneWordByChoosingItsMeaning() {
        val book = LearnBook.add("13755550003")
        val (home, card) = homeCard(book)
        val intent = start(home, card)
        val batch = intent.getSerializableExtra("batchTable") as BatchTable
        val activity = Robolectric.buildActivity(NewLearningActivity::class.java, intent).setup().get()
        val selector = selector(activity)
        val right = selector.choices.indexOfFirst { it.wordId == batch.wordId }
        val cards = listOf(selector.binding.selectorItem1, selector.binding.selectorItem2, selector.binding.selectorItem3, selector.binding.selectorItem4)
        cards[right].performClick()
        // The right option shows green for a moment before the answer counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        StandIn.waitUntil { activity.fragmentType == FragmentType.DETAIL }
        val data: LearningData = await { LearnBook.db(book.id).learningDataDao.selectByWordId(batch.wordId) }!!
        assertEquals(today(), data.learnDate)
        assertEquals(1, data.list)
        assertEquals(0, data.learnWrong)
        // The question is answered; the word's other question type is still queued.
        assertEquals(FragmentType.SELECT_WORD.toString(), await { LearnBook.db(book.id).batchDao.findBatchByWordId(batch.wordId) }!!.type)
    }

    @Test
    fun spellAWord() {
        // A plan that learns new words by spelling them.
        val spelling = LearnBook.algorithm().copy(isSelectChineseInLearn = false, isSelectWordInLearn = false, isSpellInLearn = true)
        val book = LearnBook.add("13755550009", algorithm = spelling)
        val (home, card) = homeCard(book)
        val intent = start(home, card)
        val batch = intent.getSerializableExtra("batchTable") as BatchTable
        assertEquals(FragmentType.SPELL.toString(), batch.type)
        val activity = Robolectric.buildActivity(NewLearningActivity::class.java, intent).setup().get()
        StandIn.waitUntil { (activity.currentFragment as? NewFragmentSpeller)?.isAdded == true }
        val speller = activity.currentFragment as NewFragmentSpeller
        // The keyboard comes up for the input.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(speller.binding.inputEdit.isFocused)
        val word = activity.word
        speller.binding.inputEdit.setText(word.reversed())
        assertEquals("", speller.binding.inputEdit.text.toString())
        StandIn.waitUntil { await { LearnBook.db(book.id).learningDataDao.selectByWordId(batch.wordId) }?.learnWrong == 1 }
        assertTrue(activity.currentFragment === speller)
        speller.binding.inputEdit.setText(word.uppercase())
        StandIn.waitUntil { activity.fragmentType == FragmentType.DETAIL }
        assertNull(await { LearnBook.db(book.id).batchDao.findBatchByWordId(batch.wordId) })
    }

    @Test
    fun collectAndMarkTooSimpleWhileLearning() {
        val book = LearnBook.add("13755550004")
        val (home, card) = homeCard(book)
        val intent = start(home, card)
        val wordId = (intent.getSerializableExtra("batchTable") as BatchTable).wordId
        val activity = Robolectric.buildActivity(NewLearningActivity::class.java, intent).setup().get()
        val selector = selector(activity)
        selector.binding.collectIcon.performClick()
        StandIn.waitUntil { await { LearnBook.db(book.id).wordDao.findWordByWordId(wordId) }!!.isCollect == 1 }
        selector.binding.simpleIcon.performClick()
        // The "too simple" question is asked first (on by default).
        StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.quasalor.common.R.id.tv_confirm).performClick()
        StandIn.waitUntil { await { LearnBook.db(book.id).wordDao.findWordByWordId(wordId) }!!.isSimple == 1 }
        // The next step purges the simple word's queued questions.
        StandIn.waitUntil { await { LearnBook.db(book.id).batchDao.findBatchByWordId(wordId) } == null }
    }

    @Test
    fun chooseTheOptionStyle() {
        val (home, card) = homeCard(LearnBook.add("13755550008"))
        val activity = Robolectric.buildActivity(NewLearningActivity::class.java, start(home, card)).setup().get()
        selector(activity).binding.settingIcon.performClick()
        val dialog = ShadowDialog.getLatestDialog() as OptionsTypeDialog
        (dialog.binding as DialogOptionsTypeSelectBinding).thirdOptionCard.performClick()
        assertEquals(WordAnswerSelectorFragment.Type.CONTRAST_MODE, WordAnswerSelectorFragment.displayType())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun setStudyPreferences() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.minePage).performClick()
        StandIn.waitUntil { main.findViewById<View>(R.id.labelSettings) != null }
        val settingsIntent = LearnBook.click(main, main.findViewById(R.id.labelSettings))
        assertEquals(SettingStubActivity::class.java.name, settingsIntent.component!!.className)
        val settings = Robolectric.buildActivity(SettingStubActivity::class.java, settingsIntent).setup().get()
        val page = settings.supportFragmentManager.findFragmentById(R.id.root) as SettingFragment
        // The settings page's study-preferences entry (HomeClickListener case 1; no view of the page is bound to it).
        HomeClickListener(page, 1).onClick(null)
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(StudyPreferencesActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(StudyPreferencesActivity::class.java, intent).setup().get()
        activity.binding.switchItem7.findViewById<Switch>(R.id.switch_view).performClick()
        assertFalse(getAppConfigStore().decodeBool("is_error_vibrate", true))
        activity.binding.switchItem4.findViewById<Switch>(R.id.switch_view).performClick()
        assertFalse(MMKV.mmkvWithID("dict_voice_config").decodeBool("is_auto_pronounce", true))
        activity.binding.switchItem5.findViewById<Switch>(R.id.switch_view).performClick()
        assertFalse(getAppConfigStore().decodeBool("enable_simple_word_dialog", true))
    }

    @Test
    fun aWrongAnswerIsCountedAndAskedAgain() {
        val book = LearnBook.add("13755550005")
        val db = LearnBook.db(book.id)
        val (home, card) = homeCard(book)
        val batch = start(home, card).getSerializableExtra("batchTable") as BatchTable
        await { NewInternalDBHelper.learningCorrectnessRecord(book.id, false, batch.wordId, batch.type) }
        assertEquals(1, await { db.learningDataDao.selectByWordId(batch.wordId) }!!.learnWrong)
        assertNotNull(await { db.summaryDao.findByWordId(batch.wordId) })
        // The question stays first in the queue until it is answered right.
        assertEquals(batch.type, await { db.batchDao.findFirstBatch() }!!.type)
        assertEquals(batch.wordId, await { db.batchDao.findFirstBatch() }!!.wordId)
    }

    @Test
    fun theLastWordOfTheDayLeadsToTheSummaryAndTheEnd() {
        val book = LearnBook.add("13755550006", dailyNum = 2)
        val db = LearnBook.db(book.id)
        val (home, card) = homeCard(book)
        start(home, card)
        // Answer every queued question right, except one wrong try.
        var wrongOnce = true
        while (true) {
            val item = await { db.batchDao.findFirstBatch() } ?: break
            if (wrongOnce) {
                await { NewInternalDBHelper.learningCorrectnessRecord(book.id, false, item.wordId, item.type) }
                wrongOnce = false
            }
            await { NewInternalDBHelper.learningCorrectnessRecord(book.id, true, item.wordId, item.type) }
        }
        // The word answered wrong comes back in the summary, to be recollected.
        val summary = start(home, card).getSerializableExtra("batchTable") as BatchTable
        assertEquals(LearningProgressStageType.SUMMARY.toString(), stage(book.id))
        assertEquals(FragmentType.RECOLLECT.toString(), summary.type)
        await { NewInternalDBHelper.learningCorrectnessRecord(book.id, true, summary.wordId, summary.type) }
        card.binding.logBt.performClick()
        StandIn.waitUntil { ShadowDialog.getLatestDialog() is FinishDialog }
        assertEquals(LearningProgressStageType.FINISH.toString(), stage(book.id))
        StandIn.waitUntil { card.binding.logBt.text.toString() == "今日任务已完成" }
    }

    @Test
    fun aNewDayStartsWithTheReviewsThatAreDue() {
        val book = LearnBook.add("13755550007")
        val db = LearnBook.db(book.id)
        val yesterday = LocalDate.now().minusDays(1).toString()
        val learned = LearnBook.WORDS.take(2)
        await {
            db.cleanUpRecordDao.updateRecord(yesterday, LearningProgressStageType.FINISH.toString())
            for (wordId in learned) {
                db.learningDataDao.insert(
                    LearningData(wordId = wordId, list = 1, reviewTimes = 0, learnDate = yesterday, learnWrong = 0,
                        reviewDate1 = null, reviewWrong1 = 0, reviewDate2 = null, reviewWrong2 = 0, reviewDate3 = null,
                        reviewWrong3 = 0, reviewDate4 = null, reviewWrong4 = 0, reviewDate5 = null, reviewWrong5 = 0)
                )
            }
            // A question left over from yesterday.
            db.batchDao.insertBatch(BatchTable(0, LearnBook.WORDS[4], FragmentType.SELECT_WORD.toString()))
        }
        val (home, card) = homeCard(book)
        val batch = start(home, card).getSerializableExtra("batchTable") as BatchTable
        assertEquals(LearningProgressStageType.EBBINGHAUS_REVIEW.toString(), stage(book.id))
        assertTrue(batch.wordId in learned)
        assertEquals(FragmentType.RECOLLECT.toString(), batch.type)
        assertNull(await { db.batchDao.findBatchByWordId(LearnBook.WORDS[4]) })
        // Recollecting it moves the word on to its first review, dated today.
        await { NewInternalDBHelper.learningCorrectnessRecord(book.id, true, batch.wordId, batch.type) }
        val data = await { db.learningDataDao.selectByWordId(batch.wordId) }!!
        assertEquals(1, data.reviewTimes)
        assertEquals(today(), data.reviewDate1)
    }
}
