/*
 * When invoked, builds a DetailsModulesOrderDialog for the activity, installs the supplied
 * onDismiss wrapped in a FragmentActionRunnable of kind 1 as its dismiss handler, shows it, and
 * returns Unit.
 */
package com.lorvato.renviro.module.details;

import androidx.fragment.app.FragmentActivity;

import com.quasalor.listening.fragment.FragmentActionRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModulesOrderDialogLauncher implements Function0<Unit> {

    public final FragmentActivity activity;
    public final Function0 onDismiss;

    public ModulesOrderDialogLauncher(FragmentActivity activity, Function0 onDismiss) {
        this.activity = activity;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Unit invoke() {
        DetailsModulesOrderDialog dialog = new DetailsModulesOrderDialog(activity);
        // Attached before show(), so the handler is already in place for any dismissal.
        dialog.setOnDismiss(new FragmentActionRunnable(onDismiss, 1));
        dialog.show();

        return Unit.INSTANCE;
    }
}
