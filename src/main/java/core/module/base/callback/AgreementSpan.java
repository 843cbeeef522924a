package core.module.base.callback;

import android.app.Activity;

import config.AppUrls;

/** The 《用户使用协议》 link: opens the agreement. */
public final class AgreementSpan extends LinkSpan {
    public AgreementSpan(Activity activity) {
        super(activity, "用户使用协议", AppUrls.USER_AGREEMENT);
    }
}
