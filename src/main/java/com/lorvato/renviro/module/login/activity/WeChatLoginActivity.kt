package com.lorvato.renviro.module.login.activity

import android.content.Intent
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.config.getAppConfigStore
import app.event.WeChatLoginEvent
import com.lorvato.renviro.databinding.ActivityWechatLoginBinding
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.utils.LoadingDialog
import com.lorvato.renviro.web.ActivityWebView
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.common.lifecycle.EventLifecycle
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.welcome.ConfirmDialog
import config.AppUrls
import kotlinx.coroutines.launch
import login.LoginSelectDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import session.UserSession
import toast.ToastUtil

/**
 * 登录页（隐式动作 com.quasalor.login.LOGIN_PAGE）：微信登录；其他方式（本机号码一键登录、验证码、密码）
 * 在 LoginSelectDialog 里选。登录成功后（此页或它打开的登录页）关闭。
 * 点击处理与 ActionClickListener 1、ChoiceDialogClickListener 1、AccountClickListener 2、SecondsDialogClickListener 1、
 * book.ActionClickListener 2、LambdaActionHandler 3、ArgumentSupplier 2、ExtraSupplier 3、ListeningDispatchAction 2 相同
 * （这些合并的分发类还不能编译）。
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
        if (lastType.isNotEmpty()) (if (lastType == "wechat") binding.wechatView else binding.defaultView).isVisible = true
    }

    override fun setupListeners() {
        binding.closeView.setOnClickListener { finish() }
        binding.wechatLoginButton.setOnClickListener {
            // 未勾选协议时先确认，同意后勾选并登录
            if (binding.agreementCheckBox.isChecked) startLogin()
            else ConfirmDialog(this, object : ConfirmDialog.ConfirmCallback {
                override fun onResult(result: Boolean) {
                    if (result) {
                        binding.agreementCheckBox.isChecked = true
                        startLogin()
                    }
                }
            }).show()
        }
        binding.otherLoginText.setOnClickListener { handleClick() }
        binding.userAgreementText.setOnClickListener { ActivityWebView.start(this, "用户使用协议", AppUrls.USER_AGREEMENT) }
        binding.privacyText.setOnClickListener { ActivityWebView.start(this, "隐私政策", AppUrls.PRIVACY_AGREEMENT) }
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
        LoginSelectDialog(
            this,
            { startActivity(Intent(this, UVerifyLoginActivity::class.java).putExtra("type", UVerifyLoginActivity.Type.CLOSE_MODE)) },
            { openCodeLogin(CodeLoginActivity.Type.CODE_LOGIN) },
            { openCodeLogin(CodeLoginActivity.Type.PASSWORD_LOGIN) },
        ).show()
    }

    private fun openCodeLogin(type: CodeLoginActivity.Type) {
        startActivity(Intent(this, CodeLoginActivity::class.java).putExtra("type", type).putExtra("mode", CodeLoginActivity.Mode.CLOSE))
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
