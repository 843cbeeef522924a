/*
 * Re-runs WordPDFExportActivityKt.ItemSelectorSheet with the title, selected index and selection
 * callback captured at construction, drawing with the Composer passed as the first argument.
 */
package com.lorvato.renviro.module.export;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PdfExportIntLambda implements Function2 {
    public final String title;
    public final int selectedIndex;
    public final Function1 onSelect;
    public final int changed;

    /**
     * The constructor takes changed before onSelect, which is not the order of the
     * ItemSelectorSheet call, so callers must pass arguments in this constructor's order.
     */
    public PdfExportIntLambda(String title, int selectedIndex, int changed, Function1 onSelect) {
        this.title = title;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WordPDFExportActivityKt.ItemSelectorSheet(this.title, this.selectedIndex, this.onSelect, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
