/*
 * Composable body for the PDF export content. When not skipped, it reads the current color index
 * from the shared state and draws WordPDFExportActivityKt.Content with the book id and sheet state
 * captured at construction. The second argument carries Compose's changed flags.
 */
package com.lorvato.renviro.module.export;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PdfExportContentLambda implements Function2 {
    public final String bookId;
    public final ModalBottomSheetState sheetState;
    public final MutableState<Integer> colorIndexState;

    public PdfExportContentLambda(String bookId, ModalBottomSheetState sheetState, MutableState<Integer> colorIndexState) {
        this.bookId = bookId;
        this.sheetState = sheetState;
        this.colorIndexState = colorIndexState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips only when the low two bits equal 2 and the composer allows skipping. For example,
        // changed 2 while skipping jumps to the group end, while changed 3 draws again.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-642860182, changed, -1, "com.lorvato.renviro.module.export.PDFExportContentView.<anonymous> (WordPDFExportActivity.kt:147)");
            }
            int intValue = ((Number) this.colorIndexState.getValue()).intValue();
            // The mask passed to Content is only ModalBottomSheetState.$stable shifted left by 6,
            // and the other arguments add no bits.
            WordPDFExportActivityKt.Content(this.bookId, intValue, this.sheetState, composer, ModalBottomSheetState.$stable << 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
