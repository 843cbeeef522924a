/*
 * Forwards a pair of int progress values to the loading dialog, if there is one.
 */
package com.lorvato.renviro.module.book.repo;

import com.lorvato.renviro.utils.LoadingDialog;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ProgressPairCallback implements Function2<Object, Object, Unit> {
    public final LoadingDialog callback;

    public ProgressPairCallback(LoadingDialog loadingDialog) {
        this.callback = loadingDialog;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        // Both arguments must be Integers or the casts throw; for example, (3, 12) calls
        // updateProgress(3, 12). A null dialog skips the update.
        int intValue = (Integer) obj;
        int intValue2 = (Integer) obj2;
        LoadingDialog loadingDialog = this.callback;
        if (loadingDialog != null) {
            loadingDialog.updateProgress(intValue, intValue2);
        }
        return Unit.INSTANCE;
    }
}
