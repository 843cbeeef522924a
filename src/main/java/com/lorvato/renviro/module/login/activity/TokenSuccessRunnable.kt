package com.lorvato.renviro.module.login.activity

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.umeng.umverify.model.UMTokenRet
import kotlinx.coroutines.launch
import log.Logger
import logging.LogUtils

class TokenSuccessRunnable(private val token: String, private val activity: UVerifyLoginActivity) :
    Runnable {
    override fun run() {
        LogUtils.logError("UVerify-ui", Thread.currentThread().name)
        Logger.forest.log("onTokenSuccess:$token")
        var tokenRet: UMTokenRet? = null
        try {
            tokenRet = Gson().b(UMTokenRet::class.java, token) as UMTokenRet?
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (tokenRet != null && "" == tokenRet.code) {
            val mUMVerifyHelper = activity.mUMVerifyHelper
            if (mUMVerifyHelper == null) {
                LogUtils.logError("UVerify", "")
                activity.loadingDialog.dismiss()
                activity.openCodeLogin(true)
                activity.finish()
            } else {
                mUMVerifyHelper.getLoginToken(activity, 5000)
            }
        } else if (tokenRet != null && "" == tokenRet.code) {
            activity.loadingDialog.dismiss()
            activity.authPageShown = true
        } else {
            activity.loadingDialog.dismiss()
            if (tokenRet != null) {
                val loginToken = tokenRet.token
                activity.lifecycleScope.launch {
                    activity.oneKeyLogin(loginToken)
                }
            }
            Logger.forest.log("" + token)
        }
    }
}
