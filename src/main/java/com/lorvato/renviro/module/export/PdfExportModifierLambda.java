/*
 * Re-runs WordPDFExportActivityKt.ItemSelector with the captured modifier and masks, using the
 * Composer given as the first argument.
 */
package com.lorvato.renviro.module.export;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PdfExportModifierLambda implements Function2 {
    public final Modifier modifier;
    public final int defaults;
    public final int changed;

    public PdfExportModifierLambda(Modifier modifier, int defaults, int changed) {
        this.modifier = modifier;
        this.defaults = defaults;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // defaults goes unchanged as the last argument, after the updated changed mask, so the
        // repeated call makes the same default choices as the first one.
        WordPDFExportActivityKt.ItemSelector(this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
