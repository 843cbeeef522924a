/*
 * Receives WeChat payment results. onCreate builds an IWXAPI and hands it the launching intent,
 * and onNewIntent does the same for intents delivered to a running instance. The SDK then calls
 * onResp, which reports the outcome through the shared static callback and finishes the activity.
 * Finishing leads to onDestroy, which clears callback, so a listener must be assigned again before
 * each payment.
 */
package com.quasalor.pay

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.wechatpay.OnWeChatPayListener

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        callback = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that a later getIntent returns this intent rather than the first one.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        Toast.makeText(applicationContext, "onReq", Toast.LENGTH_SHORT).show()
    }

    override fun onResp(baseResp: BaseResp) {
        val errCode = baseResp.errCode
        // Responses of other types skip the callback and only finish.
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Codes other than cancel, OK and communication error invoke neither callback method.
            when (errCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> callback?.onFailure()
                BaseResp.ErrCode.ERR_OK -> callback?.onSuccess()
                BaseResp.ErrCode.ERR_COMM -> {
                    callback?.onFailure()
                    Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show()
                }
            }
        }
        finish()
    }

    companion object {
        /**
         * JvmField exposes this to Java callers as a plain static field; it is set from outside
         * and read in onResp.
         */
        @JvmField
        var callback: OnWeChatPayListener? = null
    }
}
