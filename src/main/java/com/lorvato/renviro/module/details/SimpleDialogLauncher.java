package com.lorvato.renviro.module.details;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Launches the simple dialog setup in the activity's lifecycle scope
public final class SimpleDialogLauncher implements Function0 {
    public final DetailsActivity activity;
    public final Function2 callback;

    public SimpleDialogLauncher(DetailsActivity activity, Function2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The scope is the activity's lifecycleScope, cancelled on destroy; callback is handed on
        // to DetailsActivity$showSetSimpleDialog$2$1.
        kotlinx.coroutines.f_2.a(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                new DetailsActivity$showSetSimpleDialog$2$1(callback, null), 3);

        return Unit.INSTANCE;
    }
}
