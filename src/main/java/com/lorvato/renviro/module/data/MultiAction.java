/*
 * Runs one of three unrelated actions by type: re-invokes a SimpleClickNextAction2, records and
 * shows details on a ReviewLearnActivity with both flags false, or returns the WebActivity's url
 * extra.
 */
package com.lorvato.renviro.module.data;

import com.lorvato.renviro.module.learningnew.activity.ReviewLearnActivity;
import com.lorvato.renviro.web.WebActivity;

public final class MultiAction implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final Object target;

    public MultiAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ((SimpleClickNextAction2) target).invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                ((ReviewLearnActivity) target).recordAndShowDetails(false, false);
                return kotlin.Unit.INSTANCE;
            default:
                String stringExtra = ((WebActivity) target).getIntent().getStringExtra("url");
                // A missing url yields an empty string instead of an exception, unlike the bookId
                // and c1 suppliers.
                return stringExtra == null ? "" : stringExtra;
        }
    }
}
