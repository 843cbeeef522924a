package app.words.core.ui.setting;

import android.content.Intent;
import android.view.View;
import com.lorvato.renviro.activity.setting.SettingActivity;
import com.lorvato.renviro.module.account.AccountSafeActivity;

/** The setting page's account row: opens the account page. */
public final class AccountClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public AccountClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, AccountSafeActivity.class));
    }
}
