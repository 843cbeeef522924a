package com.lorvato.renviro.module.login.activity

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.lorvato.renviro.databinding.ActivityCodeLoginBinding
import app.ui.handlers.ViewTypeOrLanguageClick
import com.lorvato.renviro.module.book.fragment.BookFragmentThunk
import com.lorvato.renviro.module.export.ActionDispatcher
import com.lorvato.renviro.utils.LoadingDialog
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.listening.activity.ListeningClickListener2
import com.quasalor.listening.activity.UnlockOrLoginHandler
import kotlinx.coroutines.launch

/**
 * 手机号登录：验证码登录（先输手机号收验证码，再输验证码）或密码登录。extra "type" 是起始方式，"mode" 是关闭方式。
 */
class CodeLoginActivity : VBBaseActivity<ActivityCodeLoginBinding>() {

    enum class Type { CODE_LOGIN, CODE_LOGIN_NEXT, PASSWORD_LOGIN }

    enum class Mode { CLOSE }

    var type = Type.CODE_LOGIN

    /** 已发送验证码的手机号 */
    var phoneNumber = ""

    val mode: Mode by lazy { BookFragmentThunk(this, 2).invoke() as Mode }

    @JvmField
    val inputMethodManager: Lazy<InputMethodManager> = lazy { ActionDispatcher(this, 2).invoke() as InputMethodManager }

    val countDownTimer: CountDownTimer = object : CountDownTimer(60_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.resendText.isEnabled = false
            binding.resendText.text = "${millisUntilFinished / 1000}秒后重新获取"
        }

        override fun onFinish() {
            binding.resendText.isEnabled = true
            binding.resendText.text = "重新获取验证码"
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityCodeLoginBinding =
        ActivityCodeLoginBinding.inflate(inflater)

    override fun initView() {
        type = intent.getSerializableExtra("type") as? Type ?: Type.CODE_LOGIN
        binding.closeView.isVisible = mode == Mode.CLOSE
        updateUI()
    }

    override fun setupListeners() {
        binding.closeView.setOnClickListener { finish() }
        binding.loginButton.setOnClickListener { LoginButtonHandler(this).invoke(binding.loginButton) }
        binding.switchText.setOnClickListener { CodeLoginSwitchHandler(this, 0).invoke(it) }
        binding.resendText.setOnClickListener { UnlockOrLoginHandler(this, 1).invoke(it) }
        binding.userAgreementText.setOnClickListener(ViewTypeOrLanguageClick(this, 1))
        binding.privacyText.setOnClickListener(ListeningClickListener2(this, 2))
    }

    fun updateUI() {
        val next = type == Type.CODE_LOGIN_NEXT
        binding.titleText.text = if (type == Type.PASSWORD_LOGIN) "密码登录" else "验证码登录"
        binding.codeHintText.isVisible = next
        binding.codeHintText.text = "验证码已发送至 $phoneNumber"
        binding.titleInput.isVisible = !next
        binding.codeInput.isVisible = next
        binding.resendText.isVisible = next
        binding.passwordInput.isVisible = type == Type.PASSWORD_LOGIN
        binding.loginButton.text = if (type == Type.CODE_LOGIN) "获取验证码" else "登录"
        binding.switchText.text = if (type == Type.PASSWORD_LOGIN) "验证码登录" else "密码登录"
        val input = if (next) binding.codeInput else binding.titleInput
        input.post(FocusInputRunnable(input, this))
    }

    /** 给手机号发验证码，成功后进入输入验证码的一步 */
    fun codeNextLogin(phone: String) {
        phoneNumber = phone
        val dialog = LoadingDialog(this, "")
        dialog.show()
        lifecycleScope.launch { sendSMS(phone, dialog, this@CodeLoginActivity) }
    }

    suspend fun loginByCode(phone: String, code: String, dialog: LoadingDialog) =
        loginByCode(phone, code, dialog, this)

    suspend fun loginByPassword(phone: String, password: String) = loginByPassword(phone, password, this)

    fun navigateToMain() {
        finish()
    }

    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }
}
