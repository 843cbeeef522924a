/*
 * Casts the first argument to Integer and the second to Boolean and unboxes both, so a null
 * argument throws; the result is always Unit.
 */
package com.lorvato.renviro.module.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Function of (Int, Boolean) returning Unit
public final class BoolIntUnitAction implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p1).intValue();
        ((Boolean) p2).booleanValue();
        return Unit.INSTANCE;
    }
}
