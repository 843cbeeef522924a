/*
 * For any kind the result is Unit.INSTANCE: kind 0 and every other value take separate branches
 * that behave identically, with no side effects.
 */
package com.lorvato.renviro.module.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda that returns Unit
public final class UnitReturnAltAction implements Function0<Unit> {

    public final int kind;

    public UnitReturnAltAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
