package com.lorvato.renviro.module.device

import com.lorvato.renviro.web.BaseWebActivity
import config.AppInitializer

class DeviceManageActivity : BaseWebActivity() {
    override fun setupListeners() {
    }
    /**
     * Runs the base setup first, then loads AppInitializer.url into its web view.
     */
    override fun initView() {
        super.initView()
        binding.webView.loadUrl(AppInitializer.url)
    }
}
