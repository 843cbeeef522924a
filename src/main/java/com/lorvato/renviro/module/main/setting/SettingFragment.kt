/*
 * Drives the settings tab: it inflates its view binding, sends taps on every row through one
 * onClick, and reflects the login state read from UserSession. The view model is fetched in
 * onViewCreated, where its userInfo and backupInfo live data are bound to the user label and to a
 * backup dialog. onStart asks the view model to refresh only when a stored user exists, and
 * onResume re-reads the session to set the label and the logout row. Taps open web pages, other
 * activities, the store page, a share chooser, or confirmation dialogs that lead to login or
 * viewModel.logout.
 */
package com.lorvato.renviro.module.main.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lorvato.renviro.R
import com.quasalor.common.dialog.ConfirmDialog
import com.quasalor.http.bean.SplashResponse
import com.lorvato.renviro.databinding.FragmentBottomSettingBinding
import com.lorvato.renviro.http.RequestManager
import com.lorvato.renviro.module.main.setting.viewmodel.SettingViewModel
import com.lorvato.renviro.module.login.activity.ActivityLogin
import com.lorvato.renviro.module.setting.ActivityWebView
import com.lorvato.renviro.module.setting.activity.ActivityLogicSetting
import com.lorvato.renviro.module.setting.activity.ActivityOtherSetting
import com.lorvato.renviro.module.vip.ActivityVip
import app.api.BookRepo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.UserSession
import toast.ToastUtil

/**
 * 我的模块
 *
 * 提供应用设置、账号管理和功能导航
 **/
class SettingFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView, so any access before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBottomSettingBinding
    /**
     * Assigned in onViewCreated, which runs before onStart, the first place the lifecycle reads
     * it.
     */
    lateinit var viewModel: SettingViewModel

    /**
     * Fallback address for the feedback row; a successful config response overwrites it, and later
     * taps, including ones that fail, reuse the last stored value.
     */
    var pdfUrl: String = "https://app.example/api_imgs/pdf/pdf.jpeg"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentBottomSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the instance outlives configuration changes but is not
        // shared with other fragments.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(SettingViewModel::class.java)

        // Every row registers this fragment as its listener; onClick tells them apart by view id.
        binding.about.setOnClickListener(this)                               // 关于我们
        binding.faq.setOnClickListener(this)
        binding.vip.setOnClickListener(this)
        binding.feedback.setOnClickListener(this)
        binding.logic.setOnClickListener(this)
        binding.other.setOnClickListener(this)
        binding.accountItem.setOnClickListener(this)
        binding.accountItem3.setOnClickListener(this)
        binding.logout.setOnClickListener(this)
        binding.login.setOnClickListener(this)
        binding.versionItem.setOnClickListener(this)
        binding.shareItem.setOnClickListener(this)

        // 配置应用版本号显示，并添加长按事件监听器
        view.findViewById<TextView>(R.id.tv_app_version).apply {
            // The shown version is a fixed literal, not read from the package info.
            text = "2.2.12"
            setOnLongClickListener(VersionLongClickListener())
        }

        binding.cacheValue.setOnClickListener {
            AlertDialogs.Builder(requireContext()).apply {
                setTitle("确认清理缓存吗？")
                setMsg("更新进度、用户数据等不会被清除")
                setLeftBtn("取消")
                // clearCache runs only from the right button; the left button just closes the
                // dialog.
                setRightBtn("清理") {
                    clearCache()
                }
                show()
            }
        }

        // 绑定UI与ViewModel的关键状态/事件
        viewModel.userInfo.observe(viewLifecycleOwner) { user ->
            if (user != null) updateUserLabel()
        }

        // Each emission opens a new dialog holding the text, and the copy button passes that same
        // text to copy.
        viewModel.backupInfo.observe(viewLifecycleOwner) { t ->
            AlertDialogs.Builder(context = requireContext()).apply {
                setMsg(msg = t)
                setRightBtn(btn = "复制备份") {
                    t.copy()
                }
                setLeftBtn(btn = "关闭") {}
            }.show()
        }
    }

    override fun onStart() {
        super.onStart()

        // Refreshing only with a stored user avoids a request while logged out; the userInfo
        // observer then redraws the label once a non-null user arrives.
        if (UserSession.loadUser() != null) {
            viewModel.refreshUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()

        // 更新用户信息
        updateUserLabel()

        // 仅登录后显示退出登录
        if (UserSession.isLoggedIn()) {
            // onResume runs each time the tab comes back, such as after returning from the login
            // screen, so the label and this row follow the current session.
            binding.logout.visibility = View.VISIBLE
        } else {
            binding.logout.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
    }

    private fun clearCache() {
        AlertDialogs.Builder(requireContext()).apply {
            setMsg(msg = "缓存清理成功")
            setRightBtn(btn = "确定") {
                // The restart happens only after the user confirms the success message.
                AppUtil.restartApp(requireContext())
            }
            show()
        }
    }

    fun updateUserLabel() {
        if (!UserSession.isLoggedIn()) {
            // While logged out, the label shows a string resource and the login row stays
            // clickable.
            binding.logicValue.setText(2131820694)
            binding.login.isClickable = true
        } else {
            // The !! relies on isLoggedIn being true only when loadUser returns a user; otherwise
            // this throws NullPointerException.
            val user = UserSession.loadUser()!!
            binding.login.isClickable = false
            // For example, nickname "A" with isPay true shows "用户A（会员）", and without isPay shows
            // "用户A".
            if (user.isPay) {
                binding.logicValue.text = "用户${user.nickname}（会员）"
            } else {
                binding.logicValue.text = "用户${user.nickname}"
            }
        }
    }

    override fun onClick(v: View) {
        // Login opens only when the dialog callback receives true.
        if (v.id == R.id.login) {
            ConfirmDialog.show(
                requireContext(),
                "",
                "由于本应用规模小、财力有限，仅负担得起会员用户的数据存储服务，因此简单的注册、登录，无法提供数据备份功能，请问是否继续注册登录？",
                "继续", "取消",
            ) { exit -> if (exit) ActivityLogin.startActivity(requireContext()) }
        }
        if (v.id == R.id.about) ActivityWebView.startActivity(context, "开发者致用户的一封信", "https://app.example/protocol/readme.html")
        if (v.id == R.id.vip) startActivity(Intent(context, ActivityVip::class.java))

        if (v.id == R.id.feedback) {
            // The request is asynchronous, so the fragment may be detached when it ends; each
            // callback returns early when context is null.
            BookRepo.getInstance().getSplashConfig().enqueue(object : Callback<SplashResponse> {
                override fun onResponse(call: Call<SplashResponse>, response: Response<SplashResponse>) {
                    // A null body or null url keeps the previous pdfUrl.
                    response.body()?.url?.let { pdfUrl = it }
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl))
                    val ctx = context ?: return
                    // resolveActivity guards against having no app that can view the address,
                    // which would make startActivity throw.
                    if (intent.resolveActivity(ctx.packageManager) != null) ctx.startActivity(intent)
                }

                override fun onFailure(call: Call<SplashResponse>, t: Throwable) {
                    t.toString()

                    // On failure the page opens with whatever pdfUrl currently holds.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl))
                    val ctx = context ?: return
                    if (intent.resolveActivity(ctx.packageManager) != null) ctx.startActivity(intent)
                }
            })
        }

        if (v.id == R.id.faq) ActivityWebView.startActivity(context, "常见问题及解决方法", "http://docs.app.example/category/%E5%B8%B8%E8%A7%81%E9%97%AE%E9%A2%98")
        if (v.id == R.id.logic) startActivity(Intent(context, ActivityLogicSetting::class.java))
        if (v.id == R.id.other) startActivity(Intent(context, ActivityOtherSetting::class.java))
        if (v.id == R.id.logout) {
            ConfirmDialog.show(
                requireContext(),
                "是否确认退出登录？",
                "",
                "确认", "取消",
            ) { exit -> if (exit) viewModel.logout() }
        }

        if (v.id == R.id.account_item) ActivityWebView.startActivity(context, "用户使用协议", "https://app.example/protocol/protocol.html")
        if (v.id == R.id.account_item_3) ActivityWebView.startActivity(context, "隐私政策", "https://app.example/protocol/privacyAgreement.html")
        if (v.id == R.id.version_item) {
            try {
                // If no app handles the market scheme, startActivity throws; the catch logs it and
                // shows a toast.
                val uri = Uri.parse("market://details?id=" + requireActivity().packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(goToMarket)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.show(requireContext(), "跳转失败")
            }
        }
        if (v.id == R.id.share_item) {
            // A local function used only by this branch; the chooser makes the user pick a target
            // app on each share.
            fun shareApp(context: Context) {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    // 应用分享文本，这里是一个URL链接
                    putExtra(Intent.EXTRA_TEXT, "https://app.example/")
                }
                context.startActivity(Intent.createChooser(shareIntent, "选择应用程序进行分享"))
            }
            shareApp(requireContext())
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
