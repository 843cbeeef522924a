package com.lorvato.renviro.backup.restore

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtil
import java.io.File

/**
 * Restores a backup of the current form (BackupImpl's zip of settings and tables): unzips it and
 * restores each part, then asks for a restart.
 */
object RestoreLatest {
    suspend fun restore(activity: Activity, fileMD5: String, restoreFile: String) {
        val restored = withContext(Dispatchers.IO) {
            val unzipDir = File(activity.cacheDir, "restore")
            unzipDir.deleteRecursively()
            unzip(unzipDir, File(restoreFile)) && runCatching { restoreFromConfig(unzipDir) }.isSuccess
        }
        if (restored) {
            showRestoreComplete(activity, fileMD5)
        } else {
            ToastUtil.show("恢复发生异常")
        }
    }
}
