/*
 * Starts logout by passing the fragment's lifecycle coroutine scope and this action itself to
 * launchLogout, then returns Unit.
 */
package com.lorvato.renviro.module.main.setting;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 退出登录
 */
public final class LogoutAction implements Function0<Unit> {
    public final NewMineFragment fragment;

    public LogoutAction(NewMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // Work in lifecycleScope is cancelled when the fragment's lifecycle is destroyed.
        LogoutRequestKt.launchLogout(LifecycleOwnerKt.getLifecycleScope(fragment), this);
        return Unit.INSTANCE;
    }
}
