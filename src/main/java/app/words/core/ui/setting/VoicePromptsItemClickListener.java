package app.words.core.ui.setting;

import android.view.View;
import app.common.util.PrefUtils;
import com.lorvato.renviro.activity.setting.SettingActivity;

/** The setting page's automatic pronunciation row: turns the switch over and stores it ("voice"). */
public final class VoicePromptsItemClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public VoicePromptsItemClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.voiceSwitch.toggle();
        PrefUtils.putBoolean(activity, "voice", activity.voiceSwitch.isChecked());
    }
}
