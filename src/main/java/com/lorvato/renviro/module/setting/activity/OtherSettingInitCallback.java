/*
 * Callback with no arguments that starts cache clearing for the other-settings screen as a
 * coroutine in that activity's lifecycle scope, so the work is cancelled when the activity is
 * destroyed.
 */
package com.lorvato.renviro.module.setting.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OtherSettingInitCallback implements Function0<Unit> {
    public final ActivityOtherSetting activity;

    public OtherSettingInitCallback(ActivityOtherSetting activityOtherSetting) {
        this.activity = activityOtherSetting;
    }

    @Override
    public final Unit invoke() {
        ActivityOtherSetting activity = this.activity;
        OtherSettingLaunchKt.launchClearCache(LifecycleOwnerKt.getLifecycleScope(activity), activity);
        return Unit.INSTANCE;
    }
}
