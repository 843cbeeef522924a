package com.lorvato.renviro.module.book.dialog;

import app.functional.ActionCallback;

import unit.UnitValue;

/**
 * Always returns UnitValue.INSTANCE and has no side effect.
 */
public final class NoOpAction implements ActionCallback {
    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
