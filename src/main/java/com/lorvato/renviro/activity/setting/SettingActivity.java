/*
 * Builds the settings screen. onCreate binds views into public fields and gives each row and
 * switch its own click listener, built with this activity. It then sets the three switches from
 * stored booleans and the night-mode label from a stored int, and finally shows or hides the
 * account controls. The fields and refreshAccountViews are public and the listeners receive this
 * activity, so every field must be assigned before a click can arrive. refreshAccountViews can be
 * called again later to match the current login state.
 */
package com.lorvato.renviro.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.lorvato.renviro.R;
import com.lorvato.renviro.common.base.BaseActivity;

import app.common.util.PrefUtils;
import app.words.core.ui.setting.AccountClickListener;
import app.words.core.ui.setting.FontSizeClickListener;
import app.words.core.ui.setting.LogoutClickListener;
import app.words.core.ui.setting.NightModeClickListener;
import app.words.core.ui.setting.RecitingPlanClickListener;
import app.words.core.ui.setting.SoundItemClickListener;
import app.words.core.ui.setting.SoundSwitchClickListener;
import app.words.core.ui.setting.VibrationItemClickListener;
import app.words.core.ui.setting.VibrationSwitchClickListener;
import app.words.core.ui.setting.VoicePromptsItemClickListener;
import app.words.core.ui.setting.VoicePromptsSwitchClickListener;

public class SettingActivity extends BaseActivity {
    // 跟随系统的索引
    public static final int FOLLOW_SYSTEM_INDEX = 0;
    public View nightModeItem;
    /**
     * The labels are in index order: follow system, keep on, off. The mapping in onCreate picks
     * indexes by this order, so reordering the array changes what the label shows.
     */
    public final String[] nightModeOptions = new String[]{"跟随系统", "保持开启", "关闭"};
    public TextView nightModeText;
    public Switch vibrationSwitch;
    public Switch soundSwitch;
    public Switch voiceSwitch;
    public Button logoutButton;
    public View accountItem;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * When PrefUtils holds a user, this shows the logout button and the account row and attaches
     * fresh listeners to both. Otherwise it hides both. It reads logoutButton and accountItem, so
     * it works only after onCreate has found them.
     */
    public final void refreshAccountViews() {
        if (PrefUtils.getUser() == null) {
            logoutButton.setVisibility(View.GONE);
            accountItem.setVisibility(View.GONE);
        } else {
            logoutButton.setVisibility(View.VISIBLE);
            logoutButton.setOnClickListener(new LogoutClickListener(this));
            accountItem.setVisibility(View.VISIBLE);
            accountItem.setOnClickListener(new AccountClickListener(this));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        vibrationSwitch = findViewById(R.id.vibration_switch);
        soundSwitch = findViewById(R.id.sound_switch);
        voiceSwitch = findViewById(R.id.voice_prompts_switch);
        logoutButton = findViewById(R.id.logout_button);
        accountItem = findViewById(R.id.account_manager_item);
        nightModeItem = findViewById(R.id.night_mode_item);
        nightModeText = findViewById(R.id.night_mode_text);

        findViewById(R.id.font_size_item).setOnClickListener(new FontSizeClickListener(this));
        nightModeItem.setOnClickListener(new NightModeClickListener(this));
        findViewById(R.id.reciting_plan_item).setOnClickListener(new RecitingPlanClickListener(this));
        findViewById(R.id.voice_prompts_item).setOnClickListener(new VoicePromptsItemClickListener(this));
        // These are the same switch views held in voiceSwitch, soundSwitch and vibrationSwitch,
        // looked up again by id. Each switch gets its own listener, apart from its row's listener.
        findViewById(R.id.voice_prompts_switch).setOnClickListener(new VoicePromptsSwitchClickListener(this));
        findViewById(R.id.sound_item).setOnClickListener(new SoundItemClickListener(this));
        findViewById(R.id.sound_switch).setOnClickListener(new SoundSwitchClickListener(this));
        findViewById(R.id.vibration_item).setOnClickListener(new VibrationItemClickListener(this));
        findViewById(R.id.vibration_switch).setOnClickListener(new VibrationSwitchClickListener(this));
        // The switch states come from PrefUtils under the keys "vibration", "voice" and "sound".
        // Night mode, below, is read directly from a separate "preferences" file.
        vibrationSwitch.setChecked(PrefUtils.getBoolean(this, "vibration"));
        voiceSwitch.setChecked(PrefUtils.getBoolean(this, "voice"));
        soundSwitch.setChecked(PrefUtils.getBoolean(this, "sound"));
        final SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        // The default of -1 marks that nothing was stored. The mapping is: -1 gives 0,
        // MODE_NIGHT_YES gives 1, and MODE_NIGHT_NO gives 2. Any other stored value keeps the
        // initial index 0, so the label then also reads "follow system".
        int nightMode = preferences.getInt("nightMode", -1);
        int nightModeIndex = 0;
        if (nightMode == -1) {
            nightModeIndex = FOLLOW_SYSTEM_INDEX;
        } else if (nightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            nightModeIndex = 1;
        } else if (nightMode == AppCompatDelegate.MODE_NIGHT_NO) {
            nightModeIndex = 2;
        }
        nightModeText.setText(nightModeOptions[nightModeIndex]);
        //设置按钮的点击时间以及显示
        refreshAccountViews();
    }

}
