package com.lorvato.renviro.module.account

import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.api.AccountApi
import app.api.SmsApi
import com.lorvato.renviro.databinding.ActivityBindPhoneBinding
import com.lorvato.renviro.repo.UserInfoRepo
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.http.exception.NetToastError
import com.quasalor.http.ktx.requestNetResult
import kotlinx.coroutines.launch
import session.UserSession
import toast.ToastUtil

/** 绑定手机号，已绑定时修改绑定的手机号：新号码收验证码后提交 */
class BindPhoneActivity : VBBaseActivity<ActivityBindPhoneBinding>() {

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

    override fun createBinding(inflater: LayoutInflater): ActivityBindPhoneBinding =
        ActivityBindPhoneBinding.inflate(inflater)

    override fun initView() {
        val bound = UserSession.loadUser()?.phone.orEmpty().isNotEmpty()
        binding.topBar.setTitle(if (bound) "修改绑定的手机号" else "绑定手机号")
    }

    override fun setupListeners() {
        binding.sendCodeText.setOnClickListener {
            val phone = binding.phoneInput.text.toString().trim()
            lifecycleScope.launch {
                requestNetResult { SmsApi.api.sendSms(phone, "bindPhone") }
                    .onSuccess {
                        resendTimer.start()
                        ToastUtil.show("验证码已发送")
                    }
                    .onFailure { showError(it) }
            }
        }
        binding.confirmButton.setOnClickListener {
            val phone = binding.phoneInput.text.toString().trim()
            val code = binding.codeInput.text.toString().trim()
            lifecycleScope.launch {
                requestNetResult { AccountApi.api.bindPhone(phone, code) }
                    .onSuccess {
                        ToastUtil.show(it)
                        UserInfoRepo.getAndRefreshUserInfo()
                        finish()
                    }
                    .onFailure { showError(it) }
            }
        }
    }

    private fun showError(e: Throwable) {
        when (e) {
            is NetToastError -> ToastUtil.show(e.msg)
            else -> ToastUtil.show("请检查网络后重试！")
        }
    }

    override fun onDestroy() {
        resendTimer.cancel()
        super.onDestroy()
    }
}
