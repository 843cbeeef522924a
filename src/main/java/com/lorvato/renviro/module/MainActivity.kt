/*
 * Runs the app's main screen, where a bottom navigation bar drives a ViewPager2 of four fragments
 * with swiping turned off, and each page change ticks the matching menu item. On setup it
 * registers the WeChat API and a refresh receiver. A coroutine then either hands off to a database
 * migration screen when an old database file exists, or builds the pages, checks for updates,
 * fills the unread-notification badge and, for logged-in users, may open a VIP gift screen. A
 * process-lifecycle observer is added in initView and removed in onDestroy, and onResume logs out
 * a stored user whose token is empty before refreshing user info.
 */
package com.lorvato.renviro.module

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.api.ActivityApi
import app.api.WordApi
import app.callback.UserBeanCallback
import app.log2.Logger
import config.AppInitializer
import app.welcome.UpdateDialog
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.http.bean.UpdateResponse
import com.quasalor.http.ktx.requestNetResult
import com.quasalor.listening.fragment.NavListeningFragment
import com.quasalor.pay.WechatPayRegReceiver
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.navigation.NavigationBarView
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.R
import com.lorvato.renviro.databinding.ActivityMainBinding
import com.lorvato.renviro.http.RequestManager
import com.lorvato.renviro.module.book.fragment.LongClickConsumer
import com.lorvato.renviro.module.details.MigrationStepAction
import com.lorvato.renviro.module.fix.DatabasesMigrateActivity
import com.lorvato.renviro.module.main.newhome.NewHomeFragment
import com.lorvato.renviro.module.main.setting.NewMineFragment
import com.lorvato.renviro.module.main.treeview.NewTreeFragment
import com.lorvato.renviro.module.notificationcenter.NotificationCenterActivity
import com.lorvato.renviro.module.search.activity.SearchActivity
import com.lorvato.renviro.module.share.ActivityShare
import com.lorvato.renviro.module.viewmodel.UserViewModel
import com.lorvato.renviro.module.vip.VipGiftActivity
import com.lorvato.renviro.module.welcome.UpdateListener
import com.lorvato.renviro.repo.UserInfoRepo
import com.lorvato.renviro.sync.SyncProcessLifecycleObserver
import java.io.File
import kotlinx.coroutines.launch
import session.BasicModeChecker
import session.UserSession

/**
 * 主页
 */
 class MainActivity : VBBaseActivity<ActivityMainBinding>(), NavigationBarView.OnItemSelectedListener,
    View.OnClickListener, UpdateListener {

    /**
     * Update-check failure callback from UpdateListener; its body is empty, so the screen stays as
     * it was.
     */
    override fun failed(e: Exception) {
    }


    /**
     * 主页面适配器
     *
     * @param activity 活动
     * @param fragments 片段
     */
    class MainPagerAdapter(
        activity: FragmentActivity,
        private val fragments: ArrayList<Fragment>
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = fragments.size

        /**
         * Returns the existing instance at that index instead of building a new one, so the
         * lateinit fields point at the shown fragments; index 0 is home, 1 listening, 2 tree and 3
         * mine.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * 主要碎片
     */

    lateinit var newHomeFragment: NewHomeFragment

    /**
     * 树片段
     */
    lateinit var treeViewFragment: NewTreeFragment

    /**
     * 收听片段
     */
    lateinit var navListeningFragment: NavListeningFragment

    /**
     * 我的碎片
     */
    lateinit var wordListFragment: NewMineFragment

    /**
     * 片段
     */
    val fragments = ArrayList<Fragment>()

    /**
     * Scoped to this activity; onResume only uses its viewModelScope to run the user-info refresh.
     */
    private val userViewModel: UserViewModel by viewModels()

    override fun setupListeners() {
        // The WeChat API is created and registered under the same app id, with signature checking
        // turned on.
        val wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        wxApi.registerApp("YOUR_WECHAT_APP_ID")

        val receiver = WechatPayRegReceiver(wxApi)
        val filter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")

        // RECEIVER_EXPORTED is needed because the refresh broadcast is sent by another app's
        // package.
        registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)

        AppInitializer.initialize()

        // initializeApp suspends on network calls, so it runs in lifecycleScope and is cancelled
        // when this activity is destroyed.
        lifecycleScope.launch {
            initializeApp()
        }
        UserInfoRepo.getAndRefreshUserInfo(block = WordItemBinder(0)::invoke);

    }

    /**
     * 初始化应用
     */
    private suspend fun initializeApp() {
        // 检查数据库迁移
        val dbFile: File = getDatabasePath("AppDataBase.db")
        // When the old database file still exists, the migration screen takes over and this one
        // finishes without building pages, so the lateinit fragment fields stay unset on this
        // path.
        if (dbFile.exists()) {
            startActivity(Intent(this, DatabasesMigrateActivity::class.java))
            // Zero animations make the hand-off to the migration screen show no transition.
            overridePendingTransition(0, 0)
            finish()
        } else {
            // 初始化页面
            fragments.clear() // 先清空
            // Fresh fragment instances are made on each call, and the list was cleared just
            // before, so it holds exactly four entries.
            newHomeFragment = NewHomeFragment()
            val bundlePhone = Bundle()
            // The tree fragment receives an empty Bundle as its arguments.
            treeViewFragment = NewTreeFragment().apply {
                arguments = bundlePhone
            }
            navListeningFragment = NavListeningFragment()
            wordListFragment = NewMineFragment()

            // 先添加再设置适配器
            fragments.add(newHomeFragment)
            // Insertion order fixes the page indices that onNavigationItemSelected uses: listening
            // is page 1 (learnPage) and tree is page 2 (yycjPage).
            fragments.add(navListeningFragment)
            fragments.add(treeViewFragment)
            fragments.add(wordListFragment)

            // 配置 ViewPager2
            binding.viewPager.apply {
                // With swiping off, pages change only through the bottom navigation.
                isUserInputEnabled = false
                // The limit equals the page count (4), so every page stays alive and switching
                // tabs does not recreate fragments.
                offscreenPageLimit =   fragments.size
                adapter = MainPagerAdapter(this@MainActivity, fragments)

                // 注册页面切换回调
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Relies on the menu items being in the same order as the pages, since the
                        // page position is used as the menu index.
                        binding.bottomNavigation.menu.getItem(position).isChecked = true
                    }
                })
            }

            // 检查更新
            RequestManager.checkUpdate(this)


            // Suspends until the request finishes and returns a Result; the last-read time comes
            // from the MMKV store "notification_center" under "lastTime", or 0 when none is
            // stored.
            val notiId = requestNetResult {
                WordApi.getApi().getUnreadNotifications(
                    MMKV.mmkvWithID("notification_center").decodeLong("lastTime", 0L)
                )
            }

