package com.lorvato.renviro.module.login.activity

import com.umeng.umverify.listener.UMTokenResultListener
import log.Logger
import logging.LogUtils

class TokenResultListener(private val loginActivity: UVerifyLoginActivity) :
    UMTokenResultListener {
    override fun onTokenSuccess(token: String) {
        if (loginActivity.pageClosed) {
            loginActivity.loadingDialog.dismiss()
            return
        }
        LogUtils.logError("UVerify", Thread.currentThread().name)
        loginActivity.runOnUiThread(TokenSuccessRunnable(token, loginActivity))
    }

    /*异常返回*/
    override fun onTokenFailed(token: String) {
        loginActivity.loadingDialog.dismiss()
        if (loginActivity.pageClosed) {
            return
        }
        Logger.forest.log("onTokenFailed:$token")
        loginActivity.runOnUiThread(TokenResultRunnable(token, loginActivity, 0))
    }
}
