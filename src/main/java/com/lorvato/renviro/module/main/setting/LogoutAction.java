package com.lorvato.renviro.module.main.setting;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 退出登录
 */
public final class LogoutAction implements Function0 {
    public final NewMineFragment fragment;

    public LogoutAction(NewMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The scope passed here is the fragment's lifecycleScope, which is cancelled when the
        // fragment's lifecycle is destroyed. Unit is returned to satisfy Function0.
        kotlinx.coroutines.f_2.a(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                new NewMineFragment$logout$1(null), 3);
        return Unit.INSTANCE;
    }
}
