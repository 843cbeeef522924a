/*
 * Supplies the required name extra from a NewWordListPieContentActivity's intent.
 */
package com.lorvato.renviro.module.data;

public final class NameExtraProvider implements kotlin.jvm.functions.Function0 {
    public final NewWordListPieContentActivity activity;

    public NameExtraProvider(NewWordListPieContentActivity newWordListPieContentActivity) {
        this.activity = newWordListPieContentActivity;
    }

    @Override
    public final Object invoke() {
        String stringExtra = this.activity.getIntent().getStringExtra("name");
        // A missing extra throws IllegalStateException, so callers never receive null, though an
        // empty string is returned as it is.
        if (stringExtra != null) {
            return stringExtra;
        }
        throw new IllegalStateException("缺少name");
    }
}
