package com.lorvato.renviro.module.data;

import com.lorvato.renviro.module.learningnew.activity.ReviewLearnActivity;
import com.lorvato.renviro.web.WebActivity;

/**
 * Type 0 runs a SimpleClickNextAction2, type 1 shows review details, and other types read a
 * WebActivity's url.
 */
public final class MultiAction implements h6.a_2 {
    public final int type;
    public final Object target;

    public MultiAction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int i = WordListActivity.DEFAULT_INDEX;
                ((SimpleClickNextAction2) target).invoke();
                return x5.m_2.a;
            case 1:
                int i3 = ReviewLearnActivity.stableFlag;
                ((ReviewLearnActivity) target).recordAndShowDetails(false, false);
                return x5.m_2.a;
            default:
                int i4 = WebActivity.stable2;
                String stringExtra = ((WebActivity) target).getIntent().getStringExtra("url");
                // A missing url yields an empty string rather than an exception.
                return stringExtra == null ? "" : stringExtra;
        }
    }
}
