package app.words.core.ui.setting;

import android.view.View;
import app.common.util.PrefUtils;
import com.lorvato.renviro.activity.setting.SettingActivity;

/** The setting page's answer sound row: turns the switch over and stores it ("sound"). */
public final class SoundItemClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SoundItemClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.soundSwitch.toggle();
        PrefUtils.putBoolean(activity, "sound", activity.soundSwitch.isChecked());
    }
}
