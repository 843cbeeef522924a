package com.lorvato.renviro.backup.sync;

import app.functional.ValueCallback;

import common.UnitValue;

/**
 * Throws on a null or non-Boolean argument; otherwise always returns the unit value and discards
 * the boolean.
 */
public final class ConsumeBooleanAction implements ValueCallback {
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return UnitValue.INSTANCE;
    }
}
