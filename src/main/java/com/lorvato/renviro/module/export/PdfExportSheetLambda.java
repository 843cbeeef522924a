/*
 * Re-runs WordPDFExportActivityKt.Content with a book id, a fixed color index and the sheet state,
 * drawing with the Composer given as the first argument.
 */
package com.lorvato.renviro.module.export;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PdfExportSheetLambda implements Function2 {
    public final String bookId;
    /**
     * A plain int captured once, unlike PdfExportContentLambda, which reads the index from state
     * on every pass.
     */
    public final int colorIndex;
    public final ModalBottomSheetState sheetState;
    public final int changed;

    public PdfExportSheetLambda(String bookId, int colorIndex, ModalBottomSheetState sheetState, int changed) {
        this.bookId = bookId;
        this.colorIndex = colorIndex;
        this.sheetState = sheetState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WordPDFExportActivityKt.Content(this.bookId, this.colorIndex, this.sheetState, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
