package com.lorvato.renviro.module.fix

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.text.buildSpannedString
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.api.AccountApi
import app.api.UserApi
import config.getConfigStore
import app.dialog.ConfirmDialog
import dialog.VipDialog
import app.log2.Logger
import util.ToastUtil
import view.appendSpans
import view.applyHighlightTags
import app.wechatlogin.WeChatLoginLauncher
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.http.ktx.requestNetDataResult
import com.quasalor.http.ktx.requestNetResult
import com.tencent.mmkv.MMKV
import com.lorvato.renviro.database.helpers.OldAppDataMigrator
import com.lorvato.renviro.databinding.DatabasesMigrateActivityBinding
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.module.book.ActionClickListener
import com.lorvato.renviro.module.book.BookSelectCallback
import com.lorvato.renviro.repo.UserInfoRepo
import kotlinx.coroutines.launch
import session.UserSession

class DatabasesMigrateActivity : VBBaseActivity<DatabasesMigrateActivityBinding>() {

    override fun createBinding(inflater: LayoutInflater) = DatabasesMigrateActivityBinding.inflate(inflater)

    override fun isSystemBarStyled(): Boolean = false
    override fun setupListeners() {
        setLoadingVisible(true)
        // Logged-in users without a stored login type default to SMS login
        if (UserSession.isLoggedIn() && getConfigStore().decodeString("last_login_type", "").isNullOrEmpty()) {
            getConfigStore().encode("last_login_type", "phone_sms")
        }
        refreshUserData()
    }

    fun refreshUserData() {
        if (!UserSession.isLoggedIn()) {
            binding.c.visibility = View.GONE
            return
        }
        UserInfoRepo.refreshUserInfo(1) {
            lifecycleScope.launch {
                requestNetResult { AccountApi.instance.getUserInfo() }
                    .onSuccess {
                        binding.c.visibility = View.VISIBLE
                        val wechatAccount = it.wechat?.account?:""
                        val phoneNumber = it.phone
                        val text = buildString {
                            if (phoneNumber.isNotEmpty()){ append("$phoneNumber\n") }
                            if (wechatAccount.isNotEmpty()) append("$wechatAccount\n")
                            append(if (UserSession.loadUser()?.isPay() == true) "" else "")
                        }
                        binding.g.text = text
                        binding.l.text = buildSpannedString {
                            appendSpans("", this)
                        }
                        binding.l.setOnClickListener(ActionClickListener(this@DatabasesMigrateActivity, 1))
                    }
                    .onFailure { }
            }
        }
    }

    override fun initView() {
        binding.j.setOnClickListener {
            lifecycleScope.launch {
                requestNetDataResult { UserApi.getApi().getUserInfo() }
                    .onSuccess {
                        // Status 1001 goes to the VIP check instead of migrating
                        if (it.status != 1001) {
                            val result = UserSession.loadUser()
                            if (result?.isPay() == true) {
                                setLoadingVisible(false)
                                startMigrate()
                            } else {
                                ConfirmDialog.Factory.showDefault(
                                    this@DatabasesMigrateActivity, "",
                                    applyHighlightTags(Color.parseColor(""), ""),
                                    "",
                                    "",
                                    MigrateResetTask(this@DatabasesMigrateActivity)
                                ).setCancelable(false)
                            }
                        } else {
                            showVipDialog()
                        }
                    }
            }
        }
        binding.k.setOnClickListener {
            lifecycleScope.launch {
                OldAppDataMigrator.deleteOldFile(this@DatabasesMigrateActivity)
                startActivity(Intent(this@DatabasesMigrateActivity, MainActivity::class.java))
                overridePendingTransition(0, 0)
                finish()
            }
        }
        binding.i.setOnClickListener(
            androidx.media3.ui.d_2(this, 2)
        )
        // Back navigation is disabled on this screen
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    fun setLoadingVisible(visible: Boolean) {
        binding.d.visibility = if (visible) View.VISIBLE else View.GONE
        binding.b.visibility = if (!visible) View.VISIBLE else View.GONE
    }

    fun showVipDialog() {
        val mmkv = MMKV.mmkvWithID("")
        val isLifetimeVip = mmkv.decodeBool("is_2_0_vip_user", false)
        if (isLifetimeVip) {
            VipDialog(
                this@DatabasesMigrateActivity,
                applyHighlightTags(Color.parseColor(""), ""),
                MigrateDismissTask(this@DatabasesMigrateActivity)
            ).show()
        } else {
            ToastUtil.showToast("请登录后进行迁移")
            WeChatLoginLauncher.launchWeChatLogin(this@DatabasesMigrateActivity, false)
        }
    }

    fun startMigrate() {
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
        ViewCompat.setOnApplyWindowInsetsListener(binding.a, androidx.concurrent.futures.a_2())
    }

}
