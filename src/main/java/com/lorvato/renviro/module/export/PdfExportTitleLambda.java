/*
 * Re-runs WordPDFExportActivityKt.PDFExportContentView for the captured book id with the Composer
 * from the first argument, setting the lowest bit of changed before updateChangedFlags recomputes
 * the mask.
 */
package com.lorvato.renviro.module.export;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PdfExportTitleLambda implements Function2 {
    public final String bookId;
    public final int changed;

    public PdfExportTitleLambda(String bookId, int changed) {
        this.bookId = bookId;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WordPDFExportActivityKt.PDFExportContentView(this.bookId, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
