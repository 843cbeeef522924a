/*
 * A zero-argument function that returns Unit for every kind; all three switch branches, 0, 1 and
 * any other value, give the same result.
 */
package com.lorvato.renviro.module.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MigrationStepAction implements Function0<Unit> {

    public final int kind;

    public MigrationStepAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
