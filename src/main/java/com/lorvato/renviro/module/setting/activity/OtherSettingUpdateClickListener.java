/*
 * Starts an app update check on click, passing a new OtherSettingUpdateListener bound to the
 * other-settings screen so the result is handled there.
 */
package com.lorvato.renviro.module.setting.activity;

import android.view.View;

import com.lorvato.renviro.http.RequestManager;

public final class OtherSettingUpdateClickListener implements View.OnClickListener {
    public final ActivityOtherSetting activity;

    public OtherSettingUpdateClickListener(ActivityOtherSetting activityOtherSetting) {
        this.activity = activityOtherSetting;
    }

    @Override
    public final void onClick(View view) {
        ActivityOtherSetting activity = this.activity;
        RequestManager.checkUpdate(new OtherSettingUpdateListener(activity));
    }
}
