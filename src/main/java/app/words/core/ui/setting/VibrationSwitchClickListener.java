package app.words.core.ui.setting;

import android.view.View;
import app.common.util.PrefUtils;
import com.lorvato.renviro.activity.setting.SettingActivity;

/** The setting page's vibration on a wrong answer switch: stores its state ("vibration"). */
public final class VibrationSwitchClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public VibrationSwitchClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PrefUtils.putBoolean(activity, "vibration", activity.vibrationSwitch.isChecked());
    }
}
