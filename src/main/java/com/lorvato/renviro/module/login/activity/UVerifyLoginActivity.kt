package com.lorvato.renviro.module.login.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.WordApi
import app.config.getAppConfigStore
import com.lorvato.renviro.module.export.BookIdOrDialogSupplier
import com.lorvato.renviro.module.learningnew.activity.IntentTypeProvider
import com.quasalor.common.base.BaseActivity
import com.quasalor.http.exception.NetToastError
import com.quasalor.http.ktx.requestNetResult
import com.umeng.umverify.UMVerifyHelper
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import session.UserSession
import toast.ToastUtil

/**
 * 本机号码一键登录（友盟 U-Verify 的授权页）。取不到号码认证时转到验证码登录。
 */
class UVerifyLoginActivity : BaseActivity() {

    enum class Type { SKIP_MODE, CLOSE_MODE }

    companion object {
        const val DEFAULT_STATE = 0
        const val STABILITY_PARAMETERS = 0

        /** 检查号码认证环境；结果由 TokenResultListener 接收 */
        @JvmStatic
        fun startLogin(activity: UVerifyLoginActivity) {
            activity.mUMVerifyHelper?.checkEnvAvailable(2)
        }
    }

    val argsType: Lazy<Type> = lazy { IntentTypeProvider(this, 1).invoke() as Type }

    val loadingDialog: ProgressDialog by lazy { BookIdOrDialogSupplier(this, 2).invoke() as ProgressDialog }

    var mUMVerifyHelper: UMVerifyHelper? = null

    /** 授权页上的“加载中”提示 */
    var loadingTextReference: WeakReference<View>? = null

    /** 授权页上是否勾选了协议 */
    var isChecked = false

    var authPageShown = false

    var pageClosed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUMVerifyHelper = UMVerifyHelper.getInstance(this, TokenResultListener(this)).apply {
            setUIClickListener(AuthControlClickListener(this@UVerifyLoginActivity, Ref.BooleanRef()))
        }
        prepareLogin()
        startLogin(this)
    }

    fun prepareLogin() {
        loadingDialog.show()
    }

    /** 号码认证结束且没有拿到 token：用户取消则关闭，否则转到验证码登录 */
    fun onTokenResult(cancelled: Boolean) {
        quitLoginPage()
        finish()
        if (!cancelled) openCodeLogin(true)
    }

    fun openCodeLogin(failed: Boolean) {
        if (failed) ToastUtil.show("一键登录失败，请使用验证码登录")
        val intent = Intent(this, CodeLoginActivity::class.java)
        intent.putExtra("type", CodeLoginActivity.Type.CODE_LOGIN)
        intent.putExtra("mode", CodeLoginActivity.Mode.CLOSE)
        startActivity(intent)
    }

    fun quitLoginPage() {
        mUMVerifyHelper?.quitLoginPage()
    }

    fun beforeClose() {
        pageClosed = true
        quitLoginPage()
    }

    suspend fun oneKeyLogin(token: String) {
        requestNetResult { WordApi.getApi().oneKeyLogin(token) }
            .onSuccess {
                getAppConfigStore().encode("last_login_type", "phone_one_key")
                UserSession.saveUser(it.toBean())
                ToastUtil.show("登录成功")
                quitLoginPage()
                finish()
            }
            .onFailure {
                when (it) {
                    is NetToastError -> ToastUtil.show(it.msg)
                    else -> ToastUtil.show("请检查网络后重试！")
                }
            }
    }

    override fun onDestroy() {
        loadingDialog.dismiss()
        super.onDestroy()
    }
}
