/*
 * Registers the app with WeChat on each broadcast through the IWXAPI given to the constructor;
 * with no no-argument constructor, the receiver is registered at runtime rather than in the
 * manifest.
 */
package com.quasalor.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * 收到广播时向微信注册应用的广播接收器
 */
class WechatPayRegReceiver(private val api: IWXAPI) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        api.registerApp("YOUR_WECHAT_APP_ID")
    }
}
