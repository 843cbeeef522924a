/*
 * Runs the WeChat purchase for one product id. createWeChatOrder runs inside requestNetResult, a
 * success starts WeChatPayHelper with the pay data, and only a NetToastError failure shows a
 * toast.
 */
package com.lorvato.renviro.module.vip

import app.wechatpay.WeChatPayHelper
import com.quasalor.http.exception.NetToastError
import com.quasalor.http.ktx.requestNetResult
import com.lorvato.renviro.module.data.MiscActions
import toast.ToastUtil
import androidx.core.view.isVisible

internal suspend fun VipOpenSheetActivity.payWithWeChatFlow(id: String) {
    requestNetResult {
        createWeChatOrder(id)
    }.onSuccess {
        WeChatPayHelper.startWeChatPay(
            this, it, MiscActions(this, 2), WeChatPayFailCallback()
        )
    }.onFailure {
        if (it is NetToastError){
            ToastUtil.show(it.message)
        }
    }
    // The progress indicator is hidden after either branch.
    this.binding.progressIndicator.isVisible = false
}
