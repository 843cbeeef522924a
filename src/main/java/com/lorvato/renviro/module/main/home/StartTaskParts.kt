package com.lorvato.renviro.module.main.home

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.LinearLayout
import app.storage.StudyConfigStorage
import com.lorvato.renviro.database.helpers.InternalDBHelper
import com.lorvato.renviro.database.helpers.SessionHelper
import com.lorvato.renviro.database.tables.LearningDataTable
import com.lorvato.renviro.database.tables.SummaryTable
import com.lorvato.renviro.database.tables.WordTable
import com.lorvato.renviro.module.learning.helper.LearningProgressStageType
import org.litepal.LitePal
import session.TargetBookStore
import java.time.LocalDate

/*
 * StartTaskFragment's background load, the handler that shows its result, and the start button's
 * height animation.
 */

/**
 * Reads the learning settings and the day's counts from the older install's tables off the main
 * thread, then hands itself to the screen's handler (message [kind]): the target's words by kind
 * (前缀, 后缀, 词根, the rest) and how many are learnt, the day's review, study and summary, and a
 * task row each for the review and the study.
 */
class TaskLoaderRunnable(private val kind: Int, private val fragment: StartTaskFragment) : Runnable {
    val chartTotal = IntArray(4)
    val chartDone = IntArray(4)
    val stageTotal = IntArray(3)
    val stageDone = IntArray(3)
    val records = ArrayList<HomeFragmentRecyclerViewAdapter.RecordItem>()
    var finished = false

    private fun countWords(where: String, vararg args: String) =
        LitePal.where(where, *args).count(WordTable::class.java)

    private fun countRecords(where: String, vararg args: String) =
        LitePal.where(where, *args).count(LearningDataTable::class.java)

    override fun run() {
        val today = LocalDate.now().toString()
        fragment.reviewTimes = StudyConfigStorage.reviewTimes()
        fragment.dailyNum = TargetBookStore.getDailyNum()
        intArrayOf(
            StudyConfigStorage.interval1(), StudyConfigStorage.interval2(), StudyConfigStorage.interval3(),
            StudyConfigStorage.interval4(), StudyConfigStorage.interval5()
        ).copyInto(fragment.intervals)

        val target = "%" + TargetBookStore.getTarget() + "%"
        val kinds = arrayOf("前缀", "后缀", "词根")
        for (i in kinds.indices) {
            chartTotal[i] = countWords("level like ? and type like ?", target, "%" + kinds[i] + "%")
            chartDone[i] = countWords("level like ? and type like ? and islearned = ?", target, "%" + kinds[i] + "%", "1")
        }
        chartTotal[3] = countWords("level like ?", target) - chartTotal.take(3).sum()
        chartDone[3] = countWords("level like ? and islearned = ?", target, "1") - chartDone.take(3).sum()

        val reviewed = countRecords(
            "reviewdate1 = ? or reviewdate2 = ? or reviewdate3 = ? or reviewdate4 = ? or reviewdate5 = ?",
            today, today, today, today, today
        )
        fragment.remainingReviewNum = InternalDBHelper.getWordIdListInEbbinghausStage(
            fragment.dateColumns, fragment.intervals, fragment.reviewTimes
        ).size
        val learned = countRecords("learndate = ?", today)
        fragment.remainingStudyNum = maxOf(0, fragment.dailyNum - learned)
        fragment.remainingSummaryNum = LitePal.count(SummaryTable::class.java)
        stageTotal[0] = reviewed + fragment.remainingReviewNum
        stageDone[0] = reviewed
        stageTotal[1] = fragment.dailyNum
        stageDone[1] = minOf(learned, fragment.dailyNum)
        stageTotal[2] = fragment.remainingSummaryNum
        finished = SessionHelper.getStage() == LearningProgressStageType.FINISH.toString()

        records.add(record(today, reviewed, stageTotal[0]))
        records.add(record(today, stageDone[1], stageTotal[1]))
        // A paused screen interrupts the load; it loads again when it resumes.
        if (!Thread.currentThread().isInterrupted) {
            fragment.handler.obtainMessage(kind, this).sendToTarget()
        }
    }

    private fun record(date: String, done: Int, total: Int) = HomeFragmentRecyclerViewAdapter.RecordItem().apply {
        this.date = date
        this.done = done
        this.total = total
        status = if (total > 0 && done >= total) "已完成" else if (done > 0) "进行中" else "未开始"
    }
}

/** Shows a finished load on the screen: the two charts, the task rows, and the start button. */
class StartTaskHandler(private val fragment: StartTaskFragment, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        val loaded = msg.obj as? TaskLoaderRunnable ?: return
        for (i in loaded.chartTotal.indices) {
            fragment.chartTotalValues[i] = loaded.chartTotal[i]
            fragment.chartAccomplishedValues[i] = loaded.chartDone[i]
        }
        for (i in loaded.stageTotal.indices) {
            fragment.stageTotalValues[i] = loaded.stageTotal[i]
            fragment.stageAccomplishedValues[i] = loaded.stageDone[i]
        }
        fragment.binding.taskChart.invalidate()
        fragment.binding.stageChart.invalidate()
        fragment.taskItems.clear()
        fragment.taskItems.addAll(loaded.records)
        fragment.initRecyclerView(fragment.taskItems)
        fragment.binding.startButton.isClickable = true
        fragment.binding.startButton.text = if (loaded.finished) "今日任务已完成" else "开始学习"
    }
}

class HeightUpdateListener(
    private val layoutParams: LinearLayout.LayoutParams,
    private val fragment: StartTaskFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        layoutParams.height = animation.animatedValue as Int
        // Setting the params again makes the start layout lay out with the new height.
        fragment.binding.startLayout.layoutParams = layoutParams
    }
}
