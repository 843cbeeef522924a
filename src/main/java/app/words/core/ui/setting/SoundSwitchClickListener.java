package app.words.core.ui.setting;

import android.view.View;
import app.common.util.PrefUtils;
import com.lorvato.renviro.activity.setting.SettingActivity;

/** The setting page's answer sound switch: stores its state ("sound"). */
public final class SoundSwitchClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SoundSwitchClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PrefUtils.putBoolean(activity, "sound", activity.soundSwitch.isChecked());
    }
}
