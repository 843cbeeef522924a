/*
 * Builds the account screen by inflating its binding, wiring click listeners and filling the
 * nickname, version, header and statistics rows. User info reaches the header through the view
 * model's LiveData. onResume and the logout and membership-level EventBus handlers refresh the
 * logout button, the free-membership entry and the learned and collected counts. agreementUrl is
 * shared between the agreement click and its network callbacks, and holds the last URL the splash
 * config returned.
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
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.api.BookRepo
import com.quasalor.common.base.VBBaseFragment
import com.quasalor.common.lifecycle.EventLifecycle
import com.quasalor.db.global.GlobalVocabularyDataBase
import com.quasalor.http.HttpRequest
import com.quasalor.http.bean.SplashResponse
import com.lorvato.renviro.R
import com.lorvato.renviro.database.helpers.new_.AllBookGetter
import com.lorvato.renviro.databinding.FragmentNavNewMineBinding
import com.lorvato.renviro.module.account.AccountPaymentClickListener
import com.lorvato.renviro.module.account.AccountSettingClickListener
import com.lorvato.renviro.module.account.FreeVipClickListener
import com.lorvato.renviro.module.book.ActionClickListener
import com.lorvato.renviro.module.data.ClickHandler
import com.lorvato.renviro.module.learningnew.fragment.ChoiceDialogClickListener
import com.lorvato.renviro.module.learningnew.fragment.SecondsDialogClickListener
import com.lorvato.renviro.module.main.setting.viewmodel.SettingViewModel
import com.lorvato.renviro.utils.ShareUtils
import com.lorvato.renviro.web.ActivityWebView
import config.AppUrls
import app.dialog.DangerConfirmDialog
import event.LogoutEvent
import event.MemberLevelChangeEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.UserSession
import app.view.setDebouncedClickListener
import toast.ToastUtil

/**
 * Only tvLogout and clUserInfo are registered on this fragment, so onClick handles them; the other
 * views get separate listener objects.
 */
class NewMineFragment : VBBaseFragment<ViewBinding>(), View.OnClickListener {
    val viewModel by viewModels<SettingViewModel>()
    /**
     * Fallback address for the agreement page; it is replaced by the splash config URL each time
     * that request returns a body.
     */
    var agreementUrl = "https://app.example/h5/pdf"

