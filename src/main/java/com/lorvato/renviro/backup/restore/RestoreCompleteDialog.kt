/*
 * Runs after a restore: it deletes the two .ok marker files and the out_db_data_version file from
 * the app's files directory, then stores the sync time and the backup's MD5 in the BackupSettings
 * MMKV store. It then shows a dialog that cannot be cancelled. Confirming it finishes every
 * activity and ends the process.
 */
package com.lorvato.renviro.backup.restore

import android.app.Activity
import app.dialog.MessageDialog
import com.lorvato.renviro.R
import com.lorvato.renviro.backup.BackupSettings
import com.lorvato.renviro.manager.ActivityStack
import java.io.File
import kotlin.system.exitProcess

fun showRestoreComplete(activity: Activity, fileMD5: String): MessageDialog {
    val context = activity.application
    // Each file is deleted only if it exists, and the result of delete is ignored.
    if (File(context.filesDir, "target_config" + ".ok").exists()) {
        File(context.filesDir, "target_config" + ".ok").delete()
    }
    if (File(context.filesDir, "study_config" + ".ok").exists()) {
        File(context.filesDir, "study_config" + ".ok").delete()
    }
    val codeFile = File(context.filesDir, "out_db_data_version")
    if (codeFile.exists()) {
        codeFile.delete()
    }
    // Both values are saved before the dialog is shown, so they are kept even if the user never
    // confirms.
    BackupSettings.mmkv().encode("last_sync_time", System.currentTimeMillis())
    BackupSettings.mmkv().encode("last_sync_file_md5", fileMD5)

    // The app has to be restarted after a restore: close all activities and end the process.
    val builder = MessageDialog(
        activity,
        "恢复完毕",
        "恢复完毕, 请在回到桌面后重启APP",
        activity.getString(R.string.ok)
    ) {
        ActivityStack.finishAll()
        exitProcess(0)
    }
    // Back presses and outside taps do not close the dialog.
    builder.setCancelable(false)
    builder.show()
    return builder
}
