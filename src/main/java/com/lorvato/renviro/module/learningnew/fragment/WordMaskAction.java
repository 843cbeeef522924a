package com.lorvato.renviro.module.learningnew.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Both branches return Unit.INSTANCE with no other effect shown. The kind only selects which
 * branch runs.
 */
public final class WordMaskAction implements Function0<Unit> {
    public final int kind;

    public WordMaskAction(int i) {
        this.kind = i;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:

                return Unit.INSTANCE;
        }
    }
}
