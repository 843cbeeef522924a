/*
 * Callback with no arguments that starts cache clearing for the settings fragment as a coroutine
 * in that fragment's lifecycle scope, so the work is cancelled when the fragment's lifecycle is
 * destroyed.
 */
package com.lorvato.renviro.module.setting;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SettingInitCallback implements Function0<Unit> {
    public final SettingFragment fragment;

    public SettingInitCallback(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public final Unit invoke() {
        SettingFragment settingFragment = this.fragment;
        SettingLaunchKt.launchClearCache(LifecycleOwnerKt.getLifecycleScope(settingFragment), settingFragment);
        return Unit.INSTANCE;
    }
}
