package lib.app.core.activity;

import android.content.Intent;
import android.view.View;

import com.lorvato.renviro.activity.LoginActivity;
import com.lorvato.renviro.activity.MainActivity;

/** The oldest main screen's drawer, signed out: a tap on the phone line opens the password login. */
public final class LoginEntryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LoginEntryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
