/*
 * Receives WeChat SDK results. onCreate passes the launching intent to the SDK, which calls back
 * onReq or onResp on this activity. A successful auth response becomes a WeChatLoginEvent that
 * carries the code and is posted on the default EventBus. Every non-null response is logged, and
 * the activity finishes in all cases.
 */
package com.lorvato.renviro.wxapi

import android.app.Activity
import android.os.Bundle

import app.log2.Logger

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.event.WeChatLoginEvent

import org.greenrobot.eventbus.EventBus

/**
 * 类说明：微信的回调监听
 */
class WXEntryActivity : Activity() , IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        // 处理微信请求（通常不用）
        req?.type
    }

    override fun onResp(resp: BaseResp?) {
        if (resp != null) {
            // Only an ERR_OK SendAuth response yields a code. Errors, cancels and other response
            // types post no event.
            if(resp.errCode == BaseResp.ErrCode.ERR_OK && resp is SendAuth.Resp) {
                val code = resp.code  // 这里拿到授权码
                EventBus.getDefault().post(WeChatLoginEvent(code))
            }
            Logger.logDebug("onResp: ${resp.errCode} ${resp.errStr} ${resp.openId} ${resp.type}")
        }
        finish()
    }

}
