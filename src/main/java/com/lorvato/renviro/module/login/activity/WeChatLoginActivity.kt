package com.lorvato.renviro.module.login.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.config.getAppConfigStore
import app.event.WeChatLoginEvent
import com.lorvato.renviro.databinding.ActivityWechatLoginBinding
import com.lorvato.renviro.module.LambdaActionHandler
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.account.AccountClickListener
import com.lorvato.renviro.module.learningnew.fragment.ActionClickListener
import com.lorvato.renviro.module.learningnew.fragment.ChoiceDialogClickListener
import com.lorvato.renviro.module.learningnew.fragment.SecondsDialogClickListener
import com.lorvato.renviro.utils.LoadingDialog
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.common.lifecycle.EventLifecycle
import com.quasalor.listening.fragment.ArgumentSupplier
import com.quasalor.listening.fragment.ExtraSupplier
import com.quasalor.listening.fragment.ListeningDispatchAction
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch
import login.LoginSelectDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import session.UserSession
import toast.ToastUtil

/**
 * 登录页（隐式动作 com.quasalor.login.LOGIN_PAGE）：微信登录；其他方式（本机号码一键登录、验证码、密码）
 * 在 LoginSelectDialog 里选。登录成功后（此页或它打开的登录页）关闭。
 */
class WeChatLoginActivity : VBBaseActivity<ActivityWechatLoginBinding>() {

    enum class Type { SKIP_MODE, CLOSE_MODE }

    val argsType: Type by lazy { ReadLoginType(this).invoke() as Type }

    private val loadingDialog by lazy { LoadingDialog(this, "") }

    override fun createBinding(inflater: LayoutInflater): ActivityWechatLoginBinding =
        ActivityWechatLoginBinding.inflate(inflater)

    override fun initView() {
        lifecycle.addObserver(EventLifecycle())
        FadeInAction(this).invoke()
        // "上次登录" 标记
        val lastType = getAppConfigStore().decodeString("last_login_type").orEmpty()
        (LambdaActionHandler(this, 3).invoke(lastType) as View?)?.isVisible = true
    }

    override fun setupListeners() {
        binding.closeView.setOnClickListener(ActionClickListener(this, 1))
        binding.wechatLoginButton.setOnClickListener(ChoiceDialogClickListener(this, 1))
        binding.otherLoginText.setOnClickListener(AccountClickListener(this, 2))
        binding.userAgreementText.setOnClickListener(SecondsDialogClickListener(this, 1))
        binding.privacyText.setOnClickListener(com.lorvato.renviro.module.book.ActionClickListener(this, 2))
    }

    override fun onResume() {
        super.onResume()
        if (UserSession.isLoggedIn()) navigateToMain()
    }

    /** 微信授权：没有微信时微信 SDK 无法登录，提示用户。 */
    fun startLogin() {
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        if (!api.isWXAppInstalled) {
            ToastUtil.show("您还没有安装微信")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        api.sendReq(req)
    }

    /** 其他登录方式 */
    fun handleClick() {
        LoginSelectDialog(this, ArgumentSupplier(this, 2), ExtraSupplier(this, 3), ListeningDispatchAction(this, 2)).show()
    }

    fun navigateToMain() {
        if (argsType == Type.SKIP_MODE) startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /** 微信授权码（WXEntryActivity） */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WeChatLoginEvent) {
        loadingDialog.show()
        lifecycleScope.launch { wechatLogin(event.code, loadingDialog, this@WeChatLoginActivity) }
    }
}
