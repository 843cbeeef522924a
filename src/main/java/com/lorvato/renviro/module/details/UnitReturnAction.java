/*
 * Returns Unit.INSTANCE for every kind; the switch separates kind 0 from all other values, but
 * both branches give the same result and do nothing else.
 */
package com.lorvato.renviro.module.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda that returns Unit
public final class UnitReturnAction implements Function0<Unit> {

    public final int kind;

    public UnitReturnAction(int kind) {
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
