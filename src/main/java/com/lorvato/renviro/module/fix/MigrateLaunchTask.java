/*
 * Starts launchSkipMigrate in the migration activity's lifecycle coroutine scope when invoked,
 * then returns Unit, as a no-argument Kotlin callback.
 */
package com.lorvato.renviro.module.fix;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Launch migration task listener
 * Starts migration coroutine
 */
public final class MigrateLaunchTask implements Function0<Unit> {

    /**
     * Used twice: its lifecycle scope runs the coroutine, and it is passed to launchSkipMigrate as
     * the activity to work on.
     */
    public final DatabasesMigrateActivity activity;

    public MigrateLaunchTask(DatabasesMigrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // Launch migration coroutine
        DatabasesMigrateLaunchKt.launchSkipMigrate(LifecycleOwnerKt.getLifecycleScope(activity), activity);
        return Unit.INSTANCE;
    }
}
