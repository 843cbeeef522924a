package com.lorvato.renviro.module.book.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Always returns Unit.INSTANCE and has no side effect.
 */
public final class NoOpAction implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
