/*
 * Supplies a required bookId, picking its source by type: type 0 reads the NewWordListActivity
 * intent extra, and any other type reads the WordAnswerSelectorFragment arguments.
 */
package com.lorvato.renviro.module.data;

import android.os.BaseBundle;

import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment;

public final class BookIdSupplier implements kotlin.jvm.functions.Function0 {
    public final int type;

    public final Object target;

    public BookIdSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // target must be the class that matches type, or the cast throws
                // ClassCastException.
                String stringExtra = ((NewWordListActivity) target).getIntent().getStringExtra("bookId");
                if (stringExtra != null) {
                    return stringExtra;
                }
                throw new IllegalStateException("缺少bookId");
            default:
                BaseBundle arguments = ((WordAnswerSelectorFragment) target).getArguments();
                // A fragment with no arguments and a bundle that lacks the key both end at the
                // same exception.
                String string = arguments != null ? arguments.getString("bookId") : null;
                if (string != null) {
                    return string;
                }
                throw new IllegalStateException("缺少bookId");
        }
    }
}
