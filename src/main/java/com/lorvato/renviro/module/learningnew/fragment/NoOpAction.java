package com.lorvato.renviro.module.learningnew.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Does nothing and returns Unit.INSTANCE to satisfy Function0.
 */
public final class NoOpAction implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
