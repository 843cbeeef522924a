package com.lorvato.renviro.module.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Null or mistyped arguments throw while unboxing; otherwise it returns Unit.
 */
public final class IntBoolUnitAction implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p1).intValue();
        ((Boolean) p2).booleanValue();
        return Unit.INSTANCE;
    }
}
