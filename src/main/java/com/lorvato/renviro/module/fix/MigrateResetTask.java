package com.lorvato.renviro.module.fix;

import app.functional.ActionCallback;

import core.UnitValue;

/**
 * Reset migration task listener
 * Hides loading and starts the migration again
 */
public final class MigrateResetTask implements ActionCallback {

    public final DatabasesMigrateActivity activity;

    public MigrateResetTask(DatabasesMigrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The loading view is hidden first, so startMigrate begins its retry with the view already
        // cleared.
        activity.setLoadingVisible(false);

        activity.startMigrate();

        return UnitValue.INSTANCE;
    }
}
