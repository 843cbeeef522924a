package app.words.core.ui.setting;

import android.view.View;
import com.lorvato.renviro.activity.setting.SettingActivity;
import session.UserSession;

/** The setting page's logout button: signs out and hides the account rows. */
public final class LogoutClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UserSession.logout(true);
        activity.refreshAccountViews();
    }
}