    private val mineBinding: FragmentNavNewMineBinding
        get() = binding as FragmentNavNewMineBinding

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return FragmentNavNewMineBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) {
        lifecycle.addObserver(EventLifecycle())
        mineBinding.tvLogout.setOnClickListener(this)
        mineBinding.clUserInfo.setOnClickListener(this)
        arrayOf(
            mineBinding.tvAccountNickname,
            mineBinding.ivMineAvatar
        ).forEach{
            it.setOnClickListener(AccountSafeClickListener(this))
        }
        mineBinding.clMineVip.setOnClickListener(VipClickListener(this))
        mineBinding.tvSetStudyDuration.setOnClickListener(HelpOrPaymentClickListener(this, 0))
        mineBinding.labelSettings.setOnClickListener(SettingsOrPaymentClickListener(this, 0))
        mineBinding.labelAgreement.setOnClickListener(AgreementOrPaymentClickListener(this, 0))
        mineBinding.tvAccount.setOnClickListener(AccountSettingClickListener(this, 1))
        // Builds two lines, the fixed version string and then the device brand and model, and
        // copies the builder into an immutable SpannedString.
        mineBinding.tvVersion.text = SpannableStringBuilder().apply {
            append("3.0.8(2026090714)")
            append("\n")
            append("Brand:${Build.BRAND} Model:${Build.MODEL}")
        }.let(::SpannedString)
        mineBinding.clVipLevelMain.setOnClickListener(AccountPaymentClickListener(this, 2))
        // Inside this apply block, this is the included header binding, so the four listeners
        // below receive that binding, not the fragment.
        mineBinding.includeMineHeader.apply {
            clHeader.setOnClickListener(ChoiceDialogClickListener(this, 2))
            tvName.setOnClickListener(SecondsDialogClickListener(this, 2))
            tvId.setOnClickListener(ActionClickListener(this, 3))
            rootLayout.setOnClickListener(ClickHandler(this, 1))
        }


        // Also rerun after a membership-level change or a logout event, so the entry follows the
        // current account.
        loadFreeVipConfig()

    }

    override fun onInitData() {
        // Sets the nickname once from the stored session; later user info changes reach the header
        // through the observer registered below, which is bound to the view lifecycle.
        updateNickname()
        
        // 监听用户信息变化
        viewModel.userInfo.observe(viewLifecycleOwner, UserInfoObserver(MineHeaderUpdater(this@NewMineFragment)))
    }


    // 加载免费会员配置
    fun loadFreeVipConfig() {
        // 如果用户未登录，隐藏领取免费会员入口
        if (!UserSession.isLoggedIn()) {
            mineBinding.tvFreeVip.visibility = View.GONE
            return
        }
        
        // Runs on the fragment's lifecycleScope, so the request is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            // 初始化并设置默认不可见，避免闪现
            mineBinding.tvFreeVip.apply {
                setOnClickListener(FreeVipClickListener(this@NewMineFragment, 3))
                // Resetting to GONE on every call means that a branch below that sets no
                // visibility leaves the entry hidden, even if an earlier call showed it.
                visibility = View.GONE  // 默认不可见，加载成功后再决定是否显示
            }

            val result = HttpRequest.get(AppUrls.FREE_VIP_CONFIG)

            result.onSuccess { response ->
                try {
                    // JSONObject throws on a body that is not a JSON object, and the catch below
                    // then keeps the entry hidden.
                    val jsonObject = JSONObject(response)
                    // A missing rule reads as 0 (hidden) and a missing title as an empty string;
                    // the title is set even when the entry ends up hidden.
                    val rule = jsonObject.optInt("rule", 0)
                    val title = jsonObject.optString("title", "")

                    // 设置文本
                    mineBinding.tvFreeVip.text = title
                    
                    // 根据 rule 和用户会员等级决定是否显示
                    when (rule) {
                        0 -> {
                            // 隐藏入口
                            mineBinding.tvFreeVip.visibility = View.GONE
                        }
                        // Example: rule 1 with isPay true sets nothing here, so the entry keeps
                        // the GONE from the reset above; with no stored user, it shows.
                        1 -> {
                            // 非付费用户显示
                            val userInfo = UserSession.loadUser()
                            if (userInfo == null || !userInfo.isPay) {
                                mineBinding.tvFreeVip.visibility = View.VISIBLE
                            }
                        }
                        // A null user counts as level 0 and shows the entry, while level 2 hides
                        // it. Any rule other than 0, 1 or 2 matches no branch, so the entry stays
                        // hidden.
                        2 -> {
                            // 会员等级0、1显示，其他等级不显示
                            val userInfo = UserSession.loadUser()
                            val level = userInfo?.memberLevel ?: 0
                            if (level == 0 || level == 1) {
                                mineBinding.tvFreeVip.visibility = View.VISIBLE
                            } else {
                                mineBinding.tvFreeVip.visibility = View.GONE
                            }
                        }
                    }
                } catch (e: Exception) {
                    // JSON解析错误时，保持隐藏状态
                    mineBinding.tvFreeVip.visibility = View.GONE
                }
            }

            result.onFailure {
                // 请求失败时，保持隐藏状态
                mineBinding.tvFreeVip.visibility = View.GONE
            }
        }
    }


    /**
     * Only the logout button's visibility changes here: it is hidden for logged-out users and
     * visible otherwise.
     */
    fun refreshVipEntry() {
        // 如果用户未登录，隐藏退出登录按钮
        if (!UserSession.isLoggedIn()) {
            mineBinding.tvLogout.visibility = View.GONE
            return
        }

        mineBinding.tvLogout.visibility=View.VISIBLE
    }

    fun updateNickname() {
        if (!UserSession.isLoggedIn()) {
            mineBinding.tvAccountNickname.setText(R.string.login_your_root_words_account)
        } else {
            // When the user is logged in but no user is stored, the nickname text stays as it was.
            UserSession.loadUser()?.let {
                mineBinding.tvAccountNickname.text = it.nickname
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvLogout -> {
                // The session ends only if the user confirms; LogoutAction(this) is the confirm
                // handler, and an empty string is passed as the second text argument.
                DangerConfirmDialog.Factory.showDefault(
                    requireContext(),
                        "是否确认退出登录？",
                    "",
                    confirmText = "确认",
                    cancelText = "取消",
                    confirmClick = LogoutAction(this),
                )
            }

            R.id.tvAgreement -> {
                // Fetches the splash config asynchronously. Retrofit delivers these callbacks on
                // the main thread on Android, so they can start an activity directly.
                BookRepo.getInstance()
                    .getSplashConfig()
                    .enqueue(object : Callback<SplashResponse?> {
                        override fun onResponse(
                            call: Call<SplashResponse?>,
                            response: Response<SplashResponse?>
                        ) {
                            val content: SplashResponse? =
                                response.body()
                            // A response with a null body, such as an HTTP error, opens nothing;
                            // only a present body updates agreementUrl and opens the page.
                            content?.let {
                                agreementUrl = it.url
                                ActivityWebView.start(
                                    context,
                                    "用户使用协议",
                                    agreementUrl
                                )
                            }
                        }

                        // On network failure, the page opens with whatever agreementUrl currently
                        // holds: either the default or the URL from an earlier successful
                        // response.
                        override fun onFailure(call: Call<SplashResponse?>, t: Throwable) {
                            ActivityWebView.start(
                                context,
                                "用户使用协议",
                                agreementUrl
                            )
                        }
                    })
            }

            R.id.tvMineContact -> {
                ActivityWebView.start(
                    context,
                    "常见问题及解决方法",
                    AppUrls.FAQ
                )
            }

            R.id.vAgree -> {
                try {
                    val intent =
                        Intent(Intent.ACTION_VIEW)
                    // Opens this app's store listing through the market scheme. If no app handles
                    // it, startActivity throws and the catch shows a toast.
                    val url = "market://details?id=" + requireActivity().packageName
                    intent.setData(Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.show(requireContext(), "跳转失败")
                }
            }

            R.id.clUserInfo -> {
                ShareUtils.shareApp(requireContext())
            }

        }
    }

    /**
     * Both handlers share the name logoutEventBus, and EventBus picks one by the event parameter
     * type, so this one runs only for MemberLevelChangeEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutEventBus(event: MemberLevelChangeEvent) {
        // Skips the work when the fragment is not attached, since the refresh uses its binding and
        // context.
        if (!this.isAdded) return
        loadFreeVipConfig()  // 重新请求配置
    }

    // 监听用户退出
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutEventBus(event: LogoutEvent) {
        if (!this.isAdded) return
        // Runs the same refresh as onResume, then reloads the free-membership config so the entry
        // matches the current account.
        viewModel.refreshUserInfo()
        refreshVipEntry()
        lifecycleScope.launch {
            // The counts come from two sources: learned words from AllBookGetter, and collected
            // words and phrases from the word DAO.
            val database = GlobalVocabularyDataBase.getInstance(requireContext())
            val allLearned = requireContext().run {
                AllBookGetter.allLearnedCount(this)
            }
            val wordDao = database.wordDao()
            val nWords = wordDao.countWords()
            val phrases = wordDao.countPhrases()

                // 更新UI
                mineBinding.includeMineCount.tvFirstCountText.apply {
                    text = allLearned.toString()
                    // Each refresh replaces the listener with one holding the count just read; the
                    // 800 ms debounce drops repeated taps within that window.
                    setDebouncedClickListener(800L, LearnedWordsLogger(allLearned))
                }
                mineBinding.includeMineCount.tvThirdCountText.apply {
                    text = nWords.toString()
                    setDebouncedClickListener(800L, CollectedWordsLogger(nWords))
                }
                mineBinding.includeMineCount.tvSecondCountText.apply {
                    text = phrases.toString()
                    setDebouncedClickListener(800L, CollectedPhrasesLogger(phrases))
                }
            
        }
        loadFreeVipConfig()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so changes to login state and counts made elsewhere
        // show up. This block matches the LogoutEvent handler, and the two should change together.
        viewModel.refreshUserInfo()
        refreshVipEntry()
        
        // 页面显示时刷新收藏数量数据
        lifecycleScope.launch {
            val database = GlobalVocabularyDataBase.getInstance(requireContext())
            val allLearned = requireContext().run {
                AllBookGetter.allLearnedCount(this)
            }
            val wordDao = database.wordDao()
            val nWords = wordDao.countWords()
            val phrases = wordDao.countPhrases()

                // 更新UI
                mineBinding.includeMineCount.tvFirstCountText.apply {
                    text = allLearned.toString()
                    setDebouncedClickListener(800L, LearnedWordsLogger(allLearned))
                }
                mineBinding.includeMineCount.tvThirdCountText.apply {
                    text = nWords.toString()
                    setDebouncedClickListener(800L, CollectedWordsLogger(nWords))
                }
                mineBinding.includeMineCount.tvSecondCountText.apply {
                    text = phrases.toString()
                    setDebouncedClickListener(800L, CollectedPhrasesLogger(phrases))
                }
            
        }
    }
}
