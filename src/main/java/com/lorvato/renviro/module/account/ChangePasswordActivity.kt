package com.lorvato.renviro.module.account

import android.os.CountDownTimer
import android.view.LayoutInflater
import com.lorvato.renviro.databinding.ActivityChangePasswordBinding
import com.lorvato.renviro.http.RequestManager
import com.lorvato.renviro.utils.LoadingDialog
import com.quasalor.common.base.VBBaseActivity
import session.UserSession
import toast.ToastUtil

/** 修改密码：给账号的手机号发验证码，凭验证码设新密码 */
class ChangePasswordActivity : VBBaseActivity<ActivityChangePasswordBinding>() {

    private val phone by lazy { UserSession.loadUser()?.phone.orEmpty() }

    private val resendTimer = object : CountDownTimer(60_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.sendCodeText.isEnabled = false
            binding.sendCodeText.text = "${millisUntilFinished / 1000}秒后重新获取"
        }

        override fun onFinish() {
            binding.sendCodeText.isEnabled = true
            binding.sendCodeText.text = "重新获取"
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityChangePasswordBinding =
        ActivityChangePasswordBinding.inflate(inflater)

    override fun initView() {
        binding.topBar.setTitle("修改密码")
        binding.phoneText.text = "验证码将发送至 $phone"
    }

    override fun setupListeners() {
        binding.sendCodeText.setOnClickListener {
            RequestManager.getSmsCodeToChangePass(this, phone, object : RequestManager.OnHttpListener<Any> {
                override fun onFailure(e: Exception) {
                    ToastUtil.show("网络请求失败，请检查设备网络是否正常")
                }

                override fun onSuccess(code: Int, msg: String, data: Any?) {
                    ToastUtil.show(msg)
                    if (code == 200) resendTimer.start()
                }
            })
        }
        binding.confirmButton.setOnClickListener {
            val dialog = LoadingDialog(this, "")
            dialog.show()
            val code = binding.codeInput.text.toString().trim()
            val password = binding.passwordInput.text.toString()
            RequestManager.changePass(phone, password, code, object : RequestManager.ChangePassCallback {
                override fun error(errorMsg: String?) {
                    dialog.dismiss()
                    ToastUtil.show("网络请求失败，请检查设备网络是否正常")
                }

                override fun success(msg: String?) {
                    dialog.dismiss()
                    ToastUtil.show(msg)
                    finish()
                }

                override fun failed(errorMsg: String?) {
                    dialog.dismiss()
                    ToastUtil.show(errorMsg)
                }
            })
        }
    }

    override fun onDestroy() {
        resendTimer.cancel()
        super.onDestroy()
    }
}
