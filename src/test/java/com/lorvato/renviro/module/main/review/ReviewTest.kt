package com.lorvato.renviro.module.main.review

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.lorvato.renviro.R
import com.lorvato.renviro.StandIn
import com.lorvato.renviro.StandInTest
import com.lorvato.renviro.module.book.BookTest
import com.lorvato.renviro.module.details.DetailsActivity
import com.lorvato.renviro.module.details.FragmentNewDetails
import com.lorvato.renviro.module.learning.helper.LearningProgressStageType
import com.lorvato.renviro.module.learningnew.BatchTableSource
import com.lorvato.renviro.module.learningnew.LearnBook
import com.lorvato.renviro.module.learningnew.activity.NewLearningActivity
import com.lorvato.renviro.module.learningnew.activity.ReviewActivityType
import com.lorvato.renviro.module.learningnew.activity.ReviewLearnActivity
import com.lorvato.renviro.module.learningnew.fragment.NewFragmentRecollect
import com.lorvato.renviro.module.learningnew.fragment.PlayerFragment
import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.cmmon.entity.LearningData
import com.quasalor.http.bean.book.BookListData
import finish.FinishDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import java.time.LocalDate

/** Review: the due list and practice groups, the practice dialog, reviewing by answering and by listening, the summary. */
@RunWith(RobolectricTestRunner::class)
class ReviewTest : StandInTest() {

