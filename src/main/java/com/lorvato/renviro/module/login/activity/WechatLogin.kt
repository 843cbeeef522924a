/*
 * Sends the given WeChat code to log in; success stores "wechat" as the last login type, closes
 * the dialog, saves the session and opens the main screen, and failure closes the dialog and shows
 * a toast.
 */
package com.lorvato.renviro.module.login.activity

import app.api.WordApi
import app.config.getAppConfigStore
import com.quasalor.http.exception.NetToastError
import com.quasalor.http.ktx.requestNetResult
import com.lorvato.renviro.utils.LoadingDialog
import session.UserSession
import toast.ToastUtil

suspend fun wechatLogin(
    code: String,
    loadingDialog: LoadingDialog,
    activity: WeChatLoginActivity
) {
    //向服务端发送微信登录信息
    requestNetResult { WordApi.getApi().wechatLogin(code) }
        .onSuccess {
            getAppConfigStore().encode("last_login_type", "wechat")
            loadingDialog.dismiss()
            UserSession.saveUser(it.toBean())
            ToastUtil.show("登录成功")
            activity.navigateToMain()
        }
        .onFailure {
            loadingDialog.dismiss()
            // For failures other than NetToastError, the fallback message also says the login
            // failed, unlike the phone flows.
            when (it) {
                is NetToastError -> ToastUtil.show(it.msg)
                else -> ToastUtil.show("登录失败，请检查网络后重试！")
            }
        }
}
