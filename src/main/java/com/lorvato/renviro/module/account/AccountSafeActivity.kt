/*
 * Shows the signed-in account's details and sends taps to screens for changing the nickname,
 * binding a phone, changing the password and deleting the account. refreshData shows the nickname
 * from the local session, then, when logged in, fetches user info in lifecycleScope to fill the
 * phone and WeChat rows and set hasWechat. It runs on every onResume and on each MemberEvent. The
 * WeChatLoginEvent handler sends the received code to bindWechat, then reports the result and
 * refreshes on success.
 */
package com.lorvato.renviro.module.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.api.AccountApi
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.common.lifecycle.EventLifecycle
import com.quasalor.http.ktx.requestNetDataResult
import com.quasalor.http.ktx.requestNetResult
import com.lorvato.renviro.databinding.ActivityAccountSafeBinding
import com.lorvato.renviro.module.setting.activity.ActivityDeleteAccount
import com.lorvato.renviro.utils.LoadingDialog
import app.dialog.MessageDialog
import app.event.WeChatLoginEvent
import kotlinx.coroutines.launch
import event.MemberEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import session.UserSession
import toast.ToastUtil

/**
 * 账号安全页面：
 * 展示昵称、手机号、微信等信息，并提供跳转到修改昵称 / 绑定手机号 等功能。
 */
class AccountSafeActivity : VBBaseActivity<ActivityAccountSafeBinding>() {
    /**
     * Set only by a successful refreshData request and false until then; the labelItem2 click
     * reads it to choose between the unbind notice and starting a WeChat bind.
     */
    @JvmField var hasWechat = false

    override fun createBinding(inflater: LayoutInflater): ActivityAccountSafeBinding {
        return ActivityAccountSafeBinding.inflate(inflater)
    }


    /**
     * 初始化所有点击事件。
     */
    override fun initView() {
        lifecycle.addObserver(EventLifecycle())
        binding.labelItem1.setOnClickListener {
            val bundle = Bundle()
            val user = UserSession.loadUser()
            // The current nickname goes to the edit screen under the key "value", or an empty
            // string when there is no user or nickname.
            bundle.putString("value", user?.nickname ?: "")
            startActivity(Intent(this, NicknameChangeActivity::class.java).putExtras(bundle))
        }
        binding.labelItem5.setOnClickListener {
            startActivity(Intent(this, BindPhoneActivity::class.java))
        }
        binding.labelItem4.setOnClickListener {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }
        binding.labelItem6.setOnClickListener {
            startActivity(Intent(this, ActivityDeleteAccount::class.java))
        }
        // This row only shows an informational dialog and starts no unbind action.
        binding.labelItem3.setOnClickListener {
            MessageDialog.Factory.showDefault(
                this@AccountSafeActivity,
                "为保证更好的服务，微信解绑后无法自行绑定，请联系客服处理。",
                "解除当前微信",
            )
        }

        binding.labelItem2.setOnClickListener {
            if (hasWechat) {
                MessageDialog.Factory.showDefault(
                    this@AccountSafeActivity,
                    "微信解绑后无法自行绑定，请联系客服为您处理。",
                    "解除当前微信",
                )
            } else {
                // No WeChat bound yet, so the click is passed to AccountClickListener with this
                // activity and 0 to start binding.
                AccountClickListener(this, 0).onClick(it)
            }
        }

        // Returning false leaves the long press unconsumed.
        binding.titleText.setOnLongClickListener { false }
    }
    /**
     * 显示本地昵称，已登录时再请求账号信息（手机号、微信），刷新页面 UI。
     */
    fun refreshData() {
        val user = UserSession.loadUser()

        // 显示昵称
        binding.labelItem1.desc = user?.nickname?:""
        // When logged out, only the nickname is refreshed and the phone and WeChat rows keep
        // whatever they showed before.
        if(!UserSession.isLoggedIn())return
        lifecycleScope.launch {
            requestNetResult {
                AccountApi.api.getUserInfo()
            }.onSuccess {
                val phone = it.phone
                // 手机号脱敏
                val phoneStar = if(phone.isNotEmpty()) "${if (phone.length != 11) "" else phone.replace(Regex(""), "$1****$2")})" else ""

                // A non-null wechat object counts as bound even if its account is null, which
                // leaves the row description blank.
                hasWechat = it.wechat != null
                binding.labelItem2.desc = it.wechat?.account?:""
                binding.labelItem5.desc = phoneStar
                // With no phone, both the masked number and the row text are cleared.
                binding.labelItem5.text = if(phone.isNotEmpty()) "修改绑定的手机号" else ""
            }.onFailure {

            }
        }
        // This runs right after the request is launched, not after it finishes, so the title comes
        // from the local session.
        val userName = UserSession.loadUser()?.displayId ?: ""

        binding.titleText.text = String.format("", userName)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on each resume makes changes made in the child screens visible on return.
        refreshData()
    }

    /**
     * 接收 MemberEvent 事件，收到后刷新页面数据。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: MemberEvent) {
        // The event's content is unused; any MemberEvent triggers a full refresh.
        refreshData()
    }

    override fun setupListeners() {
    }

    /**
     * 收到微信授权 code 后绑定微信。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WeChatLoginEvent) {
        // An empty code is ignored and no loading dialog is shown.
        if(event.code.isNotEmpty()) {
            val loadingDialog = LoadingDialog(this, "")
            loadingDialog.show()
            lifecycleScope.launch {
                requestNetDataResult {
                    AccountApi.api.bindWechat(event.code)
                }.onSuccess { value ->
                    if(value.status == 200) {
                        loadingDialog.dismiss()
                        ToastUtil.show(value.data)
                        // Refreshing after a successful bind updates the WeChat row and sets
                        // hasWechat, so the next tap shows the unbind notice.
                        refreshData()
                    }else {
                        // A non-200 status closes the loading dialog and shows the server's msg in
                        // a dialog instead of a toast.
                        loadingDialog.dismiss()
                        MessageDialog.Factory.showDefault(
                            this@AccountSafeActivity,
                            value.msg,
                            "",
                        )
                    }
                }.onFailure {
                    // A failed request shows the error's message as a toast.
                    ToastUtil.show(it.message)
                }
            }
        }
    }
}
