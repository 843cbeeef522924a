package com.lorvato.renviro.backup.restore

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtil

/**
 * Restores a backup of data version 6 or older, which is the LitePal database file itself, then asks
 * for a restart.
 */
object Restore_1_6_impl {
    suspend fun restore(activity: Activity, fileMD5: String, restoreFile: String) {
        val restored = withContext(Dispatchers.IO) { restoreDatabase(restoreFile) }
        if (restored) {
            showRestoreDone(fileMD5, activity)
        } else {
            ToastUtil.show("恢复发生异常")
        }
    }
}
