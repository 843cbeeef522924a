package com.lorvato.renviro.module.fix;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Reset migration task listener
 * Hides loading and starts the migration again
 */
public final class MigrateResetTask implements Function0<Unit> {

    public final DatabasesMigrateActivity activity;

    public MigrateResetTask(DatabasesMigrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // The loading view is hidden first, so startMigrate begins its retry with the view already
        // cleared.
        activity.setLoadingVisible(false);

        activity.startMigrate();

        return Unit.INSTANCE;
    }
}
