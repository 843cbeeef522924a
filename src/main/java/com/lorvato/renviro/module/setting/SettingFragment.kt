/*
 * Settings screen that shows the saved night mode and the cache size, and wires each row to a
 * dialog or an action. onInitData applies the stored night mode and then computes the cache size
 * in a coroutine tied to the fragment's lifecycle. Each onStart either clears the backup info in
 * SettingViewModel or requests it, depending on login state. updateCacheSize is the single path
 * for the cache label: it shows a placeholder, measures the size, then writes it in MB on the main
 * thread. The items layout is shown only to logged-in users.
 */
package com.lorvato.renviro.module.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.quasalor.common.base.VBBaseFragment
import com.lorvato.renviro.databinding.FragmentSettingBinding
import com.lorvato.renviro.http.RequestManager
import com.lorvato.renviro.manager.CacheManager
import com.lorvato.renviro.module.main.setting.viewmodel.SettingViewModel
import app.log2.AppContextHolder
import app.log2.NightModeHelper
import session.UserSession
import backup.BackupInfoCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 设置页面
 */
class SettingFragment : VBBaseFragment<FragmentSettingBinding>() {

    override fun onInitData() {
        applyNightMode()
        // lifecycleScope cancels the size computation if the fragment's lifecycle ends first.
        lifecycleScope.launch {
            updateCacheSize()
        }
    }

    override fun initView(view: View) {
        binding.topBar.setOnBackClick {
            requireActivity().finish()
        }
        binding.bottomLayout.setOnClickListener {
            requireActivity().finish()
        }
        binding.feedbackItem.setOnClickListener {
            FeedBackSheetDialog().show(parentFragmentManager, FeedBackSheetDialog::class.java.simpleName)
        }
        binding.aboutItem.setOnClickListener {
            NightModeDialog().show(parentFragmentManager, NightModeDialog::class.java.simpleName)
        }
        binding.privacyItem.setOnClickListener {
            AgreementDialog().show(parentFragmentManager, AgreementDialog::class.java.simpleName)
        }
        binding.clearCacheItem.setOnClickListener {
            SubscriptionSheetDialog().show(parentFragmentManager, SubscriptionSheetDialog::class.java.simpleName)
        }
        binding.accountItem.setOnClickListener {
            // Clear the cache, then show the new size
            lifecycleScope.launch {
                // Runs in lifecycleScope, so leaving the screen cancels the clear and the refresh
                // that follows it.
                CacheManager.clearCache(requireContext())
                updateCacheSize()
            }
        }
        // Login state is read once when the view is built, so a later login or logout does not
        // change this until the view is recreated.
        binding.itemsLayout.isVisible = UserSession.isLoggedIn()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen refreshes the backup info; logged-out
        // users get an empty string.
        if (!UserSession.isLoggedIn()) {
            viewModel.backupInfo.value = ""
        } else {
            RequestManager.backupInfoGet(BackupInfoCallback(viewModel))
        }
    }


    suspend fun updateCacheSize() {
        // The placeholder stays visible until the measurement below returns.
        binding.accountItem.desc = "计算中..."
        val size = CacheManager.getCacheDirectorySize(requireContext())
        withContext(Dispatchers.Main) {
            // Bytes are divided by 1024 twice, e.g. 1572864 bytes gives 1.5 and shows "1.50MB";
            // String.format uses the default locale for the decimal mark.
            binding.accountItem.desc = String.format("%.2fMB", size / 1024.0f / 1024.0f)
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, and onStart writes the backup info into
     * it.
     */
    private val viewModel: SettingViewModel by viewModels()

    val pageName: String = "ActivityOtherSetting"


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingBinding {
        return FragmentSettingBinding.inflate(inflater, container, false)
    }

    /**
     * 应用夜间模式
     */
    fun applyNightMode() {
        // Reads the int "night_mode" from the "night_mode" preferences file, defaulting to 0; 0 is
        // labelled follow system, 1 on and 2 off. Any other value applies nothing and leaves the
        // label unchanged.
        val mode = AppContextHolder.context.getSharedPreferences("night_mode", 0)
            .getInt("night_mode", 0)
        if (mode == 0) {
            NightModeHelper.setNightMode(mode)
            binding.aboutItem.desc = "跟随系统"
        }
        if (mode == 1) {
            NightModeHelper.setNightMode(mode)
            binding.aboutItem.desc = "开启"
        }
        if (mode == 2) {
            NightModeHelper.setNightMode(mode)
            binding.aboutItem.desc = "关闭"
        }
    }
}
