/*
 * Keeps a home card's cloud sync state for the current book in step with the fragment's lifecycle
 * and its views. Each resume, or a manual refresh, runs checks for book existence, a logged-in
 * paying user, a busy flag, network state and a five-minute interval in a coroutine, then asks the
 * cloud for the book's data. Depending on the reply it restores a newer cloud copy, uploads local
 * changes, or marks the book synced. Every path ends in onSyncDone or onSyncError, which clear
 * isSyncing, reset the card's sync views and report the result through onStateChanged.
 */
package com.lorvato.renviro.backup.sync

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.quasalor.db.app.AppDataBase
import com.lorvato.renviro.databinding.FragmentHomeCardBinding
import com.lorvato.renviro.module.main.newhome.HomeCardFragment
import com.lorvato.renviro.sync.book.BookCloudDataManager
import com.lorvato.renviro.sync.book.BookRestoreErrorCallback
import com.lorvato.renviro.sync.book.BookRestoreFileCallback
import com.lorvato.renviro.sync.book.BookSync
import com.lorvato.renviro.sync.book.BookSyncCallback
import com.lorvato.renviro.sync.book.SyncResult
import com.lorvato.renviro.upgrade.book.BookUpgrader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log2.Logger
import app.network2.AppConfig
import session.UserSession

