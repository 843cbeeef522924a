/*
 * Watches resume events to run automatic cloud sync of the local LitePal database and shows the
 * outcome on a result card. On resume, if auto sync is on and a paying user is loaded, launchSync
 * hashes the database file off the main thread and fetches the server's backup info. From the
 * remote sync time and the MD5 values it either asks whether to restore from the cloud or calls
 * startBackup to upload. The flags resultShown and restoring and the restore progress dialog stop
 * a later resume from starting another sync while one is in flight. showMessage and hideCard
 * animate the same card that startBackup reveals.
 */
package com.lorvato.renviro.backup.sync

import android.app.ProgressDialog
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.dialog.ConfirmDialog
import com.quasalor.http.bean.OldDataBackupBean
import com.lorvato.renviro.R
import com.lorvato.renviro.backup.BackupSettings
import com.lorvato.renviro.backup.BackupSubmitter
import com.lorvato.renviro.backup.BackupUtils
import com.lorvato.renviro.backup.restore.RestoreLatest
import com.lorvato.renviro.backup.restore.Restore_1_6_impl
import com.lorvato.renviro.http.RequestManager
import session.UserSession
import app.log2.Logger
import toast.ToastUtil
import org.litepal.LitePal
import app.log2.Md5Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both views are looked up once at construction, so the given view must already contain the sync
 * result card and its text view.
 */
class SyncLifecycle(val view: View, val activity: FragmentActivity) : DefaultLifecycleObserver {

    val cardView: CardView = view.findViewById(R.id.texts_sync_result_card)
    val messageView: TextView = view.findViewById(R.id.texts_sync_result)
    /**
     * True from the moment the restore confirmation is shown until the user picks either option,
     * so onResume does not start a second sync behind the dialog.
     */
    var restoring = false
    /**
     * Kept after dismiss, so callers test isShowing rather than null to know whether a restore is
     * running.
     */
    var progressDialog: ProgressDialog? = null

    //备份进行中时为 true
    var resultShown = false

    /**
     * resultShown is set first so any resume during the upload returns early. The card pops in
     * from half size and zero alpha with empty text and start-up colours. The upload only runs
     * when a user is loaded.
     */
    fun startBackup() {
        resultShown = true
        messageView.text = ""
        cardView.setCardBackgroundColor(activity.getColor(R.color.card_background_sync_start_up))
        messageView.setTextColor(activity.getColor(R.color.card_description_sync_start_up))
        cardView.visibility = View.VISIBLE
        cardView.setOnClickListener(null)
        cardView.alpha = 0f
        cardView.scaleX = 0.5f
        cardView.scaleY = 0.5f
        cardView.animate().scaleX(1f).scaleY(1f).alpha(1f).start()

        val user = UserSession.loadUser()
        if (user != null) {
            // Every callback clears resultShown. The first and third show the message and hide the
            // card after 2000 ms, and the second hides it at once.
            CoroutineScope(Dispatchers.Main).launch {
                BackupSubmitter
                    .submitToCloud(view.context, user, { msg ->
                        resultShown = false
                        showMessage(msg)
                        cardView.postDelayed({
                            hideCard()
                        }, 2000)
                    }, {
                        resultShown = false
                        hideCard()
                    }, { msg ->
                        resultShown = false
                        showMessage(msg)
                        cardView.postDelayed({
                            hideCard()
                        }, 2000)
                    })
            }

        }
    }

    /**
     * Hashing reads the whole database file, so it runs on the IO dispatcher and resumes on the
     * caller's dispatcher.
     */
    private suspend fun getDataBaseFileMd5() = withContext(Dispatchers.IO) {
        Md5Utils.getFileMd5(LitePal.getDatabase().path)
    }

    fun hideCard() {
        // Alpha goes back to 1 after the card is gone, so a later plain visibility change shows it
        // opaque.
        cardView.animate().alpha(0f).withEndAction {
            cardView.visibility = View.GONE
            cardView.alpha = 1f
        }.start()
    }

    /**
     * Always uses the failed-backup background, whatever the text. A null onClick clears any
     * earlier listener so an old retry action cannot run again.
     */
    fun showMessage(text: String, onClick: (() -> Unit)? = null) {
        cardView.visibility = View.VISIBLE
        cardView.setCardBackgroundColor(activity.getColor(R.color.card_background_sync_backup_failed))
        messageView.setTextColor(activity.getColor(R.color.card_description_sync_restore))
        messageView.text = text
        if (onClick == null) {
            cardView.setOnClickListener(null)
        } else {
            cardView.setOnClickListener { onClick.invoke() }
        }
        cardView.alpha = 0f
        cardView.scaleX = 0.5f
        cardView.scaleY = 0.5f
        cardView.animate().scaleX(1f).scaleY(1f).alpha(1f).start()
    }

