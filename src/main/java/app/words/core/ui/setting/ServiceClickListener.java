package app.words.core.ui.setting;

import android.view.View;
import com.lorvato.renviro.activity.WebViewActivity;
import com.lorvato.renviro.activity.setting.AboutActivity;
import config.AppUrls;

/** The about page's user agreement row: opens the agreement. */
public final class ServiceClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public ServiceClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.startActivity(activity, "用户协议", AppUrls.USER_AGREEMENT);
    }
}