// 根据结果更新 UI
            if (notiId.isSuccess) {
                notiId.getOrNull()?.let { notificationData ->
                    binding.titleText.isVisible = notificationData.redPoint
                    // Counts above 99 are capped, so 150 shows "99+" and 42 shows "42"; visibility
                    // follows redPoint, not the count.
                    binding.titleText.text = if (notificationData.unreadCount > 99) {
                        "99+"
                    } else {
                        notificationData.unreadCount.toString()
                    }
                }

            }
            // A failed request hides the badge.
            if (notiId.exceptionOrNull() != null){
                binding.titleText.isVisible = false
            }




            if (UserSession.isLoggedIn()) {
                // Runs as a separate coroutine in lifecycleScope, so the activity-config request
                // is also cancelled with this screen.
                lifecycleScope.launch {
                    val response = requestNetResult {
                        ActivityApi.api.value.getActivityConfig()
                    }

                    if (response.isSuccess) {
                        val data = response.getOrNull()
                        val isVipGift = data?.vipGift

                        // Only a vipGift value of 1 opens the gift screen; null data or any other
                        // value does nothing.
                        if (isVipGift == 1) {
                            val intent = Intent(this@MainActivity, VipGiftActivity::class.java)
                            startActivity(intent)
                        }
                    }else{
                        response.exceptionOrNull()
                    }
                }
            }
        }
    }

    /**
     * 创建绑定
     *
     * @param inflater 膨胀器
     * @return [ActivityMainBinding]
     */
    override fun createBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * 初始化视图
     *
     */
    override fun initView() {
        // ProcessLifecycleOwner outlives this activity, so the observer added here is removed
        // again in onDestroy.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            SyncProcessLifecycleObserver().apply {
                foregroundListener = LambdaActionHandler(this@MainActivity, 0)::invoke
                syncObserver = this
            }
        )
        binding.bottomNavigation.setOnItemSelectedListener(this)

        // The cast assumes the first child of the navigation view is its menu view; any other
        // layout throws ClassCastException.
        val menuView = binding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        for (i in 0 until menuView.childCount) {
            val item = menuView.getChildAt(i)
            item.setOnLongClickListener(LongClickConsumer())
            // Setting a long-click listener makes the view long-clickable, so the flag has to be
            // cleared after the listener is set.
            item.isLongClickable = false
            item.setOnHoverListener(null)
        }
        // 导航栏布局完成后执行
        binding.bottomNavigation.post {
            // Posting waits until the bar has been laid out, then checks the defaultTab item,
            // which is home at index 0.
            binding.bottomNavigation.menu.getItem(defaultTab).isChecked = true
        }

        // 设置监听器
        binding.leftIcon.setOnClickListener(this)
        binding.avatarCard.setOnClickListener(this)
        binding.rightIcon.setOnClickListener(this)
    }
    /**
     * defaultTab matches page index 0, the home fragment.
     */
    companion object {
        /**
         * 默认标签
         */
        const val defaultTab:Int =0
    }

    /**
     * Need 更新
     *
     * @param model 模型
     */
    override fun needUpdate(model: UpdateResponse) {
        // The dialog takes the version name, release notes, download URL and force flag straight
        // from the response.
        UpdateDialog(
            this,
            model.versionName,
            model.content,
            model.downloadUrl,
            model.isForce
        ).show()
    }

    /**
     * No Need 更新
     *
     * @param model 模型
     */
    override fun noNeedUpdate(model: UpdateResponse) {}

    /**
     * 点击
     *
     * @param v V
     */
    override fun onClick(v: View) {
        // The three checks are separate ifs, but each view id matches at most one of them.
        if (v.id == R.id.avatarCard) {
            startActivity(Intent(this@MainActivity, SearchActivity::class.java))
            overridePendingTransition(0, 0)
        }
        if (v.id == R.id.rightIcon) {
            if (UserSession.isLoggedIn()) {
                startActivity(
                    Intent(
                        this@MainActivity,
                        ActivityShare::class.java
                    )
                )
                overridePendingTransition(
                    com.lorvato.renviro.R.anim.slide_in_right,
                    com.lorvato.renviro.R.anim.slide_out_left
                )
            } else {
                val authLoginIntent = Intent("com.quasalor.login.LOGIN_PAGE")
                // Limiting the implicit login action to this package means only this app's own
                // component can receive it.
                authLoginIntent.setPackage(this.packageName)
                startActivity(authLoginIntent)
            }
        }
        if (v.id == R.id.leftIcon) {
            //跳转到消息中心
            if (BasicModeChecker.isBasicMode()) {
                // In basic mode the login page opens instead, and the early return leaves the
                // badge as it was.
                val intent = Intent("com.quasalor.login.LOGIN_PAGE")
                intent.setPackage(this.packageName)
                startActivity(intent)
                return
            }
            // Opening the notification center hides the unread badge first.
            binding.titleText.isVisible = false
            val intent = Intent(this@MainActivity, NotificationCenterActivity::class.java)
            startActivity(intent)

        }
    }

    /** The process-wide observer that initView adds; removed when this screen is destroyed. */
    private var syncObserver: SyncProcessLifecycleObserver? = null

    override fun onDestroy() {
        super.onDestroy()
        Logger.logDebug("onDestroy: ")
        // Removes the process-wide observer only if one was stored.
        syncObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
    }

    /**
     * 保存实例状态
     *
     * @param outState 出状态
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the current page index under "currentItem".
        outState.putInt("currentItem", binding.viewPager.currentItem)
    }


    /**
     * 当项目被选择
     *
     * @param item 项目
     * @return 是否选中项
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returning false for learnPage or minePage in basic mode keeps the previous item
        // selected, while true lets the bar mark the tapped item.
        val itemId = item.itemId
        if (itemId == R.id.homePage) {
            binding.viewPager.setCurrentItem(0, false)
        }
        if (itemId == R.id.learnPage) {
            if (BasicModeChecker.isBasicMode()) {
                val intent = Intent("com.quasalor.login.LOGIN_PAGE")
                intent.setPackage(this.packageName)
                startActivity(intent)
                return false
            }
            binding.viewPager.setCurrentItem(1, false)
        }

        if (itemId == R.id.yycjPage) {
            binding.viewPager.setCurrentItem(2, false)
        }
        if (itemId == R.id.minePage) {
            if (BasicModeChecker.isBasicMode()) {
                val intent = Intent("com.quasalor.login.LOGIN_PAGE")
                intent.setPackage(this.packageName)
                startActivity(intent)
                return false
            }
            binding.viewPager.setCurrentItem(3, false)
        }
        // Haptic feedback runs only when a page switch is accepted, since both basic-mode branches
        // return before this line.
        binding.bottomNavigation.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        return true
    }

    override fun onResume() {
        super.onResume()
        val loadUser = UserSession.loadUser()
        // A stored user with an empty token is logged out here, so the isLoggedIn check below
        // already sees the logout.
        if (loadUser != null && loadUser.token.isEmpty()) {
            UserSession.logout(true)
        }
        val viewModel = userViewModel
        val stepAction = MigrationStepAction(2)
        // 已登录时刷新用户信息
        if (UserSession.isLoggedIn()) {
            // The refresh runs in viewModelScope, so it stops only when the ViewModel is cleared,
            // not when the activity is recreated.
            UserInfoRepo.getAndRefreshUserInfo(viewModel.viewModelScope, UserBeanCallback(stepAction))
        }
    }
}
