/*
 * Builds the other-settings screen: it binds the layout by hand, gives each row its own click
 * listener, and shows the account row only for a logged-in session. setupListeners labels the
 * stored night-mode choice and starts a coroutine that shows the cache size. onStart refreshes
 * backup info through the view model each time the screen becomes visible. Every view access casts
 * binding to SettingModuleOtherSettingBinding, which holds because createBinding returns that type
 * or throws.
 */
package com.lorvato.renviro.module.setting.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.log2.AppContextHolder
import app.log2.Logger
import backup.BackupInfoCallback
import callbacks.BackClickListener
import com.lorvato.renviro.R
import com.quasalor.common.base.VBBaseActivity
import com.quasalor.common.view.RightArrowIconLabel
import com.quasalor.common.view.TopBarView
import com.lorvato.renviro.databinding.SettingModuleOtherSettingBinding
import com.lorvato.renviro.http.RequestManager
import com.lorvato.renviro.manager.CacheManager
import com.lorvato.renviro.module.details.ViewClickListener
import com.lorvato.renviro.module.learningnew.activity.ClickActionListener
import com.lorvato.renviro.module.learningnew.activity.LearningSettingsClickListener
import com.lorvato.renviro.module.main.setting.viewmodel.SettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.handlers.ClickActionListener as SharedClickListener
import session.UserSession

/**
 * @ desc 其它设置页面
 */
class ActivityOtherSetting : VBBaseActivity<ViewBinding>() {
    private val tag: String = "ActivityOtherSetting"
    /**
     * Created lazily on first access, scoped to this activity, and kept across configuration
     * changes.
     */
    private val viewModel: SettingViewModel by viewModels()
    val TAG: String get() = tag

    companion object {
        const val defaultState = 0
    }

