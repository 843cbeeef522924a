/*
 * Accepts a value and discards it. Kind 0 expects a Boolean and any other kind expects an Integer.
 */
package com.lorvato.renviro.module.learningnew.fragment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BooleanIntConsumer implements Function1<Object, Unit> {
    public final int kind;

    public BooleanIntConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final Unit invoke(Object obj) {
        // A value of the wrong type makes the cast throw, and null makes the unboxing throw.
        // Otherwise the value is unused.
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            default:
                ((Integer) obj).intValue();
                return Unit.INSTANCE;
        }
    }
}
