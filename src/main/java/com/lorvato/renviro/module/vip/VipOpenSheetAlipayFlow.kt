/*
 * Runs the Alipay purchase for one product. The order request runs inside requestNetResult, a
 * success hands the pay data to AlipayLauncher, and only a NetToastError failure shows a toast.
 */
package com.lorvato.renviro.module.vip

import androidx.core.view.isVisible
import com.alnezo.alipay.AlipayLauncher
import com.quasalor.http.exception.NetToastError
import com.quasalor.http.ktx.requestNetResult
import com.lorvato.renviro.module.book.dialog.PayFailureAction
import com.lorvato.renviro.module.book.dialog.SoundPoolAction
import com.lorvato.renviro.module.data.PayResultAction
import toast.ToastUtil

internal suspend fun VipOpenSheetActivity.payWithAlipayFlow(productId: String) {
    requestNetResult {
        createAlipayOrder(productId)
    }.onSuccess {
        AlipayLauncher.pay(this, it, PayResultAction(this, 1), SoundPoolAction(3), PayFailureAction(2))
    }.onFailure {
        if (it is NetToastError){
            ToastUtil.show(it.message)
        }
    }
    // The indicator is hidden once the request finishes, whichever branch ran.
    this.binding.progressIndicator.isVisible = false
}
