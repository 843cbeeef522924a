/*
 * Builds the settings tab: it observes user info, shows the app version with the device brand and
 * model, and routes taps on its rows to web pages, other screens, logout, rating and sharing. One
 * onClick serves every row registered with this, testing the view id against each row in turn. The
 * agreement row first fetches a link from the splash config and falls back to the last known link
 * when that call fails. Each resume refreshes user info and shows the logout row only for a
 * logged-in user.
 */
package com.lorvato.renviro.module.main.setting

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.quasalor.common.base.VBBaseFragment
import com.quasalor.common.lifecycle.EventLifecycle
import com.quasalor.http.bean.SplashResponse
import com.quasalor.listening.activity.SwitchingCallback
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.FragmentBottomMineBinding
import com.lorvato.renviro.module.data.ClickHandler
import com.lorvato.renviro.module.learningnew.fragment.FragmentClickListener
import com.lorvato.renviro.module.learningnew.fragment.FragmentClickListener2
import com.lorvato.renviro.module.learningnew.fragment.MineHeaderClickListener
import com.lorvato.renviro.module.login.activity.ResultAction
import com.lorvato.renviro.module.main.setting.viewmodel.SettingViewModel
import com.lorvato.renviro.module.setting.activity.ActivityOtherSetting
import com.lorvato.renviro.module.vip.VipWebActivity
import com.lorvato.renviro.utils.ShareUtils
import com.lorvato.renviro.web.ActivityWebView
import app.api.BookRepo
import app.dialog.DangerConfirmDialog
import event.LogoutEvent
import toast.ToastUtil
import config.AppUrls
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.UserSession

class MineFragment : VBBaseFragment<FragmentBottomMineBinding>(), View.OnClickListener{
    /**
     * viewModels() scopes this to the fragment, so it survives configuration changes.
     */
    private val viewModel: SettingViewModel by viewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBottomMineBinding {
        return FragmentBottomMineBinding.inflate(inflater, container, false)
    }

    override fun onInitData() {
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so a recreated view does not stack duplicate observers.
        viewModel.userInfo.observe(getViewLifecycleOwner(), Observer(SwitchingCallback(this, 1))
        )
    }

    override fun initView(view: View) {
        lifecycle.addObserver(EventLifecycle())
        // Each id registered here needs its own branch in onClick, and an id with no branch does
        // nothing.
        binding.itemFour.setOnClickListener(this)
        binding.itemFive.setOnClickListener(this)
        binding.itemSix.setOnClickListener(this)
        binding.itemTwo.setOnClickListener(this)
        binding.itemThree.setOnClickListener(this)
        binding.itemOneValue.setOnClickListener(this)
        binding.itemThreeValue.setOnClickListener(this)
        binding.itemTwoValue.setOnClickListener(this)
        binding.itemOne.setOnClickListener(this)
        binding.itemSixValue.setOnClickListener(this)

        // Two lines: a fixed version label, then the device brand and model read from Build.
        val version = SpannableStringBuilder()
        version.append("3.0.8(2026090714)")
        version.append("\n")
        val deviceInfo = "Brand:" + Build.BRAND + " Model:" + Build.MODEL
        version.append(deviceInfo)

        val spannedText = SpannedString(version)
        binding.itemSevenValue.text = spannedText

        binding.versionText.setOnClickListener(FragmentClickListener(this, 2))

        binding.itemSeven.setOnClickListener(FragmentClickListener2(this, 2))

        // The header's name text opens either the VIP page or the login page, depending on login
        // state.
        binding.headerBinding.let {
            it.vipText.setOnClickListener(MineHeaderClickListener(binding.headerBinding, 1))

            // 是否跳转vip 或登录
            it.nameText.setOnClickListener(VipOrLoginClickListener(binding.headerBinding))

            it.rootLayout.setOnClickListener(ClickHandler(binding.headerBinding, 1))
        }
    }

    /**
     * Called from onResume, so the row follows logins and logouts made on other screens.
     */
    fun updateLogoutVisibility() {
        if (UserSession.isLoggedIn()) {
            binding.itemTwoValue.visibility = View.VISIBLE
        } else {
            binding.itemTwoValue.visibility = View.GONE
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun logoutEventBus(event: LogoutEvent) {
        if (!isAdded) return
    }

    /**
     * Link for the agreement page: each successful splash config fetch replaces it, and a failed
     * fetch reuses it.
     */
    var pdfUrl: String = "https://app.example/h5/pdf"

    /**
     * The checks are separate ifs rather than else-if, and because the ids differ, at most one
     * branch runs per tap.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.item_four) {
            ActivityWebView.start(context, "开发者致用户的一封信", AppUrls.DEVELOPER_LETTER)
        }
        if (v.id == R.id.item_six) {
            startActivity(Intent(context, VipWebActivity::class.java))
        }

        // 用户使用协议
        if (v.id == R.id.item_two) {
            // This is an asynchronous Retrofit call, and on Android its callbacks arrive on the
            // main thread, so starting an activity from them works.
            BookRepo.getInstance().getSplashConfig().enqueue(object : Callback<SplashResponse> {
                override fun onResponse(call: Call<SplashResponse>, response: Response<SplashResponse>) {
                    // body() is null for a non-2xx response, and then no page opens at all.
                    val body = response.body()
                    if (body != null) {
                        val url = body.url
                        pdfUrl = url
                        ActivityWebView.start(context, "用户使用协议", pdfUrl)
                    }
                }

                // On a network or parsing failure, the page opens with the previous pdfUrl.
                override fun onFailure(call: Call<SplashResponse>, t: Throwable) {
                    ActivityWebView.start(context, "用户使用协议", pdfUrl)
                }
            })
        }
        if (v.id == R.id.item_five) {
            ActivityWebView.start(context, "常见问题及解决方法", AppUrls.FAQ)
        }
        if (v.id == R.id.item_three) {
            val i = Intent(requireContext(),ActivityOtherSetting:: class.java)
            requireContext().startActivity(i)
        }
        if (v.id == R.id.item_two_value) {
            // Nothing is acted on here until the confirm button's action runs.
            DangerConfirmDialog.showDefault(
                requireContext(),
                "是否确认退出登录？",
                "",
                "确认",
                "取消",
                confirmClick = ResultAction(this, 1)
            )
        }
        if (v.id == R.id.item_one_value) {
            ActivityWebView.start(context, "用户使用协议", AppUrls.USER_AGREEMENT)
        }
        if (v.id == R.id.item_three_value) {
            ActivityWebView.start(context, "隐私政策", AppUrls.PRIVACY_AGREEMENT)
        }
        if (v.id == R.id.item_one) { // 前往应用市场去评论
            try {
                // A market: URI naming this app's package lets an installed app store open this
                // app's listing.
                val uri = Uri.parse("market://details?id=" + this.requireActivity().packageName)
                val marketIntent = Intent(Intent.ACTION_VIEW, uri)
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(marketIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.show(requireContext(), "跳转失败")
            }
        }
        if (v.id == R.id.item_six_value) {
            ShareUtils.shareApp(requireContext())
        }
    }

    /**
     * Refreshing on every resume keeps the header and the logout row current after returning from
     * any other screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshUserInfo()
        updateLogoutVisibility()
    }
}
