/*
 * Handles the login button on CodeLoginActivity, checking input for the activity's current mode
 * before calling the matching login step. Nothing proceeds until the agreement box is checked.
 * Code mode checks the phone number and calls codeNextLogin. The next step uses the activity's
 * stored phone number plus the typed code, and password mode uses the phone and password fields.
 * Both final logins run in the activity's lifecycleScope, so they are cancelled if the activity is
 * destroyed.
 */
package com.lorvato.renviro.module.login.activity

import android.widget.Button
import androidx.lifecycle.lifecycleScope
import com.lorvato.renviro.R
import com.lorvato.renviro.utils.LoadingDialog
import com.lorvato.renviro.utils.isCellphone
import kotlinx.coroutines.launch
import toast.ToastUtil

class LoginButtonHandler(private val activity: CodeLoginActivity) : (Button) -> Unit {
    override fun invoke(button: Button) {
        // Checked before the mode switch, so no mode can skip the agreement.
        if (!activity.binding.cbParticipate.isChecked) {
            ToastUtil.show(activity, R.drawable.toast_info, "您需要勾选同意《用户协议》及《隐私政策》")
            return
        }
        when (activity.type) {
            CodeLoginActivity.Type.CODE_LOGIN -> {
                // Trimmed before validation, so spaces around the number do not make it fail
                // isCellphone.
                val phone = activity.binding.titleInput.text.toString().trim()
                if (phone.isCellphone()) {
                    activity.codeNextLogin(phone)
                } else {
                    ToastUtil.show("请输入正确的手机号")
                }
            }
            CodeLoginActivity.Type.CODE_LOGIN_NEXT -> {
                // Reads the activity's stored phoneNumber, not the input field.
                val callView = activity.phoneNumber
                val code = activity.binding.codeInput.text.toString()
                if (callView.isEmpty()) {
                    ToastUtil.show("请输入手机号")
                } else if (code.isEmpty()) {
                    ToastUtil.show("")
                } else {
                    // The dialog is non-cancellable, so back cannot close it while the login runs.
                    // This handler never dismisses it; it is passed to loginByCode instead.
                    val dialog = LoadingDialog(activity, "")
                    dialog.setCancelable(false)
                    dialog.show()
                    activity.lifecycleScope.launch {
                        activity.loginByCode(callView, code, dialog)
                    }
                }
            }
            CodeLoginActivity.Type.PASSWORD_LOGIN -> {
                val phone = activity.binding.titleInput.text.toString()
                val loginPassword = activity.binding.passwordInput.text.toString()
                when {
                    !phone.isCellphone() -> ToastUtil.show("请输入正确的手机号")
                    // Password login shows no dialog here.
                    loginPassword.isEmpty() -> ToastUtil.show("")
                    else -> {
                        activity.lifecycleScope.launch {
                            activity.loginByPassword(phone, loginPassword)
                        }
                    }
                }
            }
        }
    }
}
