package learning

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.Fragment
import com.lorvato.renviro.R
import com.lorvato.renviro.database.helpers.SessionHelper
import com.lorvato.renviro.database.tables.BatchTable
import com.lorvato.renviro.module.learning.activity.LearningActivity
import com.lorvato.renviro.module.learning.helper.LearningActivityFragmentType
import com.lorvato.renviro.module.learning.helper.LearningActivityLaunchType
import com.lorvato.renviro.module.learning.helper.LearningProgressStageType
import model.SentenceQuery
import org.litepal.LitePal

/*
 * The older learning screen's (LearningActivity) background steps and callbacks. Each is built by the
 * screen with a first number that picks the step (only 0 and 1 are used).
 */

/** Shows the page header of the next step: the word, its sound mark or its meaning. */
class DelayedStageTask(
    private val kind: Int,
    private val activity: LearningActivity,
    private val stage: LearningActivityFragmentType,
    private val query: SentenceQuery
) : Runnable {
    override fun run() {
        activity.fragmentFactory!!.setupStage(stage, activity.wordText, activity.soundMarkView, query)
    }
}

/** Puts a page into the screen's fragment container, unless the screen is finishing. */
class ShowFragmentTask(
    private val kind: Int,
    private val activity: LearningActivity,
    private val fragment: Fragment
) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.learning_fragment_container, fragment)
            .commitAllowingStateLoss()
    }
}

/** After a learning setting changed: the page shown is built again, so it reads the new setting. */
class DetailSettingCallback(private val activity: LearningActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.learning_fragment_container) ?: return
        activity.supportFragmentManager.beginTransaction().detach(fragment).attach(fragment)
            .commitAllowingStateLoss()
    }
}

/** The same refresh, for the dialog's second callback. */
class DetailSettingListener(private val activity: LearningActivity) : () -> Unit {
    override fun invoke() = DetailSettingCallback(activity, 0).invoke()
}

/** Reads the current word's learned and collected marks, then tells the handler (message 0). */
class LoadWordDataTask(
    private val kind: Int,
    private val activity: LearningActivity,
    private val handler: Handler
) : Runnable {
    override fun run() {
        activity.anwser = SessionHelper.lastLearnDate(activity.wordId)
        activity.isFauQian = SessionHelper.isCollected(activity.wordId)
        handler.sendEmptyMessage(0)
    }
}

/** Marks the saved progress in the screen when the saving thread reports it (message 0). */
class SaveStatusHandler(private val activity: LearningActivity, looper: Looper?) : Handler(looper!!) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 0) {
            activity.is_getData = true
        }
    }
}

/**
 * Loads the word after the one just asked. A review goes on with the next word of its list; a
 * learning day takes the answered question off the queue and asks the day's stage for the next one,
 * moving on to the next stage when one has nothing left.
 */
class LoadNextWordTask(private val activity: LearningActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (activity.type == LearningActivityLaunchType.REVIEW) {
            if (activity.list.isNotEmpty()) activity.list.removeAt(0)
            activity.reviewNum = activity.list.size
            activity.currentWord = activity.list.firstOrNull()
        } else {
            LitePal.deleteAll(
                BatchTable::class.java, "wordid = ? and type = ?",
                activity.wordId, activity.fragmentType.toString()
            )
            val manager = activity.fragmentFactory!!
            var item: BatchTable? = null
            val savedStage = SessionHelper.getStage()
            var stage = savedStage
            if (stage == LearningProgressStageType.EBBINGHAUS_REVIEW.toString()) {
                item = manager.getBatchTableItemInEbbinghausStage(activity.dateOfStudy, activity.interval, activity.reviewTimes)
                if (item == null) stage = LearningProgressStageType.STUDY.toString()
            }
            if (item == null && stage == LearningProgressStageType.STUDY.toString()) {
                item = manager.getBatchTableItemInStudyStage(activity.dailyNum)
                if (item == null) stage = LearningProgressStageType.SUMMARY.toString()
            }
            if (item == null && stage == LearningProgressStageType.SUMMARY.toString()) {
                item = manager.getBatchTableItemInSummaryStage()
                if (item == null) stage = LearningProgressStageType.FINISH.toString()
            }
            if (item != null && stage != savedStage) {
                SessionHelper.saveStage(java.time.LocalDate.now().toString(), stage!!)
            }
            activity.loadBatchWord(item, LearningProgressStageType.valueOf(stage ?: LearningProgressStageType.FINISH.toString()))
        }
        activity.is_NextWord = true
    }
}
