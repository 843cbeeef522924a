package com.alnezo.alipay

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import com.alipay.sdk.app.j_2
import com.alnezo.alipay.bean.PayResult
import d0.d_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import q.e_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

object AlipayLauncher {
    suspend fun pay(
        context: Context,
        paymentOrder: String,
        onSuccess: () -> Unit,
        onCancel: () -> Unit,
        onFailure: () -> Unit
    ) {
        val payResult = withContext(Dispatchers.IO) {
            val activity = context as Activity
            val alPay = k0.a_2()
            HashMap<String, String>()
            alPay.a = activity

            val sdkContext = b0.b_2.a()
            v.c_2.b()
            sdkContext.a = activity.applicationContext

            // Build the environment info once
            if (r.a_2.a == null) {
                val envInfo = r.c_2()
                var locale = ""
                envInfo.h = ""
                val appContext = activity.applicationContext
                envInfo.a = androidx.compose.ui.graphics.colorspace.a_2.a(
                    "",
                    SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(Date())
                )
                var packageName = "-"
                var versionName: String? = "-"
                if (appContext != null) {
                    try {
                        val ownContext = appContext.applicationContext
                        packageName = ownContext.packageName
                        versionName = ownContext.packageManager.getPackageInfo(packageName, 0).versionName
                    } catch (e: Throwable) {
                    }
                }
                envInfo.b = "$packageName,$versionName,-,-,-"
                envInfo.c = "android,3," + r.c_2.a("15.5.5") + "," + r.c_2.a("") + ",com.alipay.mcpay,5.0,-,-,-"
                envInfo.d = r.c_2.a(c0.b_2.a().a as String?) + "," + r.c_2.a(b0.b_2.a().d()) + ",-,-,-"
                if (appContext != null) {
                    try {
                        locale = appContext.resources.configuration.locale.toString()
                    } catch (e: Throwable) {
                    }
                }
                envInfo.e = r.c_2.a(locale) + ",android," + r.c_2.a(Build.VERSION.RELEASE) + "," +
                        r.c_2.a(Build.MODEL) + ",-," + r.c_2.a(d0.a_2.a(appContext).b()) + "," +
                        r.c_2.a(d0.a_2.c(appContext).p) + "" + r.c_2.a(d0.a_2.a(appContext).d()) + ",-"
                envInfo.f = "-"
                envInfo.g = "-"
                envInfo.i = ""
                r.a_2.a = envInfo
            }

            alPay.b = e0.a_2(
                activity,
                "去支付宝付款"
            )

            val payOrderInfo = paymentOrder

            var result: String? = null

            synchronized(alPay) {
                val tid: Long = SystemClock.elapsedRealtime()
                // Requests closer than 3 seconds apart are rejected
                if (tid - k0.a_2.e >= 3000L) {
                    k0.a_2.e = tid
                    val loading = alPay.b as e0.a_2?
                    if (loading != null) {
                        loading.b?.runOnUiThread(e0.b_2(loading))
                    }
                    if (payOrderInfo.contains("service=alipay.acquire.mr.ord.createandpay")) {
                        u.a_2.b = true
                    }
                    var info: String = payOrderInfo

                    if (u.a_2.b) {
                        if (payOrderInfo.startsWith("https://wappaygw.alipay.com/home/exterfaceAssign.htm?")) {
                            info =
                                payOrderInfo.substring(
                                    payOrderInfo.indexOf("https://wappaygw.alipay.com/home/exterfaceAssign.htm?") + 53
                                )
                        } else if (payOrderInfo.startsWith(
                                "https://mclient.alipay.com/home/exterfaceAssign.htm?"
                            )
                        ) {
                            info =
                                payOrderInfo.substring(
                                    payOrderInfo.indexOf("https://mclient.alipay.com/home/exterfaceAssign.htm?") + 52
                                )
                        }
                    }
                    val finishWork: () -> Context = {
                        v.b_2(v.a_2.a(), (alPay.a as Activity).applicationContext)
                            .let { Thread(it).start() }
                        alPay.c()
                        (alPay.a as Activity).applicationContext
                    }
                    try {
                        val hostActivity = alPay.a as Activity
                        val appInfo = b0.a_2()
                        appInfo.a = ""
                        appInfo.b = ""
                        var tradeToken: String? = null
                        appInfo.c = null
                        try {
                            val packageInfo =
                                hostActivity.packageManager.getPackageInfo(hostActivity.packageName, 0)
                            appInfo.a = packageInfo.versionName
                            appInfo.b = packageInfo.packageName
                            appInfo.c = hostActivity.applicationContext
                        } catch (e: Exception) {
                        }
                        val orderInfo = appInfo.a(info)
                        if (!orderInfo.contains("paymethod=\"expressGateway\"") &&
                            d0.f_2.g(alPay.a as Activity)
                        ) {
                            val payActivity = alPay.a as Activity
                            val callback = e_2(alPay)
                            val helper = d0.b_2()
                            helper.e = d0.c_2(helper)
                            helper.f = d_2(helper)
                            helper.a = payActivity
                            helper.d_4 = callback
                            result = helper.a(orderInfo)
                            helper.a = null
                            if (!TextUtils.equals(result, "failed")) {
                                if (TextUtils.isEmpty(result)) {
                                    result = d.a_2.a()
                                }
                            } else {
                                result = alPay.b(orderInfo)
                            }
                        } else {
                            result = alPay.b(orderInfo)
                        }

                        // Save the trade token from the result
                        val applicationContext =
                            (alPay.a as Activity).applicationContext
                        try {
                            if (!TextUtils.isEmpty(result)) {
                                for (part in result!!.split(";")) {
                                    if (part.startsWith("result={") && part.endsWith("}")) {
                                        for (field in part.substring(8, part.length - 1).split("&")) {
                                            if (field.startsWith("trade_token=\"") && field.endsWith("\"")) {
                                                tradeToken = field.substring(13, field.length - 1)
                                                break
                                            }
                                            if (field.startsWith("trade_token=")) {
                                                tradeToken = field.substring(12)
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(tradeToken)) {
                                d0.e_2.b(applicationContext, "pref_trade_token", tradeToken)
                            }
                        } catch (e: Throwable) {
                            r.a_2.d("", "SaveTradeTokenError", e)
                        }
                    } catch (e: Throwable) {
                        result = d.a_2.a()
                    } finally {
                        val applicationContext = finishWork()
                        r.a_2.b(applicationContext, info)
                    }
                } else {
                    val realStatus_ =
                        j_2.a(j_2.DOUBLE_REQUEST.h)
                    result =
                        d.a_2.b(
                            realStatus_.h,
                            realStatus_.i,
                            ""
                        )
                }

                result
            }
        }

        withContext<Unit>(Dispatchers.Main) {
            val alipayRsp = PayResult(payResult)
            alipayRsp.result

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
