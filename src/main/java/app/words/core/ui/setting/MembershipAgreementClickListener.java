package app.words.core.ui.setting;

import android.view.View;
import com.lorvato.renviro.activity.WebViewActivity;
import com.lorvato.renviro.activity.setting.AboutActivity;
import config.AppUrls;

/** The about page's membership agreement row: opens the membership page's questions and terms. */
public final class MembershipAgreementClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public MembershipAgreementClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.startActivity(activity, "会员服务协议", AppUrls.VIP_FAQ_URL);
    }
}
