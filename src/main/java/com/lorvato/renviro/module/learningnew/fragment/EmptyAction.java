package com.lorvato.renviro.module.learningnew.fragment;

import app.functional.ActionCallback;
import lang.UnitValue;

/**
 * Does nothing and returns UnitValue.INSTANCE, for callers that require an action.
 */
public final class EmptyAction implements ActionCallback {
    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
