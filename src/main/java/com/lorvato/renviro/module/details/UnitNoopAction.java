/*
 * Ignores its invocation and returns Unit.INSTANCE every time, with no side effects.
 */
package com.lorvato.renviro.module.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda returning Unit
public final class UnitNoopAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
