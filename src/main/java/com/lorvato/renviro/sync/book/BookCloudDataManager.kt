package com.lorvato.renviro.sync.book

import android.content.Context

import app.log2.Logger

import com.quasalor.http.bean.book.BookCloudDataBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import state.LoadState

import java.io.File

class BookCloudDataManager(private val context: Context) {

    /**
     * 恢复备份数据
     */
    private suspend fun restoreFile(
        path: String,
        version: Long,
        onError: (String) -> Unit,
        bookId: String,
        bean: BookCloudDataBean,
        onSuccess: () -> Unit,
    ) {
        Logger.logDebug("开始恢复")
        val state = BookSync.restoreSyncData(context, path, version)
        // The downloaded file is deleted whether the restore succeeded or failed.
        withContext(Dispatchers.IO) {
            File(path).delete()
        }
        Logger.logDebug(state.toString())
        when (state) {
            is LoadState.ErrorState -> {
                onError.invoke(state.message)
            }

            LoadState.SuccessState -> {
                // Sync state is updated only after a successful restore, using the cloud bean's
                // lastSyncTime.
                BookSync.setNeedSync(bookId, false)
                BookSync.setLastSyncTime(bean.lastSyncTime, bookId)
                onSuccess.invoke()
            }
        }
    }

    private fun handleDownloadError(
        it: Exception,
        ossFileNotExist: () -> Unit,
        onError: (String) -> Unit
    ) {
        // A missing OSS file takes its own callback; every other failure reports one generic
        // message.
        if (it is OSSFileNotExistException) {
            // oss上面找不到对应的文件
            Logger.logDebug(it.message)
            ossFileNotExist.invoke()
        } else {
            onError.invoke("同步出现异常")
        }
    }
}
