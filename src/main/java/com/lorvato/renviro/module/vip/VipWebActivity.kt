/*
 * Hosts the membership web page in BaseWebActivity's WebView and adds a FAQ link to the toolbar.
 * Pages reach native code through the "pay" callback, and notifyWeb sends JavaScript back to them.
 * Each payment method first checks that the payment app is installed. In lifecycleScope it then
 * creates an order and fetches payment data for that order, in that order. The result goes to the
 * platform SDK together with callback objects. Launcher sends users who are not logged in to the
 * login screen instead of opening this activity.
 */
package com.lorvato.renviro.module.vip

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.api.MemberApi
import app.view.setDebouncedClickListener
import com.alnezo.alipay.AlipayLauncher
import com.lorvato.renviro.R
import com.quasalor.http.exception.NetToastError
import com.quasalor.http.ktx.requestNetResult
import com.quasalor.listening.activity.ListeningActivityAction
import com.lorvato.renviro.databinding.BaseWebviewActivityBinding
import com.lorvato.renviro.module.data.ActionRunner
import com.lorvato.renviro.module.details.ExampleSentenceRouter
import com.lorvato.renviro.module.details.ExampleSentenceTabUpdateHandler
import com.lorvato.renviro.module.learningnew.activity.LearningActionDispatcher
import com.lorvato.renviro.module.learningnew.fragment.FragmentActions
import com.lorvato.renviro.sdk.ad.DisableSplashAD
import com.lorvato.renviro.web.BaseWebActivity
import config.AppUrls
import webclient.LongPressListener
import display.DensityUtils
import kotlinx.coroutines.launch
import session.UserSession
import toast.ToastUtil
import app.wechatpay.WeChatPayHelper

@DisableSplashAD
class VipWebActivity : BaseWebActivity() {

    /**
     * Casts binding to BaseWebviewActivityBinding and runs message as JavaScript source in the
     * page.
     */
    fun notifyWeb(message: String) {
        (binding as BaseWebviewActivityBinding).webView.runJavascript(message)
    }

    override fun setupListeners() {}

    override fun initView() {
        super.initView()

        // FAQ text sized in dp through DensityUtils so its padding scales with screen density.
        val qa = TextView(this).apply {
            setTextColor(getColor(R.color.primaryTextColor))
            text = "常见问题>"
            textSize = 12f
            setPadding(DensityUtils.dpToPx(8), DensityUtils.dpToPx(4), DensityUtils.dpToPx(8), DensityUtils.dpToPx(4))
            // Clicks are debounced with an 800 ms window.
            setDebouncedClickListener(800L, ExampleSentenceTabUpdateHandler(this@VipWebActivity, 1))
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Being constrained to both the top and the bottom centres the view vertically. It
                // is pinned to the toolbar's end with a 10 dp margin.
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                marginEnd = DensityUtils.dpToPx(10)
            }
        }
        binding.toolbar.addView(qa)
        title = "会员中心"
        // Registered before loadUrl so the callback already exists when the page starts running.
        binding.webView.callbacks["pay"] = ExampleSentenceRouter(this, 1)
        binding.webView.loadUrl(AppUrls.VIP_URL)
        binding.webView.setOnLongClickListener(LongPressListener())
        // setOnLongClickListener makes the view long-clickable on Android, so this must come after
        // it to turn long clicks off.
        binding.webView.isLongClickable = false
    }

    /**
     * getPackageInfo throws when the package is not installed. In that case the method shows a
     * toast and returns before any network call.
     */
    fun payWithAlipay(id: String) {
        try {
            packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.show("当前设备未安装支付宝")
            return
        }
        lifecycleScope.launch {
            requestNetResult {
                // The Alipay path passes 2 to createMemberOrder, while the WeChat path passes 1.
                // The returned order_id then requests the payment data.
                val orderId = MemberApi.getApi().createMemberOrder(id, 2).data.order_id
                MemberApi.getApi().payWithAlipay(orderId)
            }.onSuccess {
                // Only NetToastError failures show a message, and other failures end quietly. The
                // SDK gets three callback objects here.
                AlipayLauncher.pay(this@VipWebActivity, it, ActionRunner(this@VipWebActivity, 3), LearningActionDispatcher(this@VipWebActivity, 3), ListeningActivityAction(this@VipWebActivity, 1))
            }.onFailure { e -> if (e is NetToastError) ToastUtil.show(e.message) }
        }
    }

    /**
     * Same flow as payWithAlipay, but it checks the WeChat package and creates the order with 1.
     */
    fun payWithWeChat(id: String) {
        try {
            packageManager.getPackageInfo("com.tencent.mm", 0)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.show("当前设备未安装微信")
            return
        }

        lifecycleScope.launch {
            requestNetResult {
                val orderId = MemberApi.getApi().createMemberOrder(id, 1).data.order_id
                MemberApi.getApi().payWithWechat(orderId)
            }.onSuccess {
                // WeChat gets two callback objects where Alipay gets three.
                WeChatPayHelper.startWeChatPay(this@VipWebActivity, it, ActionRunner(this@VipWebActivity, 3), FragmentActions(this@VipWebActivity, 2))
            }.onFailure { e ->
                if (e is NetToastError) ToastUtil.show(e.message)
            }
        }
    }

    /**
     * Moves back through the WebView history first. The activity closes only when no earlier page
     * is left.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else
            super.onBackPressed()
    }

    object Launcher {
        fun launch(context: Context) {
            if (!UserSession.isLoggedIn()) {
                // Implicit login intent restricted with setPackage, so only a component in this
                // app can handle it.
                context.startActivity(Intent("com.quasalor.login.LOGIN_PAGE").apply {
                    setPackage(context.packageName)
                })
            } else {
                context.startActivity(Intent(context, VipWebActivity::class.java))
            }
        }
    }
}
