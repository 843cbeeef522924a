/*
 * Mode 0 opens the help page from the fragment's context. Other modes mark platform 1 as selected
 * in PlatformSelectDialog and call updateViews.
 */
package com.lorvato.renviro.module.main.setting

import android.view.View
import com.lorvato.renviro.module.vip.PlatformSelectDialog

/** mode 0=帮助, 其他=支付宝选择 */
class HelpOrPaymentClickListener(
    private val target: View.OnCreateContextMenuListener,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val f = target as NewMineFragment
                com.lorvato.renviro.module.setting.SettingStubActivity.Starter.start(f.requireContext(), com.lorvato.renviro.module.setting.SettingPageType.HELP)
            }
            else -> {
                val d = target as PlatformSelectDialog
                // Value 1 is the one that AgreementOrPaymentClickListener checks against the
                // Alipay package.
                d.selectedPlatform = 1
                d.updateViews()
            }
        }
    }
}
