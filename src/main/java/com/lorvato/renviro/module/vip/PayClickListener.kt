/*
 * Starts a purchase of the product selected in the adapter, through the payment platform the
 * activity currently has set. It first checks that the platform's client app is installed. If so,
 * it shows the progress indicator and runs the activity's matching payment flow in a coroutine.
 */
package com.lorvato.renviro.module.vip

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import toast.ToastUtil

class PayClickListener(private val activity: VipOpenSheetActivity, private val adapter: VipOpenSheetActivity.Adapter) :
    (TextView) -> Unit {

    override fun invoke(p1: TextView): Unit {
        // With no products loaded there is nothing to buy, and the indexing below would throw.
        if (activity.items.isEmpty()) return
        // The adapter's selectedIndex must lie within items' bounds.
        val id = activity.items[adapter.selectedIndex].id
        when (activity.platform) {
            VipOpenSheetActivity.Platform.WECHAT -> {
                val weChat = "com.tencent.mm"
                // The payment needs the client app to be installed
                try {
                    // getPackageInfo throws when the package is not installed, so reaching the
                    // next line means the app exists; flag 0 asks for no extra package detail.
                    activity.packageManager.getPackageInfo(weChat, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.show("请先安装微信客户端")
                    return
                }
                activity.binding.progressIndicator.visibility =
                    View.VISIBLE
                // lifecycleScope ties the payment coroutine to the activity's lifecycle, so it is
                // cancelled when the activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.payWithWeChatFlow(id)
                }
            }

            VipOpenSheetActivity.Platform.ALIPAY -> {
                val alia = "com.eg.android.AlipayGphone"
                try {
                    activity.packageManager.getPackageInfo(alia, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.show("请先安装支付宝客户端")
                    return
                }
                activity.binding.progressIndicator.visibility =
                    View.VISIBLE
                activity.lifecycleScope.launch {
                    activity.payWithAlipayFlow(id)
                }
            }
        }
    }
}