    /** The device plays sounds: the media player knows every source, and the volume is up. */
    @Before
    fun sound() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
    }

    // The midnight boundary is on by default, so the learning day is the calendar day.
    private fun day(daysAgo: Long) = LocalDate.now().minusDays(daysAgo).toString()

    private suspend fun learned(db: BookDataBase, wordId: String, list: Int, learnDate: String, reviewTimes: Int = 0,
                                reviewDate1: String? = null, wrong: Int = 0) {
        db.learningDataDao.insert(
            LearningData(wordId = wordId, list = list, reviewTimes = reviewTimes, learnDate = learnDate, learnWrong = wrong,
                reviewDate1 = reviewDate1, reviewWrong1 = 0, reviewDate2 = null, reviewWrong2 = 0, reviewDate3 = null,
                reviewWrong3 = 0, reviewDate4 = null, reviewWrong4 = 0, reviewDate5 = null, reviewWrong5 = 0)
        )
        db.wordDao.updateWord(db.wordDao.findFirstWordByWordId(wordId)!!.copy(isLearned = 1))
    }

    /**
     * Two words a day: list 1 (abandon, answered wrong twice, and ability) learned four days ago and
     * reviewed once, list 2 (absorb) yesterday; two words are left to learn.
     */
    private fun bookWithLearnedWords(phone: String): BookListData {
        val book = LearnBook.add(phone, dailyNum = 2)
        val db = LearnBook.db(book.id)
        LearnBook.await {
            learned(db, "w4001", 1, day(4), 1, day(3), wrong = 2)
            learned(db, "w4002", 1, day(4), 1, day(3))
            learned(db, "w4003", 2, day(1))
            db.cleanUpRecordDao.updateRecord(day(1), LearningProgressStageType.FINISH.toString())
        }
        return book
    }

    /** The home card's review button opens the review screen of the book; returns its practice list. */
    private fun openReview(book: BookListData): Pair<ReviewActivity, NewReviewFragment> {
        val (home, card) = LearnBook.homeCard(book)
        val intent = LearnBook.click(home, card.binding.reviewBt)
        assertEquals(ReviewActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ReviewActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.rootContainer) as NewReviewFragment
        StandIn.waitUntil { fragment.binding.recyclerView.adapter?.itemCount ?: 0 > 0 }
        return activity to fragment
    }

    /** The row at [position]; the test screen is small, so the list is laid out at a phone's size to reach every row. */
    private fun holderAt(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        StandIn.waitUntil {
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2400, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2400)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    private fun row(fragment: NewReviewFragment, position: Int) = holderAt(fragment.binding.recyclerView, position) as NewReviewAdapter.Holder

    /** Chooses every word of the first list, picks the practice mode and starts; returns the screen started. */
    private fun startPractice(activity: ReviewActivity, fragment: NewReviewFragment, mode: Int): Intent {
        row(fragment, 0).selectAllButton.performClick()
        StandIn.waitUntil { fragment.binding.countText.text.toString() == "开始练习（共2个）" }
        fragment.binding.titleText.performClick()
        // The modes panel opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        fragment.binding.root.findViewById<View>(mode).performClick()
        return LearnBook.click(activity, fragment.binding.countText)
    }

    /** The details page's title goes on to the next question; the app counts clicks closer than 800 ms once. */
    private fun next(details: FragmentNewDetails) {
        Thread.sleep(850)
        details.binding.titleText.performClick()
    }

    @Test
    fun theDueListShowsTheListsAndTheirReviews() {
        val (_, fragment) = openReview(bookWithLearnedWords("13799960001"))
        assertEquals(3, fragment.binding.recyclerView.adapter!!.itemCount)
        val first = row(fragment, 0)
        assertEquals("List-1：找到2个", first.listHeader.text.toString())
        assertEquals("该list共 2 个单词，第一次学习日期是 ${day(4)}", first.infoText.text.toString())
        assertEquals(listOf("复1√", "复2", "复3", "复4", "复5"),
            listOf(first.reviewMark1, first.reviewMark2, first.reviewMark3, first.reviewMark4, first.reviewMark5).map { it.text.toString() })
        assertEquals("List-2：找到1个", row(fragment, 1).listHeader.text.toString())
        // The words not learned yet make the next list.
        assertEquals("该list尚未开始学习，预计将学习 2 个单词", row(fragment, 2).infoText.text.toString())
        assertEquals("List-3：找到2个", row(fragment, 2).listHeader.text.toString())
        // The practice groups: words with one to three mistakes, and words not learned yet. The
        // words chosen before leave the start button with the tab they were chosen on.
        row(fragment, 0).selectAllButton.performClick()
        StandIn.waitUntil { fragment.binding.countText.text.toString() == "开始练习（共2个）" }
        fragment.binding.tabLayout.getTabAt(2)!!.select()
        StandIn.waitUntil { fragment.binding.recyclerView.adapter?.itemCount == 2 }
        assertEquals("开始练习", fragment.binding.countText.text.toString())
        assertEquals(listOf(1, 0), fragment.visibleItems.map { it.finding_result })
        fragment.binding.tabLayout.getTabAt(1)!!.select()
        StandIn.waitUntil { fragment.binding.recyclerView.adapter?.itemCount == 1 }
        assertEquals(3, fragment.visibleItems.single().list_num)
    }

    @Test
    fun pickWordsInThePracticeDialog() {
        val (activity, fragment) = openReview(bookWithLearnedWords("13799960002"))
        // Nothing chosen yet: the practice does not start.
        fragment.binding.countText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        row(fragment, 0).browseButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as PracticeDialog
        StandIn.waitUntil { dialog.binding.progressBar.visibility == View.GONE }
        val rows = (0..1).map { holderAt(dialog.binding.wordList, it) as PracticeDialog.PracticeDialogRecyclerViewAdapter.PracticeViewHolder }
        assertEquals(listOf("abandon", "ability"), rows.map { it.wordText.text.toString() })
        assertEquals(listOf("危险", "零错"), rows.map { it.statusText.text.toString() })
        // A word opens its details.
        rows[0].wordText.performClick()
        assertEquals(DetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        rows[1].checkIcon.performClick()
        dialog.binding.countText.performClick()
        assertTrue(!dialog.isShowing)
        assertEquals(listOf("w4002"), fragment.chosenWords[0])
        assertEquals("开始练习（共1个）", fragment.binding.countText.text.toString())
        assertEquals("已选1个", row(fragment, 0).chosenText.text.toString())
    }

    @Test
    fun reviewByChoosingTheMeaning() {
        val (activity, fragment) = openReview(bookWithLearnedWords("13799960003"))
        val intent = startPractice(activity, fragment, R.id.action_3)
        assertEquals("练习模式：英文选意", fragment.binding.titleText.text.toString())
        assertEquals(ReviewActivityType.SELECT_CHINESE, intent.getSerializableExtra("type"))
        val review = Robolectric.buildActivity(ReviewLearnActivity::class.java, intent).setup().get()
        // The question's collect icon collects the word and says so.
        StandIn.waitUntil { (review.currentFragment as? WordAnswerSelectorFragment)?.let { it.isAdded && it.choices.size == 4 } == true }
        (review.currentFragment as WordAnswerSelectorFragment).binding.collectIcon.performClick()
        StandIn.waitUntil { BookTest.toast() == "收藏成功" }
        val answered = mutableListOf<String>()
        for (left in 2 downTo 1) {
            StandIn.waitUntil { (review.currentFragment as? WordAnswerSelectorFragment)?.let { it.isAdded && it.choices.size == 4 } == true }
            assertEquals("剩余需复习${left}个单词", review.binding.textOne.text.toString())
            val selector = review.currentFragment as WordAnswerSelectorFragment
            val cards = listOf(selector.binding.selectorItem1, selector.binding.selectorItem2, selector.binding.selectorItem3, selector.binding.selectorItem4)
            val right = selector.choices.indexOfFirst { it.wordId == review.wordId }
            // A wrong choice leaves the question on screen.
            cards[(right + 1) % 4].performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(review.currentFragment === selector)
            cards[right].performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            StandIn.waitUntil { (review.currentFragment as? FragmentNewDetails)?.isAdded == true }
            answered.add(review.wordId)
            next(review.currentFragment as FragmentNewDetails)
        }
        StandIn.waitUntil { review.isFinishing }
        assertEquals(setOf("w4001", "w4002"), answered.toSet())
    }

    @Test
    fun reviewByListeningPlaysEveryWordByItself() {
        val (activity, fragment) = openReview(bookWithLearnedWords("13799960004"))
        val intent = startPractice(activity, fragment, R.id.action_7)
        assertEquals(ReviewActivityType.MP3, intent.getSerializableExtra("type"))
        val review = Robolectric.buildActivity(ReviewLearnActivity::class.java, intent).setup().get()
        StandIn.waitUntil { (review.currentFragment as? PlayerFragment)?.isAdded == true }
        val player = review.currentFragment as PlayerFragment
        assertEquals(2, player.items.size)
        StandIn.waitUntil { player.binding.durationText.text.toString() == "已进行1个" }
        assertEquals("剩余1个", player.binding.timeText.text.toString())
        // Each word plays twice with two seconds between; then the next, then the screen closes.
        val seen = mutableListOf<String>()
        StandIn.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            player.binding.durationText.text.toString().let { if (seen.lastOrNull() != it) seen.add(it) }
            review.isFinishing
        }
        assertEquals(listOf("已进行1个", "已进行2个"), seen)
    }

    @Test
    fun theDaysSummaryAsksAgainTheWordsAnsweredWrong() {
        val book = LearnBook.add("13799960005", dailyNum = 1)
        val db = LearnBook.db(book.id)
        val (home, card) = LearnBook.homeCard(book)
        val learning = Robolectric.buildActivity(NewLearningActivity::class.java, LearnBook.click(home, card.binding.logBt)).setup().get()
        val wordId = learning.wordId
        // The word's two questions: the meaning (one wrong try), then the word.
        for (wrongFirst in listOf(true, false)) {
            StandIn.waitUntil { (learning.currentFragment as? WordAnswerSelectorFragment)?.let { it.isAdded && it.choices.size == 4 } == true }
            val selector = learning.currentFragment as WordAnswerSelectorFragment
            val cards = listOf(selector.binding.selectorItem1, selector.binding.selectorItem2, selector.binding.selectorItem3, selector.binding.selectorItem4)
            val right = selector.choices.indexOfFirst { it.wordId == wordId }
            if (wrongFirst) {
                cards[(right + 1) % 4].performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                // The mistake is kept for the day's summary.
                StandIn.waitUntil { LearnBook.await { db.summaryDao.findByWordId(wordId) } != null }
            }
            cards[right].performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            StandIn.waitUntil { (learning.currentFragment as? FragmentNewDetails)?.isAdded == true }
            next(learning.currentFragment as FragmentNewDetails)
        }
        // The summary: the word answered wrong comes back to be recollected.
        StandIn.waitUntil { (learning.currentFragment as? NewFragmentRecollect)?.isAdded == true }
        assertEquals(LearningProgressStageType.SUMMARY.toString(), LearnBook.await { db.cleanUpRecordDao.getLatest() })
        assertEquals(wordId, learning.wordId)
        (learning.currentFragment as NewFragmentRecollect).binding.textThree.performClick()
        StandIn.waitUntil { (learning.currentFragment as? FragmentNewDetails)?.isAdded == true }
        next(learning.currentFragment as FragmentNewDetails)
        StandIn.waitUntil { learning.isFinishing }
        assertEquals(LearningProgressStageType.FINISH.toString(), LearnBook.await { db.cleanUpRecordDao.getLatest() })
        assertNull(LearnBook.await { db.summaryDao.findByWordId(wordId) })
        card.binding.logBt.performClick()
        StandIn.waitUntil { ShadowDialog.getLatestDialog() is FinishDialog }
        assertEquals("今日任务已完成", card.binding.logBt.text.toString())
    }

    @Test
    fun aWordIsDueOnceItsIntervalHasPassed() {
        val book = LearnBook.add("13799960006")
        val db = LearnBook.db(book.id)
        // Intervals of 1, 2, 3, 4 days before reviews 1 to 4; four reviews in all.
        val due = LearnBook.await {
            learned(db, "w4001", 1, day(3), 1, day(2))   // first review two days ago: the second is due
            learned(db, "w4002", 1, day(3), 1, day(1))   // first review yesterday: not yet
            learned(db, "w4003", 2, day(1))              // learned yesterday: the first review is due
            learned(db, "w4004", 3, day(1))              // same, on a later list
            learned(db, "w4005", 4, day(0))              // learned today: not yet
            val due = mutableListOf(BatchTableSource.getWordIdListInEbbinghausStage(book.id))
            // The more advanced reviews come first; once done, the earliest list of the next stage.
            db.learningDataDao.update(db.learningDataDao.selectByWordId("w4001")!!.apply { reviewTimes = 2; reviewDate2 = day(0) })
            due.add(BatchTableSource.getWordIdListInEbbinghausStage(book.id))
            // A word that had all its reviews is never due again.
            for (id in listOf("w4003", "w4004")) {
                db.learningDataDao.update(db.learningDataDao.selectByWordId(id)!!.apply { reviewTimes = 4; reviewDate4 = day(30) })
            }
            due.add(BatchTableSource.getWordIdListInEbbinghausStage(book.id))
            due
        }
        assertEquals(listOf(listOf("w4001"), listOf("w4003"), emptyList<String>()), due)
    }
}
