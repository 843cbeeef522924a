/*
 * Re-runs WordPDFExportActivityKt.SwitchRow with the label, checked and enabled flags, color and
 * change callback captured at construction, drawing with the Composer passed as the first
 * argument.
 */
package com.lorvato.renviro.module.export;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PdfExportOptionLambda implements Function2 {
    public final String label;
    public final boolean checked;
    public final boolean enabled;
    public final long color;
    public final Function1 onCheckedChange;
    public final int changed;

    public PdfExportOptionLambda(String label, boolean checked, boolean enabled, long color, Function1 onCheckedChange, int changed) {
        this.label = label;
        this.checked = checked;
        this.enabled = enabled;
        this.color = color;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The row is redrawn from the captured values, not from current state, so a new checked
        // value needs a new instance. The lowest bit of changed is set before updateChangedFlags.
        WordPDFExportActivityKt.SwitchRow(this.label, this.checked, this.enabled, this.color, this.onCheckedChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
