/*
 * Reads the required bookId string extra from the activity's launch intent.
 */
package com.lorvato.renviro.module.data;

public final class BookIdProvider implements kotlin.jvm.functions.Function0 {
    public final LearnDataActivity activity;

    public BookIdProvider(LearnDataActivity learnDataActivity) {
        this.activity = learnDataActivity;
    }

    @Override
    public final Object invoke() {
        String stringExtra = this.activity.getIntent().getStringExtra("bookId");
        // An absent extra is an error: the method throws IllegalStateException rather than
        // returning null.
        if (stringExtra != null) {
            return stringExtra;
        }
        throw new IllegalStateException("缺少bookId");
    }
}
