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
import logging.LogUtil
import network.NetworkState
import user.UserManager

/**
 * Keeps the current book's cloud sync state on the home card in step with the fragment lifecycle.
 * Sync only runs for paying users.
 */
@StabilityInferred(parameters = 0)
class BookCloudSyncLifecycle(private val homeCardFragment: HomeCardFragment) :
    DefaultLifecycleObserver {
    /**
     * Both the coroutine path and the sync callbacks set this flag. Volatile makes every read see
     * the latest write.
     */
    @Volatile
    private var syncing: Boolean = false
    private var requesting: Boolean = false
    /**
     * Resolved on first use, so it must not be touched before the fragment's binding exists.
     */
    private val binding: FragmentHomeCardBinding by lazy {
        homeCardFragment.binding
    }

    /**
     * requireContext() throws if the fragment is detached when this is first used.
     */
    private val syncManager: BookCloudDataManager by lazy {
        BookCloudDataManager(homeCardFragment.requireContext())
    }

    var onStateChanged: (Boolean) -> Unit = {}

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        refresh(false)
    }

    fun refresh(ignoreInterval: Boolean) {
        val bookId = homeCardFragment.currentBook().id
        val cloudDataPath = BookUpgrader.store.decodeString(bookId + "_data_path", "")
        // Books with a non-empty stored data path are skipped entirely. A null stored value counts
        // as empty.
        if ((cloudDataPath ?: "").isNotEmpty()) return
        homeCardFragment.lifecycleScope.launch {
            _launch(ignoreInterval)
        }
    }

    private suspend fun _launch(ignoreInterval: Boolean) {
        LogUtil.logDebug("_launch_: $ignoreInterval")
        val bookId = homeCardFragment.currentBook().id

        val context = homeCardFragment.requireContext()
        // No local record of the book means there is nothing to sync.
        val isExits = AppDataBase.getInstance(context).appDao()
            .isExits(bookId)
        if (!isExits) {
            LogUtil.logDebug("_launch_: isExits: $isExits")
            return
        }
        val user = UserManager.getLocalUser()
        if (user == null) {
            return
        }
        if (user.isPay()) {
            if (syncing) {
                LogUtil.logDebug("_launch_: 正在同步中")
                return
            }
            binding.layoutSync.visibility = View.VISIBLE
            val lastSyncTime = BookSync.getLastSyncTime(bookId)
            // When offline with pending changes, only offer a manual sync and stop. When offline
            // with nothing pending, it falls through and may still reach doExecute.
            if (!NetworkState.available) {
                if (BookSync.isNeedSync(bookId)) {
                    binding.layoutSync.isEnabled = true
                    binding.tvSyncState.text = "立即同步>"
                    LogUtil.logDebug("_launch_: 网络不可用，并且需要同步")
                    return
                }
            }

            // Within five minutes of the last sync only the state is refreshed
            if (!ignoreInterval) {
                LogUtil.logDebug("_launch_: ${System.currentTimeMillis() - lastSyncTime < 5 * 60 * 1000}")
                // 5 * 60 * 1000 = 300000 ms. Passing ignoreInterval = true skips this check.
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
            // Non-paying users never see the sync layout.
            binding.layoutSync.visibility = View.GONE
            LogUtil.logDebug("_launch_: 非VIP用户")
        }
    }

    suspend fun doExecute(bookId: String) {
        LogUtil.logDebug("isRequesting: $requesting")
        // Stops a second needSync call while one is in flight. Every result branch clears the flag
        // before any further work.
        if (requesting) {
            return
        }
        LogUtil.logDebug("doExecute")
        requesting = true
        when (val res = syncManager.repository.needSync(bookId, false)) {
            is SyncResult.ErrorResult -> {
                requesting = false
                syncing = false
                onSyncError(res.msg)
            }

            is SyncResult.HasCloudDataResult -> {
                requesting = false
                val bean = res.bean
                LogUtil.logDebug("bookNeedToSync: ${BookSync.isNeedSync(bookId)}")
                binding.tvSyncState.text = "同步中..."
                binding.tvSyncText.text = ""
                binding.tvSyncText.visibility = View.VISIBLE
                LogUtil.logDebug("${bean.lastSyncTime} ${BookSync.getLastSyncTime(bookId)}")
                // A newer cloud copy is downloaded and restored. Otherwise, pending local changes
                // are uploaded.
                if (bean.lastSyncTime > BookSync.getLastSyncTime(bookId)) {
                    LogUtil.logDebug("需要恢复")
                    binding.tvSyncState.text = "同步中..."
                    syncing = true
                    val manager = syncManager
                    val onSuccess: () -> Unit = { onSyncDone() }
                    val onError: (String?) -> Unit = { msg -> onSyncError(msg) }
                    // The callback is not suspending, so the upload fallback after a failed
                    // restore runs in a new coroutine.
                    val onNeedSync: () -> Unit = {
                        homeCardFragment.lifecycleScope.launch {
                            sync(bookId)
                        }
                    }
                    val path = bean.path
                    val version = bean.version
                    LogUtil.logDebug("path: $path")
                    BookSync.downloadCloudData(
                        manager.context,
                        path,
                        BookRestoreFileCallback(manager, version, onError, bookId, bean, onSuccess),
                        BookRestoreErrorCallback(manager, onNeedSync, onError)
                    )
                } else if (!BookSync.isNeedSync(bookId)) {
                    LogUtil.logDebug("无需同步")
                    onSyncDone()
                } else {
                    LogUtil.logDebug("需要同步")
                    sync(bookId)
                }
            }

            SyncResult.NoCloudDataResult -> {
                requesting = false
                sync(bookId)
            }
        }
    }

    private suspend fun sync(bookId: String) {
        LogUtil.logDebug("sync")
        syncing = true
        // View updates are forced onto the main thread.
        withContext(Dispatchers.Main) {
            binding.tvSyncState.text = "同步中..."
            binding.tvSyncText.isVisible = true
        }
        val manager = syncManager
        BookSync.sync(
            manager.context.applicationContext,
            bookId,
            { _, _ -> },
            BookSyncCallback(bookId) { onSyncDone() },
            { msg -> onSyncError(msg) }
        )
    }

    /**
     * Disables the sync button and reports success through onStateChanged(true).
     */
    private fun onSyncDone() {
        LogUtil.logDebug("syncDone")
        syncing = false
        binding.tvSyncText.visibility = View.GONE
        homeCardFragment.refreshData()
        binding.layoutSync.isEnabled = false
        binding.tvSyncState.text = "已同步"
        onStateChanged(true)
    }

    /**
     * Leaves the button enabled so the user can retry, and reports failure through
     * onStateChanged(false).
     */
    private fun onSyncError(msg: String?) {
        syncing = false
        binding.tvSyncText.text = msg
        binding.tvSyncText.isVisible = true
        binding.layoutSync.isEnabled = true
        binding.tvSyncState.text = "立即同步>"
        onStateChanged(false)
    }
}
