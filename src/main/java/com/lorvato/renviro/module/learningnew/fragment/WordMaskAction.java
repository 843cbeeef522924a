package com.lorvato.renviro.module.learningnew.fragment;

import app.functional.ActionCallback;
import com.lorvato.renviro.view.WordMaskWindow;
import lang.UnitValue;

/**
 * Both branches return UnitValue.INSTANCE with no other effect shown. The kind only selects which
 * branch runs.
 */
public final class WordMaskAction implements ActionCallback {
    public final int kind;

    public WordMaskAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UnitValue.INSTANCE;
            default:
                int stability = WordMaskWindow.STABILITY_PARAMETERS;

                return UnitValue.INSTANCE;
        }
    }
}
