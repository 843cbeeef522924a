/*
 * Supplies one of three values to a caller that holds it as a Function0, with the choice fixed by
 * actionId at construction: a book id string from one of two activities' intents, or a new
 * ProgressDialog. The activity is stored as BaseActivity and cast in each branch, so the actionId
 * must match the activity's real class.
 */
package com.lorvato.renviro.module.export;

import android.app.ProgressDialog;

import com.quasalor.common.base.BaseActivity;
import com.lorvato.renviro.module.learningnew.activity.ReviewLearnActivity;
import com.lorvato.renviro.module.login.activity.UVerifyLoginActivity;

import kotlin.jvm.functions.Function0;

public final class BookIdOrDialogSupplier implements Function0 {
    public final int actionId;
    public final BaseActivity activity;

    public BookIdOrDialogSupplier(BaseActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    // 0 and 1 read the "bookId" extra, any other id creates a progress dialog
    @Override
    public final Object invoke() {
        // A mismatched actionId and activity fails with ClassCastException, and a missing extra
        // fails with IllegalStateException instead of returning null.
        switch (this.actionId) {
            case 0:
                String stringExtra = ((WordPDFExportActivity) this.activity).getIntent().getStringExtra("bookId");
                if (stringExtra == null) {
                    throw new IllegalStateException("");
                }
                return stringExtra;
            case 1:
                String stringExtra2 = ((ReviewLearnActivity) this.activity).getIntent().getStringExtra("bookId");
                if (stringExtra2 == null) {
                    throw new IllegalStateException("缺少bookId");
                }
                return stringExtra2;
            default:
                return new ProgressDialog((UVerifyLoginActivity) this.activity);
        }
    }
}
