/*
 * Shows one word book as a home card: its name, pay badge, cover, progress line, today's task list
 * and a start button whose label follows the learning stage stored in the book's own database. The
 * book comes from the "data" argument in onCreate; views are bound in onInitData, initView and
 * onFirstVisible, and each onVisible or matching BookEvent reloads the button and list. A start
 * click is refused while syncing; otherwise startTask walks the stored stage chain, moving the
 * record forward whenever a stage yields no batch item, and opens NewLearningActivity for the
 * first item found. Server-backed actions go through runAction and its preRefreshFlag gate.
 */
package com.lorvato.renviro.module.main.newhome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.log2.TodayDate
import com.quasalor.common.base.BaseLazyFragment
import com.quasalor.common.lifecycle.EventLifecycle
import com.quasalor.db.app.AppDataBase
import com.quasalor.db.app.tables.BookTable
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.book.table.BatchTable
import com.quasalor.http.bean.book.BookListData
import com.quasalor.http.exception.NetToastError
import com.quasalor.http.ktx.requestNetResult
import com.lorvato.renviro.R
import com.lorvato.renviro.backup.sync.BookCloudSyncLifecycle
import com.lorvato.renviro.databinding.FragmentHomeCardBinding
import com.lorvato.renviro.module.book.viewmodel.BookViewModel
import com.lorvato.renviro.module.data.FactoryProvider
import com.lorvato.renviro.module.data.PieExtraAction
import com.lorvato.renviro.module.learning.helper.LearningProgressStageType
import com.lorvato.renviro.module.learningnew.BatchTableSource
import com.lorvato.renviro.module.learningnew.activity.NewLearningActivity
import com.lorvato.renviro.module.main.HomeCardData
import com.lorvato.renviro.module.main.home.HomeFragmentRecyclerViewAdapter
import com.lorvato.renviro.module.vip.VipOpenSheetActivity
import com.lorvato.renviro.database.helpers.new_.NewDataVisualizationHelper
import com.lorvato.renviro.database.helpers.new_.NewInternalDBHelper
import com.lorvato.renviro.utils.LoadingDialog

import java.time.LocalDate
import java.time.LocalTime

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.event.BookEvent
import app.network2.NetworkEvent
import app.log2.Logger
import app.dialog.ConfirmDialog
import app.view.RequestBuilderIdentity
import app.view.loadInto
import app.config.isMidnightBoundaryEnabled
import session.UserSession
import toast.ToastUtil
import finish.FinishDialog

class HomeCardFragment : BaseLazyFragment<FragmentHomeCardBinding>() {
    /**
     * Set only in onCreate; cardData, currentBook, bookId and bookDataBase all read it, so
     * touching any of them before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var bookListData: HomeCardData

    @JvmField
    var loadingDialog: LoadingDialog? = null

    @JvmField
    var isFetching = false

    // Set while the book's data is fetched before an action runs (see runAction).
    @JvmField
    var preRefreshFlag = false
    val cardData get() = bookListData
    fun currentBook() = bookListData
    val bookId get() = bookListData.id
    /**
     * Each read calls BookDataBase.getInstance with the current bookId instead of keeping a
     * reference, so every access is scoped to this card's book.
     */
    val bookDataBase
        get() = BookDataBase.getInstance(
            BookDBManager.application,
            bookId
        )

    /**
     * The factory comes from invoking FactoryProvider(this, 1) and casting the result; if that
     * result is not a ViewModelProvider.Factory the first viewModel access throws
     * ClassCastException.
     */
    private val viewModel by viewModels<HomeCardViewModel>(factoryProducer = { FactoryProvider(this, 1)() as ViewModelProvider.Factory })
    /**
     * lazy takes BookRepoProvider(this) as its initializer, so that initializer runs at most once,
     * on the first read of cardLazy.value, under lazy's default synchronized mode.
     */
    val cardLazy = lazy(BookRepoProvider(this))
    val bookViewModel by viewModels<BookViewModel>()

