package com.lorvato.renviro.module.fix

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.text.buildSpannedString
import app.api.AccountApi
import com.quasalor.http.ktx.requestNetResult
import com.lorvato.renviro.module.book.ActionClickListener
import view.appendSpans
import app.api.UserApi
import app.dialog.ConfirmDialog
import com.quasalor.http.ktx.requestNetDataResult
import com.lorvato.renviro.database.helpers.OldAppDataMigrator
import com.lorvato.renviro.module.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import session.UserSession
import app.view.applyHighlightTags

// The coroutines of DatabasesMigrateActivity's start and skip buttons, also started by the Java
// listeners of this package.

/** Status 1001 goes to the VIP check instead of migrating; only a paying user migrates. */
fun launchCheckAndMigrate(scope: CoroutineScope, activity: DatabasesMigrateActivity): Job = scope.launch {
    requestNetDataResult { UserApi.getApi().getUserInfo() }
        .onSuccess {
            if (it.status != 1001) {
                val result = UserSession.loadUser()
                if (result?.isPay == true) {
                    activity.setLoadingVisible(false)
                    activity.startMigrate()
                } else {
                    ConfirmDialog.Factory.showDefault(
                        activity, "",
                        applyHighlightTags(Color.parseColor(""), ""),
                        "",
                        "",
                        MigrateResetTask(activity)
                    ).setCancelable(false)
                }
            } else {
                activity.showVipDialog()
            }
        }
}

/** Deletes the old data and goes on to the main screen without migrating. */
fun launchSkipMigrate(scope: CoroutineScope, activity: DatabasesMigrateActivity): Job = scope.launch {
    OldAppDataMigrator.deleteOldFile(activity)
    activity.startActivity(Intent(activity, MainActivity::class.java))
    activity.overridePendingTransition(0, 0)
    activity.finish()
}

/** Shows the signed-in account (phone, WeChat) on the page, after UserDataRefreshCallback. */
suspend fun refreshUserDataJob(activity: DatabasesMigrateActivity) {
    val binding = activity.binding
    requestNetResult { AccountApi.api.getUserInfo() }
        .onSuccess {
            binding.c.visibility = View.VISIBLE
            val wechatAccount = it.wechat?.account?:""
            val phoneNumber = it.phone
            val text = buildString {
                if (phoneNumber.isNotEmpty()){ append("$phoneNumber\n") }
                if (wechatAccount.isNotEmpty()) append("$wechatAccount\n")
                append(if (UserSession.loadUser()?.isPay == true) "" else "")
            }
            binding.g.text = text
            binding.l.text = buildSpannedString {
                appendSpans("", this)
            }
            binding.l.setOnClickListener(ActionClickListener(activity, 1))
        }
        .onFailure { }
}
