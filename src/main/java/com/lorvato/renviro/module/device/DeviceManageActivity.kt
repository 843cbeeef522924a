package com.lorvato.renviro.module.device

import com.lorvato.renviro.web.BaseWebActivity
import config.AppUrls

class DeviceManageActivity : BaseWebActivity() {
    override fun setupListeners() {
    }
    /**
     * Runs the base setup first, then loads AppUrls.DEVICE_MANAGE_URL into its web view.
     */
    override fun initView() {
        super.initView()
        binding.webView.loadUrl(AppUrls.DEVICE_MANAGE_URL)
    }
}
