/*
 * Shows the details of one word inside a fragment and lets the user mark the word as collected or
 * as simple. Details come from a book's local database, a phrase source or the word repository.
 * The two launcher functions put the word, book id and data type into the intent. They can also
 * park a DetailsPageBase in a shared map under a random UUID, so the page can step through
 * neighbouring words. setupListeners reads those extras and calls requestData, which loads the
 * details, records isPhrase and fullMeaning through applyDetails, shows the fragment and then sets
 * the two bottom buttons from the stored collect and simple flags.
 */
package com.lorvato.renviro.module.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.db.book.BookDBManager
import com.quasalor.db.book.BookDataBase
import com.quasalor.db.global.GlobalVocabularyDataSource
import com.lorvato.renviro.R
import com.lorvato.renviro.data.repo.WordDataRepository
import com.lorvato.renviro.database.helpers.new_.AllBookSetter
import com.lorvato.renviro.error.PageError
import com.lorvato.renviro.databinding.ActivityDetailsBinding
import com.lorvato.renviro.manager.DictVoiceManager
import com.lorvato.renviro.module.data.repo.RoomWordMapper
import com.lorvato.renviro.module.learningnew.bean.Details
import app.config.isSimpleWordDialogEnabled
import app.dialog.ConfirmDialog
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log2.Logger
import app.network2.AppConfig
import toast.ToastUtil
import app.view.setDebouncedClickListener

/**
 * 单词详情页
 */
class DetailsActivity : VBBaseActivity<ActivityDetailsBinding>(), View.OnClickListener {

    /**
     * Set inside the coroutine started by setupListeners, so reading it before that throws; a
     * missing "word" extra makes that coroutine throw instead of loading anything.
     */
    lateinit var word: String
    /**
     * Recorded by applyDetails from the loaded Details type; its negation goes into every collect
     * and simple write and into RoomWordMapper, and it stays false until a load succeeds.
     */
    private var isPhrase: Boolean = false
    var detailsFragment: FragmentNewDetails? = null
    /**
     * Saved along with collect and simple writes; stays empty if no details were loaded.
     */
    var fullMeaning: String = ""
    /**
     * Key into dataSources written by the launchers; empty when the page was started without a
     * source, in which case every lookup misses and the paging views stay disabled.
     */
    private val dataSourceUuid: String by lazy { intent.getStringExtra("dataSourceUUID") ?: "" }
    /**
     * Empty when started through DetailsLauncher.launch; requestRemoteData and the offline branch
     * of requestLocalData depend on that emptiness.
     */
    private val bookIdLazy: String by lazy { intent.getStringExtra("bookId") ?: "" }
    var wordId: String = ""

    // 1: word from a book, 2: plain word lookup
    var dataType = 2