    /**
     * Each guard returns without touching the card, so an in-flight upload, a pending restore
     * choice or a running restore keeps its current display.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (resultShown) {
            return
        }
        if (restoring) {
            return
        }
        if (progressDialog != null && progressDialog!!.isShowing) {
            return
        }
        // Auto sync is off unless the flag was stored, and every path that does not sync hides the
        // card.
        val autoSync = BackupSettings.mmkv().decodeBool("is_auto_sync_open", false)
        if (autoSync) {
            if (UserSession.isLoggedIn()) {
                val user = UserSession.loadUser()
                if (user != null) {
                    if (!user.isPay) {
                        cardView.visibility = View.GONE
                        return
                    }
                    BackupSettings.mmkv().decodeLong("last_sync_time")
                    // This stored MD5 is only logged by launchSync. The failure handler reads the
                    // setting again when it runs.
                    val curMd5 = BackupSettings.lastSyncMd5()

                    launchSync(curMd5)
                } else {
                    cardView.visibility = View.GONE
                }
            } else {
                cardView.visibility = View.GONE
            }
        } else {
            cardView.visibility = View.GONE
        }
    }

    private fun launchSync(
        lastSyncMd5: String,
    ) {
        // The scope is not tied to the lifecycle, so the request and its callbacks can still run
        // after the owner stops.
        CoroutineScope(Dispatchers.Main).launch {
            val dataBaseFileMd5 = getDataBaseFileMd5()
            Logger.logDebug("dataBaseFileMd5: $dataBaseFileMd5 lastSyncMd5:$lastSyncMd5")
            RequestManager.backupInfoGet(object : RequestManager.OnHttpListener<OldDataBackupBean> {
                override fun onFailure(e: Exception?) {
                    // A retry card appears only when the local database has changed since the last
                    // sync. Tapping it runs the whole check again, and an unchanged database shows
                    // nothing.
                    if (BackupSettings.lastSyncMd5() != dataBaseFileMd5) {
                        showMessage("") {
                            BackupSettings.mmkv().decodeLong("last_sync_time")
                            launchSync(BackupSettings.lastSyncMd5())
                        }
                    }
                }

                override fun onSuccess(
                    status: Int, message: String, obj: OldDataBackupBean?,
                ) {
                    val bean = obj
                    // Status 200 with a body compares versions, 201 always uploads, and any other
                    // status does nothing.
                    if (status == 200 && null != bean) {
                        // A remote time of 1000 against a stored 900 offers a restore. Equal or
                        // older remote times fall through to the MD5 comparison.
                        if (bean.lastSyncTime > BackupSettings.mmkv().decodeLong("last_sync_time")) {
                            // No new prompt is shown while a restore progress dialog is up.
                            if (progressDialog == null || !progressDialog!!.isShowing) {
                                //远程同步时间比本地记录的大
                                //将本地数据拉倒最新
                                restoring = true
                                // The first lambda runs on confirm and restores. The second runs
                                // on cancel and uploads the local data instead.
                                ConfirmDialog.show(activity,
                                    "",
                                    SpannedString(SpannableStringBuilder().apply {
                                        append("监测到本地数据旧于云端数据，是否从云端恢复？\n\n")
                                        val span =
                                            android.text.SpannableString("注: 取消操作将导致本地数据覆盖云端数据")
                                        span.setSpan(
                                            ForegroundColorSpan(0xFFFF0000.toInt()),
                                            0,
                                            span.length,
                                            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        append(span)
                                    }),
                                    "",
                                    "", {
                                        progressDialog = ProgressDialog(activity).apply {
                                            setMessage("数据恢复中，请勿关闭应用")
                                            setCancelable(false)
                                            show()
                                        }
                                        // Once the progress dialog is showing it guards onResume,
                                        // so restoring can be cleared here.
                                        restoring = false

                                        val dbVersion = bean.dbVersion
                                        val md5 = bean.fileMd5
                                        BackupUtils.downBackupFile(
                                            activity.applicationContext,
                                            bean.path, { restoreFile ->
                                                activity.lifecycleScope.launch(Dispatchers.Main) {
                                                    // A backup with dbVersion 6 or lower, for example 6,
                                                    // uses the old restore path, while 7 and above use
                                                    // the latest one.
                                                    if (dbVersion!! <= 6) {
                                                        Restore_1_6_impl
                                                            .restore(activity, md5, restoreFile)
                                                    } else {
                                                        RestoreLatest
                                                            .restore(activity, md5, restoreFile)
                                                    }
                                                    // Dismissed on the main thread after restore
                                                    // returns, which lets onResume sync again.
                                                    progressDialog?.dismiss()
                                                }
                                            }, {
                                                activity.lifecycleScope.launch(Dispatchers.Main) {
                                                    // A failed download also dismisses the dialog before
                                                    // the toast, so later resumes are not blocked.
                                                    progressDialog?.dismiss()
                                                    ToastUtil.show("恢复发生异常")
                                                }
                                            })
                                    }, {
                                        startBackup()
                                        restoring = false

                                    })
                            }
                        } else {
                            // If the cloud already holds the last synced file, an upload happens
                            // only when the local database has changed since that sync. If the
                            // cloud holds some other file, the local data is uploaded
                            // unconditionally.
                            if (bean.fileMd5 == BackupSettings.lastSyncMd5()) {
                                if (BackupSettings.lastSyncMd5() != dataBaseFileMd5) {
                                    startBackup()
                                }
                            } else {
                                startBackup()
                            }
                        }
                    } else if (status == 201) {
                        // Treated as no usable remote backup, so the local data is uploaded.
                        startBackup()
                    }
                }
            })
        }

    }
}
