/*
 * Unboxes both arguments, so a null for either throws NullPointerException; otherwise it returns
 * Unit.
 */
package com.lorvato.renviro.module.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntBoolUnitAction implements Function2<Integer, Boolean, Unit> {
    @Override
    public final Unit invoke(Integer p1, Boolean p2) {
        p1.intValue();
        p2.booleanValue();
        return Unit.INSTANCE;
    }
}