    /**
     * Forced in onCreate when it is added as a lifecycle observer, so the same instance later gets
     * onStateChanged in initView and is checked by startClick.
     */
    val syncLifecycle by lazy { BookCloudSyncLifecycle(this) }
    /**
     * Starts as a non-null empty lambda; initView's sync callback invokes whatever is stored here
     * after every successful sync, not just the first, until something replaces it.
     */
    @JvmField
    var pendingAction: (() -> Any?)? = {}
    var successCallback: (() -> Unit)? = null

    /**
     * Runs on the main thread and ignores events for other books. eventType 2 only refreshes
     * progress; 0 also rechecks the download state and reloads button and list; any other value is
     * just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: BookEvent) {

        if(!isAdded){
            return
        }

        if (event.bookId != bookId) {
            return
        }
        val index = event.eventType
        Logger.logDebug(index.toString())
        if (index == 2) {
            refreshData()
        }

        if (index == 0) {
            refreshData()
            updateButtonAndLoadRVData()
        }


    }

    /**
     * Only a reconnect acts: it asks the sync lifecycle to refresh with false, while a disconnect
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: NetworkEvent) {
        if(!isAdded){
            return
        }

        if (event.connected) {
            syncLifecycle.refresh(false)

        }
    }

    /**
     * Both branches rebind logBt, so its click action always matches the latest check: the
     * download dialog when the app database has no row for bookId, else the StartClickListener set
     * in updateButton.
     */
    fun updateButtonAndLoadRVData(){



        lifecycleScope.launch  {
            val bookAdded = bookIsAdded()
            // Read after bookIsAdded has suspended, so the binding used is the one current when
            // the query returns.
            val binding=binding
            if (!bookAdded){
                binding.loginView.text = "哦吼，该词书还未下载呢\n快去下载吧～"
                binding.loginView.visibility =View.VISIBLE
                binding.contentView.visibility =View.INVISIBLE

                binding.logBt.text = "下载词书"
                binding.logBt.setOnClickListener { showDownloadDialog() }
            }else{
                binding.loginView.visibility =View.GONE
                binding.contentView.visibility =View.VISIBLE
                updateButton()
                loadRVData()


            }
        }
    }


    override fun onInitData() {

        val binding =binding

        //card数据
        val name = bookListData.name
        binding.wordBookNameView.setText(name)

        val payStatus = bookListData.payStatus
        // payStatus 0 hides the badge; 1, 2 and 3 pick a label; any other nonzero value leaves the
        // badge visible with empty text.
        binding.tvPayStatus.visibility = if (payStatus == 0) View.GONE else View.VISIBLE // 0=无价格显示
        val s = when (payStatus) {
            0 -> ""
            1 -> "付费"
            2 -> "已购"
            3 -> "会免"
            else -> ""
        }
        binding.tvPayStatus.setText(s)


    }

    override fun initView(view: View) {

        // Only a true state acts. A zero word count after sync means the book row may exist with
        // no words stored, so the download prompt is offered.
        syncLifecycle.onStateChanged = {
            if (it){
                refreshData()
                lifecycleScope.launch {
                    val count = bookDataBase.wordDao.countWords()
                    if (count==0){
                        showDownloadDialog()
                    }
                }
                // A start that waited for this sync (StartClickSyncCheck) goes on now.
                pendingAction?.invoke()
            }
        }

        val binding = binding
        binding.coverView.loadInto(bookListData.cover, RequestBuilderIdentity())
        binding.vocaImgView.loadInto(bookListData.bgImg, RequestBuilderIdentity())
        //开始学习
        binding.mainFuncContainer.setOnClickListener { startClick() }
    }

    /**
     * The gate listeners are attached once, on first visibility only, before the first progress
     * refresh.
     */
    override fun onFirstVisible() {

        val binding = binding

        binding.logInBt.setOnClickListener(LoginGateClickListener(binding.logInBt, this))
        binding.belongWordBookView.setOnClickListener(WordListGateClickListener(binding.belongWordBookView, this))
        binding.reviewBt.setOnClickListener(ReviewGateClickListener(binding.reviewBt, this))
        binding.cloudSyncView.setOnClickListener(SyncGateClickListener(binding.cloudSyncView, this))
        binding.progressTextView.setOnClickListener { lifecycleScope.launch { FirstVisibleBookCheckA.execute(this@HomeCardFragment) } }

        refreshData()

    }

