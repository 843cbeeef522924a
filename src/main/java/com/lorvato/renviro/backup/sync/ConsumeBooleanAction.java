/*
 * Unboxes its argument as a Boolean, discards the value and returns Unit; an argument that is not
 * a Boolean fails the cast.
 */
package com.lorvato.renviro.backup.sync;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ConsumeBooleanAction implements Function1<Object, Unit> {
    @Override
    public final Unit invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
