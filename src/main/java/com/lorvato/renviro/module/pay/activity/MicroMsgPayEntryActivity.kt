/*
 * Receives payment results delivered through IWXAPI and acts on them. onCreate and onNewIntent
 * pass each incoming intent to handleIntent, which calls back onReq or onResp on this activity.
 * The companion's pendingPayment is static state shared with whatever code sets it. A successful
 * response finishes its holder's activity and stores the is_remove_ad flag, and onDestroy clears
 * it, so later results start with no pending payment.
 */
package com.lorvato.renviro.module.pay.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import toast.ToastUtil
import payment.PendingPayment

class MicroMsgPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    companion object {
        var pendingPayment: PendingPayment? = null
    }

    lateinit var wxApi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        wxApi.handleIntent(intent, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingPayment = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() pointing at the newest intent when this existing instance is
        // reused instead of recreated.
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        Toast.makeText(applicationContext, "onReq", Toast.LENGTH_SHORT).show()
    }

    override fun onResp(resp: BaseResp?) {
        if(resp!!.errCode == BaseResp.ErrCode.ERR_OK){
            pendingPayment?.let {
                it.holder.activity.also { activity ->
                    ToastUtil.show(activity,"支付成功")
                    MMKV.mmkvWithID("user_config").encode("is_remove_ad",true)
                    activity.finish()
                    Unit
                }
                Unit
            }
        }
        // Reached on every non-null response, success or not, so this entry screen closes after
        // each result even when no payment is pending.
        finish()
    }
}
