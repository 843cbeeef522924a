/*
 * Runs a data migration screen that hands off to OldAppDataMigrator.migrate and then either opens
 * MainActivity or shows the returned message. At setup it shows d instead of b, records a default
 * login type for logged-in users and refreshes their user info. Button j launches a check
 * coroutine, k launches a skip coroutine and i gets a StartMigrateClickListener, all bound to this
 * activity. Back presses are swallowed, so the screen stays open until migration succeeds.
 */
package com.lorvato.renviro.module.fix

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.config.getAppConfigStore
import dialog.VipDialog
import app.log2.Logger
import toast.ToastUtil
import app.view.applyHighlightTags
import app.wechatlogin.WeChatLoginLauncher
import com.quasalor.common.base.VBBaseActivity
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.database.helpers.OldAppDataMigrator
import com.lorvato.renviro.databinding.DatabasesMigrateActivityBinding
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.book.BookSelectCallback
import com.lorvato.renviro.repo.UserInfoRepo
import kotlinx.coroutines.launch
import session.UserSession

class DatabasesMigrateActivity : VBBaseActivity<DatabasesMigrateActivityBinding>() {

    override fun createBinding(inflater: LayoutInflater) = DatabasesMigrateActivityBinding.inflate(inflater)

    override fun isSystemBarStyled(): Boolean = false
    override fun setupListeners() {
        // The user info refresh below starts while d is visible and b hidden.
        setLoadingVisible(true)
        // Logged-in users without a stored login type default to SMS login
        if (UserSession.isLoggedIn() && getAppConfigStore().decodeString("last_login_type", "").isNullOrEmpty()) {
            getAppConfigStore().encode("last_login_type", "phone_sms")
        }
        refreshUserData()
    }

    fun refreshUserData() {
        // Logged-out users skip the refresh and have c removed from the layout, just as they skip
        // the login-type default above.
        if (!UserSession.isLoggedIn()) {
            binding.c.visibility = View.GONE
            return
        }
        // The refreshed info is delivered to UserDataRefreshCallback, which keeps a reference to
        // this activity.
        UserInfoRepo.getAndRefreshUserInfo(block = UserDataRefreshCallback(this))
    }

    override fun initView() {
        binding.j.setOnClickListener { launchCheckAndMigrate(lifecycleScope, this) }
        binding.k.setOnClickListener { launchSkipMigrate(lifecycleScope, this) }
        binding.i.setOnClickListener(StartMigrateClickListener(this))
        // Back navigation is disabled on this screen
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    fun setLoadingVisible(visible: Boolean) {
        // d and b always get opposite visibilities, so exactly one of them is shown.
        binding.d.visibility = if (visible) View.VISIBLE else View.GONE
        binding.b.visibility = if (!visible) View.VISIBLE else View.GONE
    }

    fun showVipDialog() {
        val mmkv = MMKV.mmkvWithID("")
        val isLifetimeVip = mmkv.decodeBool("is_2_0_vip_user", false)
        // The dialog with MigrateDismissTask appears only when the stored flag is true. Otherwise
        // the user gets a toast and is sent to WeChat login, with false passed as the second
        // argument.
        if (isLifetimeVip) {
            VipDialog(
                this@DatabasesMigrateActivity,
                applyHighlightTags(Color.parseColor(""), ""),
                MigrateDismissTask(this@DatabasesMigrateActivity)
            ).show()
        } else {
            ToastUtil.show("请登录后进行迁移")
            WeChatLoginLauncher.launchWeChatLogin(this@DatabasesMigrateActivity, false)
        }
    }

    fun startMigrate() {
        // While the migration runs, i is hidden, h is shown and f's click listener is cleared, so
        // f can't be tapped until a result arrives.
        binding.i.visibility = View.GONE
        binding.h.visibility = View.VISIBLE
        binding.f.setOnClickListener(null)

        // 开始迁移
        lifecycleScope.launch {
            OldAppDataMigrator.migrate(
                this@DatabasesMigrateActivity,
                ConditionalPlayerTask(0),
                BookSelectCallback(this@DatabasesMigrateActivity, 1),
                MigrateProgressUpdater(this@DatabasesMigrateActivity)
            ){ result ->
                Logger.logDebug("initData: $result")
                // An empty result counts as success: MainActivity opens with no transition
                // animation and this activity finishes. Any other text restores i and h, is shown
                // in f, and gives f a DialogClickListener.
                if (result.isEmpty()) {
                    startActivity(Intent(this@DatabasesMigrateActivity, MainActivity::class.java))
                    overridePendingTransition(0, 0)
                    finish()
                } else {
                    binding.i.visibility = View.VISIBLE
                    binding.h.visibility = View.GONE
                    binding.f.text = result
                    binding.f.setOnClickListener(DialogClickListener(this@DatabasesMigrateActivity, 0))
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Edge to edge: the system bars' insets become the root's padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.a) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
    }

}
