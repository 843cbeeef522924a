package core.module.base.callback;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorvato.renviro.activity.WebViewActivity;

import config.AppUrls;

/** The 《隐私政策》 link of the older login pages: opens the privacy policy. */
public final class PrivacySpan extends ClickableSpan {
    public final Activity activity;

    public PrivacySpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        WebViewActivity.startActivity(activity, "隐私政策", AppUrls.PRIVACY_AGREEMENT);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(0xFF1E88E5);
        ds.setUnderlineText(false);
    }
}
