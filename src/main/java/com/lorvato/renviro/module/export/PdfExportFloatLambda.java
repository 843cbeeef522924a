/*
 * Re-runs WordPDFExportActivityKt.CustomSwitch with the checked flag, change callback, color,
 * width and height captured at construction. It uses the Composer given as the first argument and
 * ignores the second.
 */
package com.lorvato.renviro.module.export;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PdfExportFloatLambda implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    /**
     * A packed color value, handed unchanged to CustomSwitch.
     */
    public final long color;
    public final float width;
    public final float height;
    public final int changed;

    public PdfExportFloatLambda(boolean checked, Function1 onCheckedChange, long color, float width, float height, int changed) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.color = color;
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sets the lowest bit of changed before updateChangedFlags builds the mask for this
        // repeated call.
        WordPDFExportActivityKt.CustomSwitch(this.checked, this.onCheckedChange, this.color, this.width, this.height, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
