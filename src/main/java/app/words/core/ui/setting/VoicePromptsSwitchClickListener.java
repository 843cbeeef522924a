package app.words.core.ui.setting;

import android.view.View;
import app.common.util.PrefUtils;
import com.lorvato.renviro.activity.setting.SettingActivity;

/** The setting page's automatic pronunciation switch: stores its state ("voice"). */
public final class VoicePromptsSwitchClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public VoicePromptsSwitchClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PrefUtils.putBoolean(activity, "voice", activity.voiceSwitch.isChecked());
    }
}
