package app.words.core.ui.setting;

import android.view.View;
import app.common.util.PrefUtils;
import com.lorvato.renviro.activity.setting.SettingActivity;

/** The setting page's vibration on a wrong answer row: turns the switch over and stores it ("vibration"). */
public final class VibrationItemClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public VibrationItemClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.vibrationSwitch.toggle();
        PrefUtils.putBoolean(activity, "vibration", activity.vibrationSwitch.isChecked());
    }
}
