/*
 * A Runnable whose type chooses between handling a failed token result and opening a URL. Type 0
 * parses the SDK's JSON into UMTokenRet. Based on the code and whether the auth page was shown, it
 * either reports a result to UVerifyLoginActivity or closes the page and opens code login. Any
 * other type reads "url" from a map and starts ActivityWebView from the BaseWebView's context.
 */
package com.lorvato.renviro.module.login.activity

import android.view.KeyEvent
import com.google.gson.Gson
import com.umeng.umverify.model.UMTokenRet
import com.lorvato.renviro.web.ActivityWebView
import com.lorvato.renviro.web.view.BaseWebView
import app.log2.Logger

class TokenResultRunnable : Runnable {
    private val data: Any
    private val target: KeyEvent.Callback
    private val type: Int

    constructor(data: Any, target: KeyEvent.Callback, type: Int) {
        this.data = data
        this.target = target
        this.type = type
    }

    override fun run() {
        when (type) {
            0-> {
                val token = data as String
                var tokenRet: UMTokenRet? = null
                try {
                    // Parse errors are caught and leave tokenRet null. A null result fails every
                    // non-null check below, so it reaches the final else, which reports false and
                    // logs the raw string.
                    tokenRet = Gson().fromJson(token, UMTokenRet::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (tokenRet == null || "" != tokenRet.code) {
                    val activity = target as UVerifyLoginActivity
                    if (tokenRet != null && "" == tokenRet.code) {
                        activity.onTokenResult(false)
                    } else if (tokenRet != null && "" == tokenRet.code) {
                        activity.quitLoginPage()
                        activity.finish()
                        activity.openCodeLogin(false)
                    } else if (activity.authPageShown && tokenRet != null && "" == tokenRet.code) {
                        activity.onTokenResult(false)
                    } else if ((tokenRet?.code) == "") {
                        activity.onTokenResult(true)
                    } else {
                        activity.onTokenResult(false)
                        Logger.logDebug("" + token)
                    }
                }
            }
            else -> {
                val map = data as Map<*, *>
                // Throws ClassCastException if "url" is missing, since the cast to String does not
                // accept null.
                val url = map["url"] as String
                ActivityWebView.start((target as BaseWebView).context, "", url)
            }
        }
    }
}
