package com.lorvato.renviro.module.setting;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ActionCallback;

import kotlinx.coroutines.f_2;

import unit.UnitValue;

public final class SettingInitCallback implements ActionCallback {
    public final SettingFragment fragment;

    public SettingInitCallback(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public final Object invoke() {
        SettingFragment settingFragment = this.fragment;
        // The scope passed is the fragment's own, not its view lifecycle's. It is cancelled only
        // when the fragment itself is destroyed.
        f_2.a(LifecycleOwnerKt.getLifecycleScope(settingFragment), null, null, new SettingFragment$initView$7$1$1(settingFragment, null), 3);
        return UnitValue.a;
    }
}
