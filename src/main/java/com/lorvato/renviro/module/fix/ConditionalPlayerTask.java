package com.lorvato.renviro.module.fix;

import app.functional.ActionCallback;

import core.UnitValue;

/**
 * No-op task
 * Returns Unit for every mode
 */
public final class ConditionalPlayerTask implements ActionCallback {

    public final int mode;

    public ConditionalPlayerTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 0 and every other mode return Unit alike; mode changes nothing about the result.
        switch (mode) {
            case 0:
                return UnitValue.INSTANCE;

            default:
                return UnitValue.INSTANCE;
        }
    }
}
