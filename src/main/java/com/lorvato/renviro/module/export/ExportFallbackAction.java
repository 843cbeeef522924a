/*
 * Runs one of two actions on a target held as Object, chosen by actionId: it either returns the
 * PDF page's "url" extra, or refreshes the home fragment and returns Unit.
 */
package com.lorvato.renviro.module.export;

import com.lorvato.renviro.module.main.newhome.NewHomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportFallbackAction implements Function0 {
    public final int actionId;
    public final Object target;

    public ExportFallbackAction(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    // 0 reads the "url" extra of the PDF page, any other id refreshes the home page
    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // The target must be a PDFPaperActivity here, or the cast throws
                // ClassCastException, and a missing "url" extra throws IllegalStateException
                // rather than yielding null.
                String stringExtra = ((PDFPaperActivity) this.target).getIntent().getStringExtra("url");
                if (stringExtra == null) {
                    throw new IllegalStateException("");
                }
                return stringExtra;
            default:
                ((NewHomeFragment) this.target).refreshData();
                return Unit.INSTANCE;
        }
    }
}
