package com.lorvato.renviro.module.details;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Launches the simple dialog setup in the activity's lifecycle scope
public final class SimpleDialogLauncher implements Function0<Unit> {
    public final DetailsActivity activity;
    public final Function2 callback;

    public SimpleDialogLauncher(DetailsActivity activity, Function2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        // The scope is the activity's lifecycleScope, cancelled on destroy; callback is the
        // suspend setter, called with true.
        DetailsLaunchKt.launchSetSimple(LifecycleOwnerKt.getLifecycleScope(activity), callback);
        return Unit.INSTANCE;
    }
}
