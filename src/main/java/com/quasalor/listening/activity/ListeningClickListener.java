/*
 * Handles a click in one of three ways, chosen by kind, with target cast to match. Kind 0 closes
 * the article details screen. Kind 1 opens a customer service chat through the IWXAPI SDK from the
 * PDF paper screen. Any other kind forwards the click to the answer selector fragment's callback.
 */
package com.quasalor.listening.activity;

import android.view.View;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvato.renviro.module.export.PDFPaperActivity;
import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment;

public final class ListeningClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ListeningClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Finishing the activity is all this branch does. The clicked view is ignored.
            case 0:
                ((ListeningArticleDetails) this.target).finish();
                return;
            case 1:
                // An IWXAPI is created for each click with the PDFPaperActivity as context. Then a
                // customer service request with a corp id and a chat url is sent through it.
                IWXAPI createWXAPI = WXAPIFactory.createWXAPI((PDFPaperActivity) this.target, "WECHAT_APP_ID");
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = "WECHAT_CORP_ID";
                req.url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER";
                createWXAPI.sendReq(req);
                return;
            // The fragment's onSimpleClick is a no-argument function, invoked here with no value
            // passed to it.
            default:
                ((WordAnswerSelectorFragment) this.target).getOnSimpleClick().invoke();
                return;
        }
    }
}
