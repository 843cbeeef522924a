/*
 * Handles checking and restoring the cloud backup of book data through BookCloudRepo and BookSync.
 * needSync compares the cloud record's sync time with the locally stored one. restoreFile applies
 * a downloaded file and then deletes it; only on success does it update the stored sync state
 * before calling onSuccess. handleDownloadError routes a missing OSS file separately from every
 * other exception.
 */
package com.lorvato.renviro.sync.book

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope

import app.log2.Logger

import com.lorvato.renviro.module.book.repo.BookCloudRepo
import com.quasalor.http.bean.book.BookCloudDataBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import state.LoadState

import java.io.File

// 数据同步管理
class BookCloudDataManager(
    val context: Context,
    val coroutineScope: LifecycleCoroutineScope
) {

    val repository = BookCloudRepo()

    suspend fun needSync(filePath: String): Boolean {
        return when (val result = repository.getCloudData(filePath, false)) {
            is SyncResult.HasCloudData -> {
                // A newer cloud time means a sync is needed. For example, a cloud time of 2000
                // against a local time of 1500 gives true, and equal times give false. Any result
                // other than HasCloudData gives false.
                result.bean.lastSyncTime > BookSync.getLastSyncTime(filePath)
            }
            else -> false
        }
    }

    /**
     * 恢复备份数据
     */
    suspend fun restoreFile(
        path: String,
        version: Long,
        onError: (String) -> Unit,
        bookId: String,
        bean: BookCloudDataBean,
        onSuccess: () -> Unit,
    ) {
        Logger.logDebug("开始恢复")
        val state = BookSync.restoreSyncData(context, path, version)
        withContext(Dispatchers.IO) {
            // The downloaded file is deleted on the IO dispatcher before the restore state is
            // examined, whether or not the restore succeeded.
            File(path).delete()
        }
        Logger.logDebug(state.toString())
        when (state) {
            is LoadState.Error -> {
                onError.invoke(state.message)
            }

            LoadState.Success -> {
                // Clears the pending-sync flag and records the cloud record's sync time, both
                // keyed by bookId.
                BookSync.setNeedSync(bookId, false)
                BookSync.setLastSyncTime(bean.lastSyncTime, bookId)
                onSuccess.invoke()
            }
        }
    }

    fun handleDownloadError(
        it: Exception,
        ossFileNotExist: () -> Unit,
        onError: (String) -> Unit
    ) {
        if (it is OSSFileNotExistException) {
            // oss上面找不到对应的文件
            Logger.logDebug(it.message)
            ossFileNotExist.invoke()
        } else {
            // Every other exception is reported with a fixed message, and its own details are not
            // passed on.
            onError.invoke("同步出现异常")
        }
    }
}
