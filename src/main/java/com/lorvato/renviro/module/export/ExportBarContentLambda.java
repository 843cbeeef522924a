/*
 * Re-invokes WordExportComposables.WordExportContentView with the two texts and flags captured at
 * construction, taking the Composer from the first argument and ignoring the second.
 */
package com.lorvato.renviro.module.export;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExportBarContentLambda implements Function2 {
    public final String firstText;
    public final String secondText;
    public final int changed;

    public ExportBarContentLambda(String firstText, String secondText, int changed) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // OR-ing 1 into changed sets the lowest flag bit before updateChangedFlags adjusts the
        // mask for this repeated call.
        WordExportComposables.WordExportContentView(this.firstText, this.secondText, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
