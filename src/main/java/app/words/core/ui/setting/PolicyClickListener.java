package app.words.core.ui.setting;

import android.view.View;
import com.lorvato.renviro.activity.WebViewActivity;
import com.lorvato.renviro.activity.setting.AboutActivity;
import config.AppUrls;

/** The about page's privacy policy row: opens the policy. */
public final class PolicyClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public PolicyClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.startActivity(activity, "隐私政策", AppUrls.PRIVACY_AGREEMENT);
    }
}
