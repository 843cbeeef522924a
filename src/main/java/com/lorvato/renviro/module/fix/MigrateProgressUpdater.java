/*
 * Copies a migration progress value and its maximum onto the progress bar in the activity's view
 * binding, as a two-argument Kotlin callback.
 */
package com.lorvato.renviro.module.fix;

import com.quasalor.common.base.VBBaseActivity;
import com.lorvato.renviro.databinding.DatabasesMigrateActivityBinding;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Progress updater for migration
 * Updates progress bar during database migration
 */
public final class MigrateProgressUpdater implements Function2<Object, Object, Unit> {

    public final DatabasesMigrateActivity activity;

    public MigrateProgressUpdater(DatabasesMigrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object arg0, Object arg1) {
        // Both arguments arrive boxed as Object, so a non-Integer argument throws
        // ClassCastException and a null one throws NullPointerException on unboxing.
        int progress = (Integer) arg0;
        // The first argument is the progress and the second the maximum. For example, invoke(30,
        // 120) sets the max to 120 first and then the progress to 30, so the progress is not
        // clamped to the old max.
        int max = (Integer) arg1;

        // Update progress bar
        VBBaseActivity baseActivity = this.activity;
        ((DatabasesMigrateActivityBinding) baseActivity.getBinding()).progressBar.setMax(max);
        ((DatabasesMigrateActivityBinding) baseActivity.getBinding()).progressBar.setProgress(progress);

        return Unit.INSTANCE;
    }
}
