/*
 * Logs in with phone and SMS code; success records the login type, closes the dialog, saves the
 * session and opens the main screen, while failure closes the dialog and shows a toast.
 */
package com.lorvato.renviro.module.login.activity

import app.api.WordApi
import app.config.getAppConfigStore
import com.quasalor.http.exception.NetToastError
import com.quasalor.http.ktx.requestNetResult
import com.lorvato.renviro.utils.LoadingDialog
import session.UserSession
import toast.ToastUtil

suspend fun loginByCode(
    phone: String,
    code: String,
    progressDialog: LoadingDialog,
    activity: CodeLoginActivity
) {
    requestNetResult { WordApi.getApi().codeLogin(phone, code) }
        .onSuccess {
            getAppConfigStore().encode("last_login_type", "phone_sms")
            progressDialog.dismiss()
            UserSession.saveUser(it.toBean())
            ToastUtil.show("登录成功")
            activity.navigateToMain()
        }
        .onFailure {
            progressDialog.dismiss()
            // A NetToastError supplies its own msg for the toast; every other failure falls back
            // to a generic network message.
            when (it) {
                is NetToastError -> ToastUtil.show(it.msg)
                else -> ToastUtil.show("请检查网络后重试！")
            }
        }
}