    /**
     * Every time the card becomes visible, the download state, button and task list are rebuilt.
     */
    override fun onVisible() {
        lifecycleScope.launch {
              updateButtonAndLoadRVData()
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The fragment must be created with a HomeCardData under "data"; a missing or differently
        // typed value fails fast with IllegalStateException.
        bookListData = (arguments?.getSerializable("data") as? HomeCardData) ?: throw java.lang.IllegalStateException("缺少data")
        lifecycle.addObserver(EventLifecycle())
        lifecycle.addObserver(syncLifecycle)

    }

    /**
     * Counts a book as added when the app database has a row for bookId, whatever the per-book
     * word table holds.
     */
    suspend fun bookIsAdded(): Boolean {

        return queryBookTable() != null
    }
    suspend fun queryBookTable(): BookTable? {
        return AppDataBase.getInstance(requireContext()).bookDao().selectById(bookId)
    }
    private fun currentDate(): String {
        return TodayDate.today().toString()
    }


    /**
     * 请求云端 book data
     */
    fun getBookNetData(callback: (BookListData?) -> Unit) {
        // On failure the callback gets null before any toast, and only a NetToastError shows its
        // message.
        lifecycleScope.launch {
            val result = requestNetResult { getBookNetData() }
            result.onSuccess {
                callback(it)
            }
            result.onFailure {
                callback(null)
                if (it is NetToastError) {
                    ToastUtil.show(it.message)
                }
            }
        }
    }



    fun refreshData() {
        // Events and sync callbacks can arrive after the fragment has been detached; this guard
        // drops them.
        if(!isAdded){
            return
        }
        lifecycleScope.launch {
            // Only a downloaded book has progress to show.
            RefreshDataTask.execute(this@HomeCardFragment)
        }

    }

    fun openVipOrLogin() {


        val current = requireActivity()
        // Logged in opens the VIP sheet; otherwise the implicit login intent is pinned with
        // setPackage so only a component of this app can receive it.
        val isLoggedIn = UserSession.isLoggedIn()
        if (isLoggedIn) {
            //打开会员
            val context = requireContext()
            context.startActivity(Intent(context, VipOpenSheetActivity::class.java))
        } else {
            //前往登录
            ToastUtil.show("请登录后使用")
            val intent = Intent("com.quasalor.login.LOGIN_PAGE").apply {
                setPackage(current.packageName)
            }
            current.startActivity(intent)
        }
    }


    fun startClick() {
        // A click during sync is dropped with a toast, not queued.
        if (syncLifecycle.isSyncing) {
            ToastUtil.show("数据同步中，请稍后")
            return
        }
        lifecycleScope.launch {
            StartClickSyncCheck.execute(this@HomeCardFragment)
        }


    }

    /**
     * 开始学习流程
     */
    suspend fun startTask() {

        // Returns without any action when the book row is missing. Each block below rereads
        // getLatest, so a stage written by one block is seen by the next, and a single call can
        // cross several stages: e.g. null record → init and EBBINGHAUS_REVIEW → no review item →
        // STUDY → no study item → SUMMARY → no summary item → FINISH → FinishDialog.
        val bookTable = queryBookTable() ?: return

        // 每次启动先进行重置数据
        bookDataBase.fixSimpleData()

        var batchTableItem: BatchTable? = null

        // 没有阶段记录时（首次进入或隔天学习）需要先初始化数据
        var latestStage = bookDataBase.cleanUpRecordDao.getLatest()

        // An empty or missing record gets the same table setup as an explicit INITIALIZATION
        // stage.
        if (latestStage.isNullOrEmpty()) {
            NewInternalDBHelper.initTableInNewDate(bookId)
            bookDataBase.cleanUpRecordDao.updateRecord(
                currentDate(), // 获取当前日期
                LearningProgressStageType.EBBINGHAUS_REVIEW.toString()
            )
        }

        // 判断是否为初始化阶段,首次进入或隔天学习需要重新初始化数据之后再处理
        latestStage = bookDataBase.cleanUpRecordDao.getLatest()
        if (latestStage == LearningProgressStageType.INITIALIZATION.toString()) {
            NewInternalDBHelper.initTableInNewDate(bookId)
            bookDataBase.cleanUpRecordDao.updateRecord(
                currentDate(), // 获取当前日期
                LearningProgressStageType.EBBINGHAUS_REVIEW.toString()
            )
        }

        val ebbinghausStr = LearningProgressStageType.EBBINGHAUS_REVIEW.toString()
        latestStage = bookDataBase.cleanUpRecordDao.getLatest()
        if (latestStage == ebbinghausStr) {

            // When an item is found the stage stays EBBINGHAUS_REVIEW, so the study and summary
            // blocks are skipped and this item is the one launched.
            batchTableItem = BatchTableSource.getBatchTableItemInEbbinghausStage(bookId)

            // 为空说明数据查完了，进入学习阶段
            if (batchTableItem == null) {
                bookDataBase.cleanUpRecordDao.updateRecord(
                    currentDate(), // 获取当前日期
                    LearningProgressStageType.STUDY.toString()
                )
            }
        }

        //更新状态
        latestStage = bookDataBase.cleanUpRecordDao.getLatest()
        val studyStr = LearningProgressStageType.STUDY.toString()
        if (latestStage == studyStr) {
            // dailyNum from the book row is passed with bookId, so the study batch is picked per
            // that book's daily amount.
            batchTableItem = BatchTableSource.getBatchTableItemInStudyStage(
                bookTable.dailyNum,
                bookId
            )

            // 为空说明数据查完了，进入复习阶段
            if (batchTableItem == null) {
                bookDataBase.cleanUpRecordDao.updateRecord(
                    currentDate(), // 获取当前日期
                    LearningProgressStageType.SUMMARY.toString()
                )
            }
        }

        //更新状态
        latestStage = bookDataBase.cleanUpRecordDao.getLatest()
        val summaryStr = LearningProgressStageType.SUMMARY.toString()
        if (latestStage == summaryStr) {

            batchTableItem = BatchTableSource.getBatchTableItemInSummaryStage(
                 bookId
            )

            // 为空说明数据查完了，进入完成阶段
            if (batchTableItem == null) {
                bookDataBase.cleanUpRecordDao.updateRecord(
                    currentDate(), // 获取当前日期
                    LearningProgressStageType.FINISH.toString()
                )
            }
        }

        // Called before the finish check so the label already reflects any stage written above.
        updateButton()

        //更新状态
        latestStage = bookDataBase.cleanUpRecordDao.getLatest()
        val finishStr = LearningProgressStageType.FINISH.toString()
        if (latestStage == finishStr) {
            //完成阶段
            FinishDialog(requireActivity()).show()
            return
        }

        // Reached when the stored stage matches none of the handled ones, so nothing is launched.
        if (batchTableItem == null) {
            return
        }

        val wordEntity = bookDataBase.wordDao.findWordByWordId(batchTableItem.wordId)
        // After deleting the rows for the missing wordId, the whole stage walk restarts from the
        // top; consecutive missing words nest one recursive call each.
        if (wordEntity == null) {
            // 单词缺失时清理错误数据后重新开始
            bookDataBase.deleteErrorDataByWordId(batchTableItem.wordId)
            startTask()
            return
        }

        //背诵新词
        val context = requireActivity()
        val intent = Intent(context, NewLearningActivity::class.java).apply {
            putExtra("bookId", bookId)
            putExtra("wordTable", wordEntity)
            putExtra("batchTable", batchTableItem)
        }
        context.startActivity(intent)
    }

    /**
     * 根据当前学习阶段更新开始按钮
     */
    suspend fun updateButton() {
        // null and INITIALIZATION both read as a fresh start; any stage other than FINISH reads as
        // continuing. Rebinding the listener here replaces the download listener set while the
        // book was missing.
        val latestStage = bookDataBase.cleanUpRecordDao.getLatest()
        val binding = binding
        when (latestStage) {
            null -> binding.logBt.setText("开始今日任务")
            LearningProgressStageType.INITIALIZATION.toString() -> binding.logBt.setText("开始今日任务")
            LearningProgressStageType.FINISH.toString() -> binding.logBt.setText("今日任务已完成")
            else -> binding.logBt.setText("按计划继续今日任务>")
        }
        binding.logBt.setOnClickListener(StartClickListener(binding.logBt, this))
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeCardBinding {
        // attachToParent is false because the fragment framework adds the returned view itself.
        return FragmentHomeCardBinding.inflate(inflater,container,false)
    }

    private fun requestBookData(callback: () -> Any?) {
        // While the flag is set, further calls are dropped and their callback is neither run nor
        // queued; the flag is raised before the request starts.
        if (!preRefreshFlag) {
            preRefreshFlag = true
            getBookNetData(FragmentRefreshCallback(this, callback))
        }
    }

    //刷新词书进度
    suspend fun loadBookData() {

        val bookTable = queryBookTable()
        Logger.logDebug("bookTable: $bookTable")

        val learnedNum = viewModel.getBookDatabase().wordDao.countWords()
        // 完成进度与剩余天数
        val pageData = viewModel.getHomeCardPageData()
        // Example: a done percent of "42" and 10 remaining days give "已完成42% | 10天后学完"; %% prints
        // a literal percent sign and %d needs an integer remainingDate.
        binding.progressTextView.setText(
            String.format(
                "已完成%s%% | %d天后学完", pageData.bookTaskDonePercent, pageData.remainingDate
            )
        )
    }

    private suspend fun loadRVData() {
        val context = requireContext()

        val data = NewDataVisualizationHelper.getTodayTaskListData(bookId)

        val mActivity = activity


        val dataList = data
        // A new adapter is built on every call, holding the current activity and today's task list
        // for this book.
        val mAdapter = HomeFragmentRecyclerViewAdapter()
        mAdapter.activity = mActivity
        mAdapter.items = dataList
        binding.reviewRecyclerView.setAdapter(mAdapter)



        val statsDone = dataList.count { item ->
                item.status == "已完成"
        }

        binding.reviewLaterBt.setText(getString(R.string.review_later))


    }

    // 下载弹窗
    fun showDownloadDialog() {

        // Confirming runs PieExtraAction(this, 2); declining does nothing.
        ConfirmDialog.show(
            requireContext(),
            "词书未下载",
            "词书还未下载，是否进行下载？",
            "是",
            "否",
            { PieExtraAction(this, 2).invoke() },
            {}
        )


    }

    companion object {
        /** Runs [action] once the book's data is fetched and the local book is checked. */
        @JvmStatic
        fun runAction(fragment: HomeCardFragment, action: () -> Any?) = fragment.requestBookData(action)

        /**
         * With no book row the download prompt is shown and the learn-data action never reaches
         * runAction.
         */
        suspend fun checkAndOpenReview(fragment: HomeCardFragment) {
            if (fragment.queryBookTable() == null) {
                fragment.showDownloadDialog()
                return
            }
            runAction(fragment, OpenLearnDataAction(fragment))
        }

        /**
         * Same book-row check, then a sync refresh with true.
         */
        suspend fun checkAndSync(fragment: HomeCardFragment) {
            if (fragment.queryBookTable() == null) {
                fragment.showDownloadDialog()
                return
            }
            fragment.syncLifecycle.refresh(true)
        }
    }
}

/**
 * 开始点击监听器
 */
class StartClickListener(
    private val startBt: AppCompatTextView,
    private val fragment: HomeCardFragment,
) : View.OnClickListener {

    /**
     * Delegates to startClick so the syncing guard applies to this button too.
     */
    override fun onClick(v: View) {


        fragment.startClick()
    }
}
