/*
 * Drives the home start-task screen: it shows a four-column task chart, a three-column stage
 * chart, a non-scrolling record list and a start button that opens LearningActivity on the next
 * word due. Each onResume calls initData, which resets the charts and list, shows the start row
 * with a height animation, disables the button with a loading label and starts a background
 * TaskLoaderRunnable thread; onPause interrupts that thread and clears the main-thread handler. A
 * click on the start button checks that learn and review modes are configured and that
 * members-only targets have a paying user. It then runs loadBatchTable on the IO dispatcher, which
 * moves the saved stage from review to study to summary to finish until a stage yields a batch.
 * The batch's word, distractors and the fragment's counters are packed into the launch intent.
 */
package com.lorvato.renviro.module.main.home

import session.UserSession
import session.TargetBookStore
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvato.renviro.module.learning.activity.LearningActivityManager
import click.setOnSingleClick
import com.quasalor.common.dialog.ConfirmDialog
import app.dialog.MessageDialog
import com.lorvato.renviro.R
import com.lorvato.renviro.backup.sync.SyncLifecycle
import com.lorvato.renviro.base.VBBaseFragment
import com.lorvato.renviro.database.helpers.SessionHelper
import com.lorvato.renviro.database.tables.BatchTable
import com.lorvato.renviro.databinding.FragmentBottomHomeStartTaskBinding
import com.lorvato.renviro.module.data.LearnDataActivity
import com.lorvato.renviro.module.data.WordListActivity
import com.lorvato.renviro.module.learning.activity.LearningActivity
import com.lorvato.renviro.module.learning.helper.LearningActivityFragmentType
import com.lorvato.renviro.module.learning.helper.LearningActivityLaunchType
import com.lorvato.renviro.module.learning.helper.LearningProgressStageType
import com.lorvato.renviro.module.login.activity.ActivityLogin
import com.lorvato.renviro.module.setting.activity.ActivityLogicSetting
import com.lorvato.renviro.module.setting.activity.ActivityTargetMaking
import com.lorvato.renviro.module.vip.ActivityVip
import com.lorvato.renviro.utils.LoadingDialog
import com.lorvato.renviro.view.BarChartView
import display.DensityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log2.Logger
import app.storage.StudyConfigStorage
import toast.ToastUtil
import java.time.LocalDate

