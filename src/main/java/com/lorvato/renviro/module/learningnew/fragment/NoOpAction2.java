package com.lorvato.renviro.module.learningnew.fragment;

import app.functional.ActionCallback;
import lang.UnitValue;

/**
 * Does nothing and returns UnitValue.INSTANCE to satisfy ActionCallback.
 */
public final class NoOpAction2 implements ActionCallback {
    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