@StabilityInferred(parameters = 0)
class BookCloudSyncLifecycle(val homeCardFragment: HomeCardFragment) :
    DefaultLifecycleObserver {
    /**
     * Marked volatile so a value written by a sync callback is seen by later checks in _launch.
     */
    @Volatile
    var isSyncing: Boolean = false
    // Off while a dialog of the card holds the book (the plan sheet turns it back on when closed).
    var enabled: Boolean = true
    /**
     * Guards doExecute so only one cloud-data request runs at a time; every result branch clears
     * it before going on.
     */
    private var requesting: Boolean = false
    /**
     * Resolved on first use, so the fragment's binding must exist by then.
     */
    private val binding: FragmentHomeCardBinding by lazy {
        homeCardFragment.binding
    }

    /**
     * Built on first access with the application context and the fragment's lifecycleScope.
     */
    val syncManager: Lazy<BookCloudDataManager> = lazy {
        BookCloudDataManager(
            homeCardFragment.requireContext().applicationContext,
            homeCardFragment.lifecycleScope,
        )
    }

    /**
     * Receives true after a finished sync and false after an error.
     */
    var onStateChanged: (Boolean) -> Unit = {}

    /**
     * Every resume re-checks the sync state, keeping the five-minute interval.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        refresh(false)
    }

    /**
     * Pass true to bypass the five-minute interval, as for a user-requested sync.
     */
    fun refresh(ignoreInterval: Boolean) {
        if (!enabled) return
        val bookId = homeCardFragment.currentBook().id
        val cloudDataPath = BookUpgrader.getUpgradeStore().decodeString(bookId + "_data_path", "")
        // A non-empty stored data path for this book stops the sync check entirely.
        if ((cloudDataPath ?: "").isNotEmpty()) return
        homeCardFragment.lifecycleScope.launch {
            _launch(ignoreInterval)
        }
    }

    /**
     * Runs the pre-sync checks in order and returns early at the first one that fails.
     */
    private suspend fun _launch(ignoreInterval: Boolean) {
        Logger.logDebug("_launch_: $ignoreInterval")
        val bookId = homeCardFragment.currentBook().id

        val context = homeCardFragment.requireContext()
        val isExits = AppDataBase.getInstance(context).bookDao()
            .isExits(bookId)
        if (!isExits) {
            Logger.logDebug("_launch_: isExits: $isExits")
            return
        }
        val user = UserSession.loadUser()
        if (user == null) {
            return
        }
        // Non-paying users get the sync row hidden instead.
        if (user.isPay) {
            if (isSyncing) {
                Logger.logDebug("_launch_: 正在同步中")
                return
            }
            binding.layoutSync.visibility = View.VISIBLE
            val lastSyncTime = BookSync.getLastSyncTime(bookId)
            // When offline with pending changes, only the retry label is shown. When offline with
            // nothing pending, the code falls through to the interval check.
            if (!AppConfig.isNetworkConnected) {
                if (BookSync.isNeedSync(bookId)) {
                    binding.layoutSync.isEnabled = true
                    binding.tvSyncState.text = "立即同步>"
                    Logger.logDebug("_launch_: 网络不可用，并且需要同步")
                    return
                }
            }

            // Within five minutes of the last sync only the state is refreshed
            if (!ignoreInterval) {
                Logger.logDebug("_launch_: ${System.currentTimeMillis() - lastSyncTime < 5 * 60 * 1000}")
                // 5 * 60 * 1000 = 300000 ms; e.g. a sync 120000 ms ago only redraws the label from
                // isNeedSync.
                if (System.currentTimeMillis() - lastSyncTime < 5 * 60 * 1000) {
                    if (BookSync.isNeedSync(bookId)) {
                        binding.layoutSync.isEnabled = true
                        binding.tvSyncState.text = "立即同步>"
                    } else {
                        binding.layoutSync.isEnabled = false
                        binding.tvSyncState.text = "已同步"
                    }
                    return
                }
            }
            doExecute(bookId)
        } else {
            binding.layoutSync.visibility = View.GONE
            Logger.logDebug("_launch_: 非VIP用户")
        }
    }

    /**
     * Fetches the cloud record and picks restore, upload or done; NewAdded also uploads.
     */
    suspend fun doExecute(bookId: String) {
        Logger.logDebug("isRequesting: $requesting")
        if (requesting) {
            return
        }
        Logger.logDebug("doExecute")
        requesting = true
        when (val res = syncManager.value.repository.getCloudData(bookId, false)) {
            is SyncResult.Error -> {
                requesting = false
                isSyncing = false
                onSyncError(res.msg)
            }

            is SyncResult.HasCloudData -> {
                requesting = false
                val bean = res.bean
                Logger.logDebug("bookNeedToSync: ${BookSync.isNeedSync(bookId)}")
                binding.tvSyncState.text = "同步中..."
                binding.tvSyncText.text = ""
                binding.tvSyncText.visibility = View.VISIBLE
                Logger.logDebug("${bean.lastSyncTime} ${BookSync.getLastSyncTime(bookId)}")
                // Only a cloud timestamp strictly newer than the local one triggers a restore.
                // Equal or older falls to the local-change check.
                if (bean.lastSyncTime > BookSync.getLastSyncTime(bookId)) {
                    Logger.logDebug("需要恢复")
                    binding.tvSyncState.text = "同步中..."
                    isSyncing = true
                    val manager = syncManager.value
                    val onSuccess: () -> Unit = { onSyncDone() }
                    val onError: (String?) -> Unit = { msg -> onSyncError(msg) }
                    val onNeedSync: () -> Unit = {
                        homeCardFragment.lifecycleScope.launch {
                            sync(bookId)
                        }
                    }
                    val path = bean.path
                    val version = bean.version
                    Logger.logDebug("path: $path")
                    // The restore runs through callbacks. The error callback can start an upload
                    // via onNeedSync instead of failing.
                    BookSync.downSyncDataFile(
                        manager.context,
                        path,
                        BookRestoreFileCallback(manager, version, onError, bookId, bean, onSuccess),
                        BookRestoreErrorCallback(manager, onNeedSync, onError)
                    )
                } else if (!BookSync.isNeedSync(bookId)) {
                    Logger.logDebug("无需同步")
                    onSyncDone()
                } else {
                    Logger.logDebug("需要同步")
                    sync(bookId)
                }
            }

            // The book is new to the cloud, so the local copy is uploaded.
            SyncResult.NewAdded -> {
                requesting = false
                sync(bookId)
            }
        }
    }

    /**
     * Sets isSyncing before the upload starts; both failure callbacks lead to onSyncError.
     */
    internal suspend fun sync(bookId: String) {
        Logger.logDebug("sync")
        isSyncing = true
        // View updates are switched to the main dispatcher, since callers may resume elsewhere.
        withContext(Dispatchers.Main) {
            binding.tvSyncState.text = "同步中..."
            binding.tvSyncText.isVisible = true
        }
        val manager = syncManager.value
        BookSync.sync(
            manager.context.applicationContext,
            bookId,
            { msg -> onSyncError(msg) },
            BookSyncCallback(bookId) { onSyncDone() },
            { msg -> onSyncError(msg) }
        )
    }

    /**
     * Reloads the fragment's data, as a restore may have replaced it, then disables the sync
     * button.
     */
    fun onSyncDone() {
        Logger.logDebug("syncDone")
        isSyncing = false
        binding.tvSyncText.visibility = View.GONE
        homeCardFragment.refreshData()
        binding.layoutSync.isEnabled = false
        binding.tvSyncState.text = "已同步"
        onStateChanged(true)
    }

    /**
     * Shows the message and re-enables the button so the user can retry.
     */
    fun onSyncError(msg: String?) {
        isSyncing = false
        binding.tvSyncText.text = msg
        binding.tvSyncText.isVisible = true
        binding.layoutSync.isEnabled = true
        binding.tvSyncState.text = "立即同步>"
        onStateChanged(false)
    }
}