    /**
     * The load runs in lifecycleScope because requestData suspends; dataType falls back to 2 when
     * the extra is missing.
     */
    override fun setupListeners() {
        lifecycleScope.launch {
            val argument = intent
            word = argument.getStringExtra("word") ?: error("缺少word")
            wordId = argument.getStringExtra("wordId") ?: ""
            dataType = argument.getIntExtra("dataType", 2)
            requestData()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
    ) = ActivityDetailsBinding.inflate(inflater)

    override fun initView() {
        binding.coverImage.setOnClickListener(this)
        binding.thumbnailImage.setOnClickListener(this)
        binding.backButton.setDebouncedClickListener(800L, BottomButtonOneHandler(this))
        binding.shareButton.setDebouncedClickListener(800L, BottomButtonTwoHandler(this))
        binding.favoriteButton.setDebouncedClickListener(800L) {
            showDetailSettingDialog()
        }

        // Needs only the intent's dataSourceUUID, not the loaded word, so it can run before any
        // data arrives.
        updateNextBtStatus()
    }

    private fun getBookId() = bookIdLazy

    /**
     * Replaces whatever sits in thumbnailLayout with a new fragment and keeps it for
     * refreshDetailsFragment; commitAllowingStateLoss lets the commit go through even after state
     * was saved, at the cost of losing the transaction if the activity is restored.
     */
    private fun showDetailsFragment(details: Details) {
        val transaction = supportFragmentManager.beginTransaction()
        val newDetails = FragmentNewDetails.Factory.create(details, getBookId())
        transaction.replace(R.id.thumbnailLayout, newDetails)
        transaction.commitAllowingStateLoss()
        detailsFragment = newDetails
    }

    /**
     * Loads according to dataType, then marks the bottom buttons: backButton's selected state
     * mirrors the collect flag and shareButton's the simple flag. The flag step runs even when the
     * load failed, and any dataType other than 1 or 2 skips both steps.
     */
    suspend fun requestData() {
        when (dataType) {
            1 -> requestLocalData()

            2 -> {
                requestRemoteData().onSuccess {
                    binding.containerView.visibility = View.GONE
                    applyDetails(it)
                    showDetailsFragment(it)
                }.onFailure { showLoadFailure(it) }
            }

            else -> {}
        }
        when (dataType) {
            1 -> {
                binding.backButton.isEnabled = true
                binding.shareButton.isEnabled = true
                // For book words the two flag lookups move to the IO dispatcher; the dataType 2
                // branch below calls them on the current dispatcher.
                binding.backButton.isSelected = withContext(Dispatchers.IO) {
                    GlobalVocabularyDataSource.isCollect(this@DetailsActivity, word)
                }
                binding.shareButton.isSelected = withContext(Dispatchers.IO) {
                    GlobalVocabularyDataSource.isSimple(this@DetailsActivity, word)
                }
            }

            2 -> {
                //判断是否收藏
                binding.backButton.isEnabled = true
                binding.shareButton.isEnabled = true
                binding.backButton.isSelected = GlobalVocabularyDataSource.isCollect(this@DetailsActivity, word)
                binding.shareButton.isSelected = GlobalVocabularyDataSource.isSimple(this@DetailsActivity, word)
            }
        }

    }

    /**
     * The && short-circuits, so isPhrasesBook never sees an empty id. Example: launch() passes "",
     * so a plain lookup always goes to WordDataRepository.getData(word, "").
     */
    private suspend fun requestRemoteData(): Result<Details> {
        Logger.logDebug("bookId: ${getBookId()}")
        return when {
            getBookId().isEmpty().not() && BookDBManager.isPhrasesBook(getBookId()) -> {
                WordDataRepository.getLocalPhrasesDetailsData(getBookId(), word)
            }

            else -> WordDataRepository.getData(word, getBookId())
        }
    }

    /**
     * Offline, the word is read from the book database on IO and shown on Main; with no book id,
     * or no matching row, it returns without showing anything or an error. Online it uses
     * requestRemoteData like dataType 2, but leaves containerView's visibility as it is.
     */
    private suspend fun requestLocalData() {
        if (!AppConfig.isNetworkConnected) {
            if (getBookId().isEmpty()) {
                return
            }
            val data = withContext(Dispatchers.IO) {
                BookDataBase.getInstance(BookDBManager.application, getBookId()).wordDao
                    .findWordByWord(word)
            }
            data?.let {
                withContext(Dispatchers.Main) {
                    // applyDetails runs after this line, so on a first load isPhrase is still
                    // false and the mapper receives true.
                    val info = Details.OfflineWordInfo(RoomWordMapper.toWordData(it, !isPhrase))
                    applyDetails(info)
                    showDetailsFragment(info)
                }
            }
        } else {
            requestRemoteData().onSuccess {
                applyDetails(it)
                showDetailsFragment(it)
            }.onFailure { showLoadFailure(it) }
        }
    }

    /**
     * Reads the current collect flag and writes its inverse to GlobalVocabularyDataSource and
     * AllBookSetter on the caller's dispatcher; only the button, toast and onFinish switch to
     * Main. Called before a load, it saves an empty fullMeaning.
     */
    suspend fun collectClick() {
        val b = GlobalVocabularyDataSource.isCollect(this@DetailsActivity, word)
        val setCollect = !b
        GlobalVocabularyDataSource.setCollect(
            this@DetailsActivity, word, fullMeaning, setCollect, !isPhrase
        )
        AllBookSetter.setCollect(this@DetailsActivity, word, setCollect)
        withContext(Dispatchers.Main) {
            binding.backButton.isSelected = setCollect
            ToastUtil.show(
                this@DetailsActivity, R.drawable.ic_toast_success, getString(
                    if (setCollect) R.string.set_collect_success else R.string.set_collect_cancel
                )
            )
            // No-op when the page has no source.
            dataSources[dataSourceUuid]?.onFinish()
        }
    }

    /**
     * An already simple word is unmarked at once; otherwise it is marked, after a confirm dialog
     * when isSimpleWordDialogEnabled returns true.
     */
    suspend fun showSetSimpleDialog() {
        // The toast shows before the write. Afterwards, a source that allows finishing is skipped
        // past: onSkip runs, then the buttons refresh if skipping is still allowed, else it steps
        // with onPrevClick, and the page closes when neither is possible.
        val setWordSimple: suspend (Boolean) -> Unit = setWordSimple@{ isSimpleWord ->
            ToastUtil.show(
                this, R.drawable.ic_toast_success, getString(
                    if (isSimpleWord) R.string.set_wang_dun_success else R.string.set_wang_dun_cancel
                )
            )

            withContext(Dispatchers.IO) {
                GlobalVocabularyDataSource.setSimple(
                    this@DetailsActivity, word, fullMeaning, isSimpleWord, !isPhrase
                )
                AllBookSetter.setSimple(this@DetailsActivity, word, isSimpleWord)
            }

            binding.shareButton.isSelected = isSimpleWord

            val dataSource = dataSources[dataSourceUuid]
            if (dataSource != null && dataSource.isFinishAllowed()) {
                dataSource.onSkip()
                when {
                    dataSource.isSkipAllowed() -> updateNextBtStatus()
                    dataSource.isPrevEnabled() -> {
                        dataSource.onPrevClick()
                        updateNextBtStatus()
                    }

                    else -> finish()
                }
            }
        }


        val simpleClickCheck = GlobalVocabularyDataSource.isSimple(this@DetailsActivity, word)
        when {
            simpleClickCheck -> setWordSimple(false)
            isSimpleWordDialogEnabled() -> {
                val dialog = ConfirmDialog(
                    this@DetailsActivity,
                    getString(R.string.confirm_proficient_learning),
                    getString(R.string.confirm_mark_simple_learning_des)
                )
                // setWordSimple suspends, so it is started in lifecycleScope, which cancels it
                // once the activity is destroyed.
                dialog.confirmClick = {
                    lifecycleScope.launch { setWordSimple(true) }
                }
                dialog.show()
            }

            else -> setWordSimple(true)
        }
    }

    /**
     * Steps through the source's prev side, calling onPrevClick only when isPrevEnabled; clickPre
     * below does the same with the next side.
     */
    fun clickNext(dataSource: DetailsPageBase) {
        lifecycleScope.launch {
            if (dataSource.isPrevEnabled()) {
                dataSource.onPrevClick()
                updateNextBtStatus()
            }
        }
    }

    fun clickPre(dataSource: DetailsPageBase) {
        lifecycleScope.launch {
            if (dataSource.isNextEnabled()) {
                dataSource.onNextClick()
                updateNextBtStatus()
            }
        }
    }

    /**
     * titleText follows isPrevEnabled and subtitleText follows isNextEnabled, matching the sides
     * used by clickNext and clickPre; without a source both are disabled and no listeners are set.
     */
    fun updateNextBtStatus() {
        val dataSource = dataSources[dataSourceUuid]
        when {
            dataSource != null -> {
                // Replaced on every call, so the source always holds an updater for this activity.
                dataSource.onSpeakWord = NextButtonUpdater(this)
                // Runs in a coroutine, so the views and listeners change after this method has
                // returned.
                lifecycleScope.launch {
                    val nextEnable = dataSource.isPrevEnabled()
                    val prevEnable = dataSource.isNextEnabled()
                    Logger.logDebug("hasPre: $prevEnable  hasNext: $nextEnable")
                    binding.titleText.isEnabled = nextEnable
                    binding.subtitleText.isEnabled = prevEnable
                    binding.subtitleText.setOnClickListener(PreClickListener(this@DetailsActivity, dataSource))
                    binding.titleText.setOnClickListener(NextClickListener(this@DetailsActivity, dataSource))
                }
            }

            else -> {
                binding.subtitleText.isEnabled = false
                binding.titleText.isEnabled = false
            }
        }
    }

    /**
     * coverImage closes the page; thumbnailImage opens the same settings dialog as favoriteButton.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.coverImage) {
            finish()
        }
        if (v.id == R.id.thumbnailImage) {
            showDetailSettingDialog()
        }
    }

    /**
     * Each of the three callbacks does the same thing: redraw the details fragment.
     */
    private fun showDetailSettingDialog() {
        DetailSettingDialog.Launcher.show(
            this, { refreshDetailsFragment() }, { refreshDetailsFragment() }, { refreshDetailsFragment() }
        )
    }

    /**
     * Detach then attach rebuilds the fragment's view in place; nothing happens before the first
     * successful load.
     */
    private fun refreshDetailsFragment() {
        val fragment = detailsFragment ?: return
        supportFragmentManager.beginTransaction().detach(fragment).attach(fragment)
            .commitAllowingStateLoss()
    }

    /**
     * The repositories fail with PageError. Code 0 means the word is not recorded; any other code
     * shows its message as a toast.
     */
    private fun showLoadFailure(error: Throwable) {
        // Failures that are not PageError show nothing.
        if (error is PageError) {
            if (error.code == 0) {
                // the word is not recorded yet, offer to report it
                binding.containerView.visibility = View.VISIBLE
                // The dataType 2 success path hides this container again.
                supportFragmentManager.beginTransaction().replace(
                    R.id.container_view, ReportUnrecordedWordsFragment().apply {
                        arguments = Bundle().apply { putString("word", this@DetailsActivity.word) }
                    }
                ).commitAllowingStateLoss()
            } else {
                ToastUtil.show(error.message)
            }
        }
    }

    override fun onDestroy() {
        // On a configuration change the recreated activity reads the same UUID from its intent, so
        // the entry is kept; otherwise it is removed with the page.
        if (dataSourceUuid.isNotEmpty() && !isChangingConfigurations) {
            dataSources.remove(dataSourceUuid)
        }
        super.onDestroy()
        // Stops and resets the shared player so audio does not keep playing after the page closes.
        DictVoiceManager.mediaPlayer?.stop()
        DictVoiceManager.mediaPlayer?.reset()
    }

    /**
     * Only records isPhrase and fullMeaning: PhraseData counts as a phrase, both word variants do
     * not.
     */
    private fun applyDetails(details: Details) {
        when (details) {
            is Details.PhraseData -> {
                isPhrase = true
                fullMeaning = details.data.fullMeaning
            }

            is Details.OfflineWordInfo -> {
                val data = details.data
                isPhrase = false
                fullMeaning = data.fullMeaning
            }

            is Details.OnlineWordInfo -> {
                val data = details.data
                isPhrase = false
                fullMeaning = data.fullMeaning
            }
        }
    }

    /**
     * super sees the key first; only if it does not consume it does back finish the page and
     * return true, and every other key returns false.
     */
    override fun onKeyDown(
        keyCode: Int, event: KeyEvent?
    ): Boolean = ((super.onKeyDown(keyCode, event)) || when {
        keyCode != KeyEvent.KEYCODE_BACK -> false
        else -> {
            finish()
            true
        }
    })

    /**
     * Not raised by the repositories, which fail with PageError (code 0: the word is not recorded).
     */
    class Error(val code: Int, message: String) : Throwable(message)

    /**
     * Both entry points store an optional source under a fresh random UUID and pass the key in the
     * intent. Example: launch(context, "apple") without a source sends bookId "", dataType 2 and
     * no UUID, so the page loads remotely with paging disabled; launchWithBook sends dataType 1
     * with the given book and word ids.
     */
    object DetailsLauncher {

        @JvmOverloads
        @JvmStatic
        fun launch(context: Context, word: String, source: DetailsPageBase? = null) {
            val intent = Intent(context, DetailsActivity::class.java)
            if (source != null) {
                val ddd = UUID.randomUUID().toString()
                dataSources[ddd] = source
                intent.putExtra("dataSourceUUID", ddd)
            }
            intent.putExtra("word", word)
            intent.putExtra("bookId", "")
            intent.putExtra("dataType", 2)
            context.startActivity(intent)
        }

        @JvmOverloads
        @JvmStatic
        fun launchWithBook(
            context: Context,
            word: String,
            wordId: String,
            bookId: String,
            source: DetailsPageBase? = null
        ) {
            val intent = Intent(context, DetailsActivity::class.java)
            if (source != null) {
                val ddd = UUID.randomUUID().toString()
                dataSources[ddd] = source
                intent.putExtra("dataSourceUUID", ddd)
            }
            intent.putExtra("word", word)
            intent.putExtra("bookId", bookId)
            intent.putExtra("wordId", wordId)
            intent.putExtra("dataType", 1)
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * Shared by all instances for the life of the process, filled by the launchers and emptied
         * by onDestroy; after the process is recreated it starts empty, so lookups return null.
         */
        private val dataSources = hashMapOf<String, DetailsPageBase>()
    }

}
