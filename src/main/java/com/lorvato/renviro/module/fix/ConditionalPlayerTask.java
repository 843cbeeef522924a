/*
 * Does nothing when invoked and returns Unit.INSTANCE, as a no-argument Kotlin callback.
 */
package com.lorvato.renviro.module.fix;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * No-op task
 * Returns Unit for every mode
 */
public final class ConditionalPlayerTask implements Function0<Unit> {

    public final int mode;

    public ConditionalPlayerTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final Unit invoke() {
        // Mode 0 and every other mode, such as 1 or -5, take branches that return the same Unit
        // value.
        switch (mode) {
            case 0:
                return Unit.INSTANCE;

            default:
                return Unit.INSTANCE;
        }
    }
}
