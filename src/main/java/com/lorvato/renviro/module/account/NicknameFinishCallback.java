/*
 * Ignores its argument and finishes the stored NicknameChangeActivity, returning Unit.INSTANCE so
 * it can serve as a Kotlin one-argument callback.
 */
package com.lorvato.renviro.module.account;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class NicknameFinishCallback implements Function1<Object, Unit> {
    public final NicknameChangeActivity activity;

    public NicknameFinishCallback(NicknameChangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object user) {
        activity.finish();
        return Unit.INSTANCE;
    }
}