class StartTaskFragment : VBBaseFragment<FragmentBottomHomeStartTaskBinding>(),
    View.OnClickListener {
    var reviewIndex: Int = 0
    var studyCount: Int = 0
    var summaryIndex: Int = 0
    var summaryCount: Int = 0

    /**
     * This and the next two counters go to LearningActivity as extras under their own names
     * whenever a batch is launched.
     */
    var remainingReviewNum: Int = 0

    var remainingStudyNum: Int = 0

    var remainingSummaryNum: Int = 0

    /**
     * Assigned in initView; loadBatchTable reads it, so it must be set before the start button can
     * be used.
     */
    lateinit var manager: LearningActivityManager

    /**
     * Holds the current loader thread so that onPause can interrupt it and initData can replace
     * it.
     */
    var thread: Thread? = null
    /**
     * Starts as a plain main-looper Handler so that onPause can call removeCallbacksAndMessages
     * even before initView swaps in StartTaskHandler.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    var currentStage: String? = null
    var currentType: String? = null
    var currentWordId: String? = null


    var reviewTimes: Int = 0
    var studyIndex: Int = 0

    var dailyNum: Int = 0

    /**
     * Labels for the stage chart's three columns, in the same order as stageTotalValues and
     * stageAccomplishedValues.
     */
    val stageNames = arrayOf("复习", "学习", "小结")
    /**
     * One learn-date column followed by five review-date columns, so that each of the five
     * intervals lines up with one review column; both arrays go to
     * getBatchTableItemInEbbinghausStage.
     */
    val dateColumns: Array<String> = arrayOf(
        "learndate",
        "reviewdate1",
        "reviewdate2",
        "reviewdate3",
        "reviewdate4",
        "reviewdate5"
    )
    /**
     * Five zero-filled slots, used in the review-stage lookup and also sent with the launch intent
     * under "interval".
     */
    val intervals: IntArray = IntArray(5)

    /**
     * Four columns for the task chart and three for the stage chart; initView and initData both
     * bind these arrays to the charts.
     */
    var chartTotalValues: Array<Int> = arrayOf(0, 0, 0, 0)
    var chartAccomplishedValues: Array<Int> = arrayOf(0, 0, 0, 0)
    var stageTotalValues: Array<Int> = arrayOf(0, 0, 0)
    var stageAccomplishedValues: Array<Int> = arrayOf(0, 0, 0)

    var recordList = ArrayList<HomeFragmentRecyclerViewAdapter.RecordItem>()


    companion object {
        const val defaultIndex = 0
    }


    /**
     * Runs on every onResume. It rebinds the chart arrays, redraws both charts and rebuilds the
     * record list with two placeholder rows. It then blocks the start button until a new loader
     * thread has run.
     */
    override fun initData() {
        binding.taskChart.setColumnTotalValue(chartTotalValues)
        binding.taskChart.setColumnAccomplishedValue(chartAccomplishedValues)
        binding.taskChart.invalidate()
        binding.stageChart.setClm_name(stageNames)

        binding.stageChart.setColumnTotalValue(stageTotalValues)
        binding.stageChart.setColumnAccomplishedValue(stageAccomplishedValues)

        binding.stageChart.invalidate()

        // Clearing first keeps repeated resumes from stacking placeholder rows; after this call
        // the list always holds exactly two "未开始" rows dated today, with 0 of 0 done.
        taskItems.clear()
        val task1 = HomeFragmentRecyclerViewAdapter.RecordItem()
        task1.done = 0
        task1.total = 0
        task1.date = LocalDate.now().toString()
        task1.status = "未开始"
        val task2 = HomeFragmentRecyclerViewAdapter.RecordItem()
        task2.done = 0
        task2.total = 0
        task2.date = LocalDate.now().toString()
        task2.status = "未开始"
        taskItems.add(task1)
        taskItems.add(task2)
        initRecyclerView(taskItems)
        // Grows the start row from zero to its full height while the button stays disabled and
        // shows the loading label.
        animateStartButton(true)
        binding.startButton.isClickable = false
        binding.startButton.text = "数据加载中"
        if (thread != null) {
            thread = null
        }
        // A fresh loader thread is built on every call, given 1 and this fragment, and started
        // immediately.
        thread = Thread(TaskLoaderRunnable(1, this))
        thread!!.start()
    }


    /**
     * Builds the manager and registers SyncLifecycle on the fragment lifecycle. It swaps the
     * handler for StartTaskHandler on the main looper, binds the charts and wires the three text
     * links plus the start button.
     */
    override fun initView(view: View) {

        manager = LearningActivityManager()

        lifecycle.addObserver(SyncLifecycle(view, requireActivity()))

        handler = StartTaskHandler(this, Looper.getMainLooper())


        binding.taskChart.setColumnTotalValue(chartTotalValues)
        binding.taskChart.setColumnAccomplishedValue(chartAccomplishedValues)


        binding.stageChart.setClm_name(stageNames)
        binding.stageChart.setColumnTotalValue(stageTotalValues)
        binding.stageChart.setColumnAccomplishedValue(stageAccomplishedValues)


        binding.tvTarget.setOnClickListener(this)

        binding.tvLearnData.setOnClickListener(this)

        binding.tvWordList.setOnClickListener(this)

        setOnSingleClick(binding.startButton, {

            // Uses the non-short-circuit and, so all five learn-mode flags are read; the dialog
            // appears only when every one of them is off, and its button opens
            // ActivityLogicSetting.
            if (!StudyConfigStorage.isRecollectInLearn() and !StudyConfigStorage.isSpellInLearn() and !StudyConfigStorage.isSelectChineseInLearn() and !StudyConfigStorage.isSelectWordInLearn() and !StudyConfigStorage.isSelectByVoiceInLearn()) {
                MessageDialog(
                    requireContext(),
                    "", "缺少学习阶段模式，请前往学习算法设置页面进行设置", "去设置"
                ) {
                    startActivity(
                        Intent(
                            requireContext(),
                            ActivityLogicSetting::class.java
                        )
                    )
                }.show()
            } else if (!StudyConfigStorage.isRecollectInReview() and !StudyConfigStorage.isSpellInReview() and !StudyConfigStorage.isSelectChineseInReview() and !StudyConfigStorage.isSelectWordInReview() and !StudyConfigStorage.isSelectByVoiceInReview()) {
                // Same check for the five review-mode flags, reached only when at least one learn
                // mode is on.
                MessageDialog(
                    requireContext(),
                    "",
                    "缺少复习阶段模式，请前往学习算法设置页面进行设置",
                    "去设置"
                ) {
                    startActivity(
                        Intent(
                            requireContext(),
                            ActivityLogicSetting::class.java
                        )
                    )
                }.show()
            }
            else {
                // A target string containing "H" is treated as members-only: with no saved user,
                // or a user whose isPay is false, the dialog offers the VIP page or
                // ActivityTargetMaking instead of starting.
                if (TargetBookStore.getTarget().contains("H")) {
                    val user = UserSession.loadUser()
                    if (user == null || !user.isPay) {
                        ConfirmDialog.show(
                            requireContext(),
                            "", "当前目标为会员专享，请您开通会员或切换目标",
                            "开通会员", "切换目标",
                            {
                                // Opening the VIP page needs a login, so a logged-out user gets a
                                // toast and is sent to ActivityLogin.
                                if (UserSession.isLoggedIn()) {
                                    startActivity(Intent(requireContext(), ActivityVip::class.java))
                                } else {
                                    ToastUtil.show(requireContext(), "请先登录再进行该操作")
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            ActivityLogin::class.java
                                        )
                                    )
                                }
                            }, {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        ActivityTargetMaking::class.java
                                    )
                                )
                            })
                        // Ends the click here, so no batch is loaded and no learning screen opens.
                        return@setOnSingleClick
                    }
                }

                // lifecycleScope runs on the main dispatcher and is cancelled with the fragment;
                // only loadBatchTable's body moves to IO, so everything after it, including
                // startActivity, runs on the main thread.
                lifecycleScope.launch {
                    val item = loadBatchTable()
                    // A null item, as in the finish stage, launches nothing.
                    item?.let {
                        val index: Int = defaultIndex
                        val currentWordId = item.wordId
                        val currentModel = item.type
                        val wordInfo = SessionHelper.findWord(currentWordId)!!
                        val options = SessionHelper.getDistractors(currentWordId, currentWordId)
                        val word = wordInfo.word
                        //生成intent并设置参数
                        val intent =
                            Intent(activity, LearningActivity::class.java)

                        // The batch type string is compared with each enum constant's toString();
                        // for example, a type equal to
                        // LearningActivityFragmentType.SPELL.toString() puts SPELL. A type
                        // matching none of the five puts no "fragmentType" extra.
                        if (currentModel == LearningActivityFragmentType.RECOLLECT.toString()) {
                            intent.putExtra(
                                "fragmentType",
                                LearningActivityFragmentType.RECOLLECT
                            )
                        } else if (currentModel == LearningActivityFragmentType.SELECT_WORD.toString()) {
                            intent.putExtra(
                                "fragmentType",
                                LearningActivityFragmentType.SELECT_WORD
                            )
                        } else if (currentModel == LearningActivityFragmentType.SELECT_CHINESE.toString()) {
                            intent.putExtra(
                                "fragmentType",
                                LearningActivityFragmentType.SELECT_CHINESE
                            )
                        } else if (currentModel == LearningActivityFragmentType.SPELL.toString()) {
                            intent.putExtra("fragmentType", LearningActivityFragmentType.SPELL)
                        } else if (currentModel == LearningActivityFragmentType.VOICE.toString()) {
                            intent.putExtra("fragmentType", LearningActivityFragmentType.VOICE)
                        }
                        intent.putExtra("launchType", LearningActivityLaunchType.LEARNING)
                        intent.putExtra("singleWordInfoItem", wordInfo)
                        intent.putExtra("distractorsInfoList", options)
                        intent.putExtra("interval", intervals)
                        intent.putExtra("ReviewTimes", reviewTimes)
                        intent.putExtra("dailyNum", dailyNum)
                        intent.putExtra("remainingReviewNum", remainingReviewNum)
                        intent.putExtra("remainingStudyNum", remainingStudyNum)
                        intent.putExtra("remainingSummaryNum", remainingSummaryNum)
                        intent.putExtra("isSettingCollect", SessionHelper.isCollected(currentWordId))
                        startActivity(intent)
                    }
                }
            }
        })
    }


    /**
     * Inflates the layout by hand and looks up each child by ID; a missing child makes findChild
     * throw with the resource name. The results feed the binding constructor in the positional
     * order that constructor expects. Lookups whose results are discarded act only as presence
     * checks, and the root is cast to LinearLayout.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBottomHomeStartTaskBinding {
        val view = inflater.inflate(R.layout.fragment_bottom_home_start_task, container, false)
        findChild<CardView>(view, 2131231105)
        val cardView1: CardView = findChild(view, 2131231100)
        val cardView2: CardView = findChild(view, 2131231101)
        val cardView3: CardView = findChild(view, 2131231102)
        val cardView4: CardView = findChild(view, 2131231103)
        findChild<ConstraintLayout>(view, 2131231104)
        findChild<TextView>(view, 2131231191)
        val textView1: TextView = findChild(view, 2131231192)
        findChild<Guideline>(view, R.id.guideline)
        val recyclerView: RecyclerView = findChild(view, 2131231335)
        findChild<LinearLayout>(view, 2131232026)
        val textView2: TextView = findChild(view, 2131232261)
        val startButton: Button = findChild(view, 2131232448)
        val startLayout: LinearLayout = findChild(view, 2131232449)
        val textView3: TextView = findChild(view, 2131232488)
        val taskChart: BarChartView = findChild(view, 2131232544)
        val textView4: TextView = findChild(view, 2131232545)
        val textView5: TextView = findChild(view, 2131232552)
        val stageChart: BarChartView = findChild(view, 2131232553)
        val textView6: TextView = findChild(view, 2131232554)
        val tvTarget: TextView = findChild(view, 2131232588)
        val tvLearnData: TextView = findChild(view, 2131232622)
        findChild<AppCompatTextView>(view, 2131232625)
        val tvWordList: TextView = findChild(view, 2131232636)
        return FragmentBottomHomeStartTaskBinding(
            view as LinearLayout,
            cardView1,
            cardView2,
            cardView3,
            cardView4,
            textView1,
            recyclerView,
            textView2,
            startButton,
            startLayout,
            textView3,
            taskChart,
            textView4,
            textView5,
            stageChart,
            textView6,
            tvTarget,
            tvLearnData,
            tvWordList
        )
    }

    // 查找必需的子视图，缺失时以资源名抛出异常
    private fun <T : View?> findChild(view: View, id: Int): T {
        // T is taken from the caller's declared type, so a view whose class differs from that
        // declaration fails at the assignment, not here.
        val child = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        return child
    }

    /**
     * 按当前学习阶段取下一个待学习批次，没有则返回 null
     */
    private suspend fun loadBatchTable(): BatchTable? {
        // If the saved stage matches none of the checks below, this fresh BatchTable is what the
        // method returns.
        var item: BatchTable? = BatchTable()
        withContext(Dispatchers.IO) {
            Logger.logDebug("startTask: DataPrepareUtil.STAGE = " + SessionHelper.getStage())
            // A missing stage or INITIALIZATION resets the session and starts today at
            // EBBINGHAUS_REVIEW.
            if (SessionHelper.getStage() == null) {
                SessionHelper.reset()
                SessionHelper.saveStage(
                    LocalDate.now().toString(),
                    LearningProgressStageType.EBBINGHAUS_REVIEW.toString()
                )
            }

            if (SessionHelper.getStage() == LearningProgressStageType.INITIALIZATION.toString() ) {
                SessionHelper.reset()
                SessionHelper.saveStage(
                    LocalDate.now().toString(),
                    LearningProgressStageType.EBBINGHAUS_REVIEW.toString()
                )
            }


            // The stage checks are separate ifs, so one call can pass through several stages. For
            // example, with stage null it resets to review; review returns null and saves STUDY;
            // study returns a batch, which is returned while the summary check is skipped because
            // the stage is still STUDY.
            if (SessionHelper.getStage() == LearningProgressStageType.EBBINGHAUS_REVIEW.toString()) {
                item = manager.getBatchTableItemInEbbinghausStage(
                    dateColumns,
                    intervals,
                    reviewTimes
                )
                // An empty review stage moves today's stage on to STUDY, so the next check in this
                // same call runs.
                if (item == null) {
                    SessionHelper.saveStage(
                        LocalDate.now().toString(),
                        LearningProgressStageType.STUDY.toString()
                    )
                }
            }

            if (SessionHelper.getStage() == LearningProgressStageType.STUDY.toString()) {
                item = manager.getBatchTableItemInStudyStage(dailyNum)
                if (item == null) {
                    SessionHelper.saveStage(
                        LocalDate.now().toString(),
                        LearningProgressStageType.SUMMARY.toString()
                    )
                }
            }

            if (SessionHelper.getStage() == LearningProgressStageType.SUMMARY.toString()) {
                item = manager.getBatchTableItemInSummaryStage()
                if (item == null) {
                    SessionHelper.saveStage(
                        LocalDate.now().toString(),
                        LearningProgressStageType.FINISH.toString()
                    )
                }
            }

            // When every stage is exhausted, the method returns null and shows a LoadingDialog on
            // the main thread, because building a dialog needs that thread.
            if (SessionHelper.getStage() == LearningProgressStageType.FINISH.toString()) {
                item = null

                withContext(Dispatchers.Main){
                    LoadingDialog(requireContext()).show()
                }
            }
            Logger.logDebug("item: $item")
            return@withContext
        }
        return item
    }

    /**
     * The list that initData refills and hands to the adapter through initRecyclerView.
     */
    val taskItems: ArrayList<HomeFragmentRecyclerViewAdapter.RecordItem> = ArrayList()


    /**
     * Installs a new adapter on each call. The layout manager has vertical scrolling turned off,
     * so the list stays at full height and never scrolls by itself.
     */
    fun initRecyclerView(taskItems: ArrayList<HomeFragmentRecyclerViewAdapter.RecordItem>) {
        val aty = activity
        val m = object : LinearLayoutManager(aty) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        binding.recyclerView.setLayoutManager(m)

        val myAdapter = HomeFragmentRecyclerViewAdapter()
        val recordItemList = ArrayList<HomeFragmentRecyclerViewAdapter.RecordItem>()
        myAdapter.setActivityContent(aty)
        myAdapter.setItemContent(taskItems)
        binding.recyclerView.setAdapter(myAdapter)
    }




    /**
     * Animates startLayout's height between 0 and 50 dp (converted by DensityUtils) over 300 ms
     * with deceleration: show=true grows the row and false collapses it. Each frame's value goes
     * to HeightUpdateListener along with the layout params and this fragment.
     */
    fun animateStartButton(show: Boolean) {
        val params =
            binding.startLayout.getLayoutParams() as LinearLayout.LayoutParams
        val targetHeightPx = DensityUtils.dpToPx(
            50
        )
        val animator: ValueAnimator
        if (!show) {
            animator = ValueAnimator.ofInt(targetHeightPx, 0)
        } else  {
            animator = ValueAnimator.ofInt(
                0,
                targetHeightPx
            )
        }
        animator.setDuration(300)
        animator.addUpdateListener(HeightUpdateListener(params, this))
        animator.setInterpolator(DecelerateInterpolator())
        animator.start()
    }





    /**
     * Each ID here is the one createBinding uses for tvTarget, tvLearnData and tvWordList, in that
     * order. The IDs differ, so one click opens exactly one screen: target setting, learning data
     * or the word list.
     */
    override fun onClick(v: View) {
        val id = v.id

        if (id == 2131232588) {
            val intent = Intent(activity, ActivityTargetMaking::class.java)
            startActivity(intent)
        }

        if (id == 2131232622) {
            val context = requireContext()
            context.startActivity(Intent(context, LearnDataActivity::class.java))
        }

        if (id == 2131232636) {
            val context = requireContext()
            context.startActivity(Intent(context, WordListActivity::class.java))
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onDetach() {
        super.onDetach()
    }


    /**
     * Interrupts the loader and drops any queued handler messages while the fragment is hidden;
     * onResume calls initData, which starts a new loader, so data reloads on every return to this
     * screen.
     */
    override fun onPause() {
        super.onPause()
        if (thread != null) {
            thread!!.interrupt()
            thread = null
        }
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        initData()
    }



}
