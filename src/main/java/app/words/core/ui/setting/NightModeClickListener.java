package app.words.core.ui.setting;

import android.content.Context;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import com.lorvato.renviro.activity.setting.SettingActivity;

/** The setting page's dark mode row: picks follow system, on or off, stores it ("nightMode" of the "preferences" preferences) and applies it. */
public final class NightModeClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public NightModeClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int[] modes = {-1, AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO};
        new AlertDialog.Builder(activity).setItems(activity.nightModeOptions, (dialog, which) -> {
            activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putInt("nightMode", modes[which]).apply();
            activity.nightModeText.setText(activity.nightModeOptions[which]);
            AppCompatDelegate.setDefaultNightMode(which == 0 ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : modes[which]);
        }).show();
    }
}
