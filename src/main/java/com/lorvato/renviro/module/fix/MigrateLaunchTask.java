package com.lorvato.renviro.module.fix;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ActionCallback;

import core.UnitValue;

/**
 * Launch migration task listener
 * Starts migration coroutine
 */
public final class MigrateLaunchTask implements ActionCallback {

    public final DatabasesMigrateActivity activity;

    public MigrateLaunchTask(DatabasesMigrateActivity activity) {
        this.activity = activity;
    }

    /**
     * Unlike StartMigrateClickListener, no logged-in check happens here; the work goes to the
     * activity's lifecycle scope and is cancelled with it.
     */
    @Override
    public final Object invoke() {
        // Launch migration coroutine
        kotlinx.coroutines.f_2.a(
                LifecycleOwnerKt.getLifecycleScope(activity),
                null,
                null,
                new DatabasesMigrateActivity$initView$2$1$1(activity, null),
                3
        );
        return UnitValue.INSTANCE;
    }
}
