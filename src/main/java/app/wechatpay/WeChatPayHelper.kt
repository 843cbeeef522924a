/*
 * Starts a WeChat payment from a server-issued WeChatPayBean and sends its fields unchanged in a
 * PayReq. The result is reported through WXPayEntryActivity.callback.
 */
package app.wechatpay

import android.content.Context
import com.quasalor.http.bean.WeChatPayBean
import com.quasalor.pay.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatPayHelper {
    @JvmStatic
    fun startWeChatPay(
        context: Context,
        payBean: WeChatPayBean,
        onSuccess: () -> Any?,
        onFailure: () -> Any?
    ) {
        // The app is registered under the bean's appid, which is the same id sent in the request.
        val iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        iwxapi.registerApp(payBean.appid)
        val req = PayReq()
        req.appId = payBean.appid
        req.partnerId = payBean.partnerid
        req.packageValue = "Sign=WXPay"
        req.prepayId = payBean.prepayid
        req.nonceStr = payBean.noncestr
        req.timeStamp = payBean.timestamp
        req.sign = payBean.sign
        iwxapi.sendReq(req)
        // Only one callback slot exists, so starting another payment replaces the listener of the
        // previous one.
        WXPayEntryActivity.callback = object : OnWeChatPayListener {
            override fun onSuccess() {
                onSuccess.invoke()
            }

            override fun onFailure() {
                onFailure.invoke()
            }
        }
    }
}
