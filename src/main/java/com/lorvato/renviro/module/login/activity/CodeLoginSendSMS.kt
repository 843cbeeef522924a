/*
 * Requests a login SMS; success closes the dialog, starts the activity's countdown and advances it
 * to CODE_LOGIN_NEXT, while failure only closes the dialog and shows a toast.
 */
package com.lorvato.renviro.module.login.activity

import app.api.SmsApi
import com.quasalor.http.exception.NetToastError
import com.quasalor.http.ktx.requestNetResult
import com.lorvato.renviro.utils.LoadingDialog
import toast.ToastUtil

suspend fun sendSMS(
    phoneNum: String,
    progressDialog: LoadingDialog,
    activity: CodeLoginActivity
) {
    requestNetResult {
        SmsApi.api.sendSms(phoneNum, "login")
    }
        .onSuccess {
            progressDialog.dismiss()
            activity.countDownTimer.start()
            activity.type = CodeLoginActivity.Type.CODE_LOGIN_NEXT
            // updateUI must come after the type change so the screen shows the next step.
            activity.updateUI()
            ToastUtil.show("验证码已发送")
        }
        .onFailure {
            // Failure leaves type and the countdown untouched, so the screen stays on its current
            // step.
            progressDialog.dismiss()
            when (it) {
                is NetToastError -> ToastUtil.show(it.msg)
                else -> ToastUtil.show("请检查网络后重试！")
            }
        }
}
