/*
 * Adapts a single int progress report to the loading dialog, treating the value as out of 100.
 */
package com.lorvato.renviro.module.book.repo;

import com.lorvato.renviro.utils.LoadingDialog;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ProgressCallback implements Function1<Object, Unit> {
    public final LoadingDialog callback;

    public ProgressCallback(LoadingDialog loadingDialog) {
        this.callback = loadingDialog;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The cast throws if the argument is not an Integer; for example, 40 becomes
        // updateProgress(40, 100), and a null dialog turns the call into a no-op.
        int intValue = (Integer) obj;
        LoadingDialog loadingDialog = this.callback;
        if (loadingDialog != null) {
            loadingDialog.updateProgress(intValue, 100);
        }
        return Unit.INSTANCE;
    }
}
