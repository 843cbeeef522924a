/*
 * Runs an Alipay payment off the main thread, then on the main dispatcher parses the raw result
 * and maps its status code to one of three callbacks.
 */
package com.alnezo.alipay

import android.app.Activity
import android.content.Context
import com.alipay.sdk.app.PayTask
import com.alnezo.alipay.bean.PayResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AlipayLauncher {
    suspend fun pay(
        context: Context,
        paymentOrder: String,
        onSuccess: () -> Any?,
        onCancel: () -> Any?,
        onFailure: () -> Any?
    ) {
        // The cast below requires context to be an Activity; any other Context throws
        // ClassCastException before payment starts.
        val payResult = withContext(Dispatchers.IO) {
            // Alipay's PayTask shows its own loading view and blocks until the payment ends.
            PayTask(context as Activity).pay(paymentOrder, true)
        }

        withContext<Unit>(Dispatchers.Main) {
            val alipayRsp = PayResult(payResult)
            alipayRsp.result

            // Code 8000 and any unlisted status invoke no callback, and the callbacks' return
            // values are discarded.
            when (alipayRsp.resultStatus) {
                "9000" -> {
                    onSuccess() // 支付成功
                }

                "6001" -> {
                    onCancel() // 用户取消
                }

                "8000" -> {
                    // 无回调
                }

                "4000", "6002" -> {
                    onFailure() // 支付失败
                }
            }
        }
    }
}
