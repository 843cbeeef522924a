package com.lorvato.renviro.module.account;

import app.functional.ValueCallback;

import unit.UnitValue;

public final class NicknameFinishCallback implements ValueCallback {
    public final NicknameChangeActivity activity;

    public NicknameFinishCallback(NicknameChangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object user) {
        activity.finish();
        return UnitValue.INSTANCE;
    }
}