    /**
     * Looks up the eight required children in a fixed order, moving id forward before each lookup
     * so a failure names the view that was missing. For example, a layout without feedbackLabel
     * stops at that check with id set to R.id.feedbackLabel. updateLabel must exist but is not
     * passed to the binding.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.setting_module_other_setting, null, false)
        // id of the view checked last, reported when one is missing
        var id = R.id.cacheLabel
        val cacheLabel = ViewBindings.findChildViewById<RightArrowIconLabel>(view, R.id.cacheLabel)
        if (cacheLabel != null) {
            id = R.id.accountLayout
            val accountLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.accountLayout)
            if (accountLayout != null) {
                id = R.id.feedbackLabel
                val feedbackLabel = ViewBindings.findChildViewById<RightArrowIconLabel>(view, R.id.feedbackLabel)
                if (feedbackLabel != null) {
                    id = R.id.nightModeLabel
                    val nightModeLabel = ViewBindings.findChildViewById<RightArrowIconLabel>(view, R.id.nightModeLabel)
                    if (nightModeLabel != null) {
                        id = R.id.updateLabel
                        if (ViewBindings.findChildViewById<RightArrowIconLabel>(view, R.id.updateLabel) != null) {
                            id = R.id.updateLayout
                            val updateLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.updateLayout)
                            if (updateLayout != null) {
                                id = R.id.restoreDefaultLabel
                                val restoreDefaultLabel =
                                    ViewBindings.findChildViewById<RightArrowIconLabel>(view, R.id.restoreDefaultLabel)
                                if (restoreDefaultLabel != null) {
                                    id = R.id.topBar
                                    val topBar = ViewBindings.findChildViewById<TopBarView>(view, R.id.topBar)
                                    if (topBar != null) {
                                        // The inflated root must be a LinearLayout, or this cast
                                        // throws ClassCastException.
                                        return SettingModuleOtherSettingBinding(
                                            view as LinearLayout, cacheLabel, accountLayout,
                                            feedbackLabel, nightModeLabel, updateLayout, restoreDefaultLabel, topBar
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        (binding as SettingModuleOtherSettingBinding).topBar.setOnBackClick(BackClickListener(this, 3))
        (binding as SettingModuleOtherSettingBinding).updateLayout.setOnClickListener(OtherSettingUpdateClickListener(this))
        (binding as SettingModuleOtherSettingBinding).nightModeLabel.setOnClickListener(ClickActionListener(this, 1))//夜间模式切换
        (binding as SettingModuleOtherSettingBinding).feedbackLabel.setOnClickListener(ViewClickListener(this, 1))
        (binding as SettingModuleOtherSettingBinding).restoreDefaultLabel.setOnClickListener(LearningSettingsClickListener(this, 1))
        (binding as SettingModuleOtherSettingBinding).cacheLabel.setOnClickListener(SharedClickListener(this, 4))// 清理缓存
        // GONE rather than INVISIBLE, so the account row takes no space when logged out; despite
        // its name, isLogin holds a visibility constant.
        val isLogin = if (UserSession.isLoggedIn()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        (binding as SettingModuleOtherSettingBinding).accountLayout.visibility = isLogin
    }

    override fun setupListeners() {
        initNightMode()
        // lifecycleScope cancels this work when the activity is destroyed, so the cache label is
        // not updated after that.
        lifecycleScope.launch {
            updateCacheSize(this@ActivityOtherSetting)
        }
    }

    /**
     * Reads the preference file and key both named "night_mode", defaulting to 0, so a fresh
     * install shows the follow-system label. Stored values 0, 1 and 2 follow the same order as the
     * popup menu ids. Any other value leaves the label text unchanged.
     */
    fun initNightMode() {
        val sp = AppContextHolder.context.getSharedPreferences("night_mode", Context.MODE_PRIVATE)
        val nightMode = sp.getInt("night_mode", 0)
        if (nightMode == 0) {
            Logger.logDebug("nightMode: $nightMode")
            (binding as SettingModuleOtherSettingBinding).nightModeLabel.desc = "跟随系统"
        }
        if (nightMode == 1) {
            Logger.logDebug("nightMode: $nightMode")
            (binding as SettingModuleOtherSettingBinding).nightModeLabel.desc = "开启"
        }
        if (nightMode == 2) {
            Logger.logDebug("nightMode: $nightMode")
            (binding as SettingModuleOtherSettingBinding).nightModeLabel.desc = "关闭"
        }

    }

    /**
     * Runs on every return to the screen, not only on first creation. When logged out it clears
     * backupInfo to an empty string instead of making a request.
     */
    override fun onStart() {
        super.onStart()
        val settingViewModel = viewModel
        if (!UserSession.isLoggedIn()) {
            settingViewModel.backupInfo.value = ""
        } else {
            RequestManager.backupInfoGet(BackupInfoCallback(settingViewModel))
        }
    }

    /**
     * Shows a calculating placeholder before measuring. That first write runs on the caller's
     * thread, so callers must already be on the main thread, as the lifecycleScope launch is.
     */
    suspend fun updateCacheSize(ctx: ActivityOtherSetting) {
        (binding as SettingModuleOtherSettingBinding).cacheLabel.desc = "计算中..."
        val cacheSize = CacheManager.getCacheDirectorySize(ctx)
        // Switches to the main dispatcher before touching the label again.
        withContext(Dispatchers.Main) {
            // Divides by 1,048,576, so a size of 5,242,880 shows as 5.00MB. String.format uses the
            // default locale, so some locales show a comma as the decimal separator.
            val formattedSize = String.format("%.2fMB", cacheSize / (1024f * 1024))
            (binding as SettingModuleOtherSettingBinding).cacheLabel.desc = formattedSize
        }

    }

    /**
     * Clears first and then measures again, so the label shows the size left after clearing.
     * Swapping the two calls would show the old size.
     */
    suspend fun clearCacheThenUpdate(ctx: ActivityOtherSetting) {
        CacheManager.clearCache(ctx)
        updateCacheSize(ctx)
    }

}
