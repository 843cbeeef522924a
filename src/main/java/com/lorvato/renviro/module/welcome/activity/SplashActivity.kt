/*
 * Shows a splash screen that waits for privacy consent before moving on. If no consent is stored,
 * the layout is hidden and a PrivacyDialog that cannot be cancelled is shown with this activity as
 * its host. Otherwise the jump to MainActivity is scheduled at once. onAgreementResult handles the
 * consent outcome: it shows the layout again and schedules the same delayed navigation either way.
 */
package com.lorvato.renviro.module.welcome.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import com.quasalor.common.base.VBBaseActivity
import com.lorvato.renviro.RenviRoApp
import com.lorvato.renviro.databinding.WelcomeModuleActivitySplashBinding
import com.lorvato.renviro.module.MainActivity
import com.lorvato.renviro.utils.PrivacyPrefs

import app.welcome.PrivacyDialog

class SplashActivity : VBBaseActivity<WelcomeModuleActivitySplashBinding>() {

    override fun setupListeners() {

    }

    override fun createBinding(inflater: LayoutInflater): WelcomeModuleActivitySplashBinding =
        WelcomeModuleActivitySplashBinding.inflate(inflater)

    override fun initView() {
        if (!com.lorvato.renviro.utils.PrivacyPrefs.isPrivacyConfirmed(this)) {
            // The splash layout stays hidden so that only the dialog is visible until
            // onAgreementResult makes it visible again.
            binding.root.visibility = View.GONE
            val dialog = PrivacyDialog(this)
            dialog.step = 0
            dialog.hostActivity = this
            // Back presses cannot dismiss the dialog, so the only way onward is a consent result,
            // which is what schedules navigation.
            dialog.setCancelable(false)
            dialog.show()
        } else {
            navigateToMainDelayed()
        }
    }

    // 自定义回调方法
    fun onAgreementResult(agreed: Boolean) {
        if (agreed) {
            // 用户同意：初始化 SDK
            RenviRoApp.SdkInitializer.initSdks(application)
            binding.root.visibility = View.VISIBLE
            navigateToMainDelayed()
        } else {
            binding.root.visibility = View.VISIBLE
            // 无论同意与否，延迟后跳转页面
            navigateToMainDelayed()
        }
    }

    fun navigateToMainDelayed() {
        // The task is posted on the root view, so it runs on the main thread after 2000 ms.
        // finish() takes the splash off the back stack.
        binding.root.postDelayed({
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }, 2000)
    }
}
