/*
 * Logs in with phone and password; unlike the SMS-code path, no loading dialog is passed in or
 * dismissed, and the stored login type is "phone_pass".
 */
package com.lorvato.renviro.module.login.activity

import app.api.WordApi
import app.config.getAppConfigStore
import com.quasalor.http.exception.NetToastError
import com.quasalor.http.ktx.requestNetResult
import session.UserSession
import toast.ToastUtil

suspend fun loginByPassword(
    phone: String,
    passWord: String,
    activity: CodeLoginActivity
) {
    requestNetResult { WordApi.getApi().passwordLogin(phone, passWord) }
        .onSuccess {
            getAppConfigStore().encode("last_login_type", "phone_pass")
            ToastUtil.show("登录成功")
            // The user is saved before navigateToMain is called, so the session is already written
            // when the activity moves on.
            UserSession.saveUser(it.toBean())
            activity.navigateToMain()
        }
        .onFailure {
            when (it) {
                is NetToastError -> ToastUtil.show(it.msg)
                else -> ToastUtil.show("请检查网络后重试！")
            }
        }
}
