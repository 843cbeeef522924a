/*
 * One click handler serves two screens, chosen by mode. Mode 0 casts the target to NewMineFragment
 * and opens the agreement page. Any other mode casts it to PlatformSelectDialog and confirms the
 * chosen payment platform. A target of the wrong type for its mode fails with ClassCastException.
 */
package com.lorvato.renviro.module.main.setting

import android.view.View
import com.lorvato.renviro.module.vip.PlatformSelectDialog
import toast.ToastUtil

/** mode 0=协议, 其他=平台确认 */
class AgreementOrPaymentClickListener(
    private val target: View.OnCreateContextMenuListener,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val f = target as NewMineFragment
                com.lorvato.renviro.module.setting.SettingStubActivity.Starter.start(f.requireContext(), com.lorvato.renviro.module.setting.SettingPageType.AGREEMENT)
            }
            else -> {
                val d = target as PlatformSelectDialog
                // 检测平台是否安装
                when (d.selectedPlatform) {
                    1 -> {
                        // getPackageInfo throws when the package is not installed. The catch shows
                        // a toast and returns, so onPlatformSelected is never called.
                        try {
                            d.context.packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtil.show("当前设备未安装支付宝")
                            return
                        }
                    }
                    2 -> {
                        try {
                            d.context.packageManager.getPackageInfo("com.tencent.mm", 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtil.show("当前设备未安装微信")
                            return
                        }
                    }
                }
                // This is reached when the selected app is installed. It is also reached for any
                // selectedPlatform other than 1 or 2, which skip the check.
                d.onPlatformSelected(d.selectedPlatform)
            }
        }
    }
}
