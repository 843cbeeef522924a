package com.lorvato.renviro.module.setting.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ActionCallback;

import kotlinx.coroutines.f_2;

import unit.UnitValue;

public final class OtherSettingInitCallback implements ActionCallback {
    public final ActivityOtherSetting activity;

    public OtherSettingInitCallback(ActivityOtherSetting activityOtherSetting) {
        this.activity = activityOtherSetting;
    }

    @Override
    public final Object invoke() {
        int i = ActivityOtherSetting.defaultState;
        ActivityOtherSetting activity = this.activity;
        // The scope passed belongs to the activity and is cancelled when the activity is
        // destroyed.
        f_2.a(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new ActivityOtherSetting$initView$6$1$1(activity, null), 3);
        return UnitValue.a;
    }
}
