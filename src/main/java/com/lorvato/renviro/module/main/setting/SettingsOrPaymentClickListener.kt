/*
 * Mode 0 opens the settings page from the fragment's context. Other modes select platform 2 in
 * PlatformSelectDialog and call updateViews.
 */
package com.lorvato.renviro.module.main.setting

import android.view.View
import com.lorvato.renviro.module.setting.SettingStubActivity
import com.lorvato.renviro.module.vip.PlatformSelectDialog

/** mode 0=Fragment设置, 其他=微信选择 */
class SettingsOrPaymentClickListener(
    private val target: View.OnCreateContextMenuListener,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val f = target as NewMineFragment
                SettingStubActivity.Starter.start(f.requireContext(), com.lorvato.renviro.module.setting.SettingPageType.SETTINGS)
            }
            else -> {
                val d = target as PlatformSelectDialog
                // Value 2 is the one that AgreementOrPaymentClickListener checks against the
                // WeChat package before confirming.
                d.selectedPlatform = 2
                d.updateViews()
            }
        }
    }
}
