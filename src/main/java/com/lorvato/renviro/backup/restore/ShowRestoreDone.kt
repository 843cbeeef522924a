/*
 * Stores the current time and the backup's MD5 as the last sync, then shows a non-cancelable
 * dialog whose OK action finishes the activity stack and ends the process.
 */
package com.lorvato.renviro.backup.restore

import android.app.Activity
import app.dialog.MessageDialog
import com.lorvato.renviro.R
import com.lorvato.renviro.backup.BackupSettings
import com.lorvato.renviro.manager.ActivityStack
import kotlin.system.exitProcess

/**
 * 显示恢复完毕的弹窗
 */
fun showRestoreDone(fileMD5: String, activity: Activity): MessageDialog {
    // Both values are written before the dialog appears, so they are recorded even if OK is never
    // pressed.
    BackupSettings.mmkv().encode("last_sync_time", System.currentTimeMillis())
    BackupSettings.mmkv().encode("last_sync_file_md5", fileMD5)
    val dialog = MessageDialog(
        activity,
        "恢复完毕",
        "恢复完毕, 请在回到桌面后重启APP",
        activity.getString(R.string.ok)
    ) {
        ActivityStack.finishAll()
        exitProcess(0)
    }
    dialog.setCancelable(false)
    dialog.show()
    return dialog
}
