/*
 * Handles a successful SDK token callback on the UI thread. The parsed code picks one of three
 * paths: ask the verify helper for a login token, mark the auth page as shown, or pass the
 * result's token to oneKeyLogin in the activity's lifecycleScope. On the first path, if there is
 * no helper, it falls back to code login.
 */
package com.lorvato.renviro.module.login.activity

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.umeng.umverify.model.UMTokenRet
import kotlinx.coroutines.launch
import app.log2.Logger

class TokenSuccessRunnable(private val token: String, private val activity: UVerifyLoginActivity) :
    Runnable {
    override fun run() {
        Logger.logError("UVerify-ui", Thread.currentThread().name)
        Logger.logDebug("onTokenSuccess:$token")
        var tokenRet: UMTokenRet? = null
        try {
            tokenRet = Gson().fromJson(token, UMTokenRet::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (tokenRet != null && "" == tokenRet.code) {
            val mUMVerifyHelper = activity.mUMVerifyHelper
            if (mUMVerifyHelper == null) {
                Logger.logError("UVerify", "")
                activity.loadingDialog.dismiss()
                // Opens code login before finishing this activity.
                activity.openCodeLogin(true)
                activity.finish()
            } else {
                // The loading dialog stays open on this path, and 5000 is passed as the timeout
                // argument.
                mUMVerifyHelper.getLoginToken(activity, 5000)
            }
        } else if (tokenRet != null && "" == tokenRet.code) {
            activity.loadingDialog.dismiss()
            // The dialog closes once the auth page appears. The flag is read later by
            // TokenResultRunnable to decide how to handle a failure.
            activity.authPageShown = true
        } else {
            activity.loadingDialog.dismiss()
            // If parsing failed, the dialog still closes but no login starts; only the raw string
            // is logged.
            if (tokenRet != null) {
                val loginToken = tokenRet.token
                activity.lifecycleScope.launch {
                    activity.oneKeyLogin(loginToken)
                }
            }
            Logger.logDebug("" + token)
        }
    }
}
