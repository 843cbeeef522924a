/*
 * Receives token callbacks from the SDK and moves them onto the UI thread. Success goes to
 * TokenSuccessRunnable and failure goes to TokenResultRunnable with type 0. If the page is already
 * closed, it only dismisses the loading dialog.
 */
package com.lorvato.renviro.module.login.activity

import com.umeng.umverify.listener.UMTokenResultListener
import app.log2.Logger

class TokenResultListener(private val loginActivity: UVerifyLoginActivity) :
    UMTokenResultListener {
    override fun onTokenSuccess(token: String) {
        if (loginActivity.pageClosed) {
            loginActivity.loadingDialog.dismiss()
            return
        }
        // Logs the callback thread so it can be compared with the thread TokenSuccessRunnable
        // logs.
        Logger.logError("UVerify", Thread.currentThread().name)
        loginActivity.runOnUiThread(TokenSuccessRunnable(token, loginActivity))
    }

    /*异常返回*/
    override fun onTokenFailed(token: String) {
        // On failure the dialog is dismissed before the closed check, so it closes in both cases.
        loginActivity.loadingDialog.dismiss()
        if (loginActivity.pageClosed) {
            return
        }
        Logger.logDebug("onTokenFailed:$token")
        loginActivity.runOnUiThread(TokenResultRunnable(token, loginActivity, 0))
    }
}
