/*
 * Handles a click according to type: it closes a WordListActivity (0), opens a WeChat mini program
 * from a PDFPaperActivity (1), or runs a WordAnswerSelectorFragment's collect callback (other
 * types).
 */
package com.lorvato.renviro.module.data;

import android.view.View;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvato.renviro.module.export.PDFPaperActivity;
import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment;

public final class WxMiniProgramClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public WxMiniProgramClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((WordListActivity) target).finish();
                return;
            case 1:
                // On every click the WeChat API object is created and the app is registered before
                // the launch request is sent.
                IWXAPI createWXAPI1 = WXAPIFactory.createWXAPI((PDFPaperActivity) target, "YOUR_WECHAT_APP_ID");
                createWXAPI1.registerApp("YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = "pages/home/home?ag_mchid=YOUR_MCH_ID";
                // In the WeChat SDK, a miniprogramType of 0 selects the release build of the mini
                // program.
                req.miniprogramType = 0;
                createWXAPI1.sendReq(req);
                return;
            default:
                ((WordAnswerSelectorFragment) target).getOnCollectClick().invoke();
                return;
        }
    }
}
