package com.lorvato.renviro.module.learningnew.fragment;

import app.functional.ValueCallback;
import lang.UnitValue;

/**
 * Unboxes and discards its argument. Kind 0 expects a Boolean and other kinds an Integer. A wrong
 * type throws ClassCastException.
 */
public final class BooleanIntConsumer implements ValueCallback {
    public final int kind;

    public BooleanIntConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                return UnitValue.INSTANCE;
            default:
                ((Integer) obj).intValue();
                return UnitValue.INSTANCE;
        }
    }
}
