package core.module.base.callback;

import android.app.Activity;

import config.AppUrls;

/** The 《隐私政策》 link: opens the privacy policy. */
public final class PrivacySpan extends LinkSpan {
    public PrivacySpan(Activity activity) {
        super(activity, "隐私政策", AppUrls.PRIVACY_AGREEMENT);
    }
}
