package com.quasalor.listening.activity;

import com.lorvato.renviro.module.book.fragment.BookSelectSecondaryFragment;
import com.lorvato.renviro.module.learningnew.activity.ReviewLearnActivity;

import app.functional.ActionCallback;

import core.UnitValue;

/**
 * Kind 0 returns the "name" extra, or an empty string when it is absent. Kind 1 reloads books with
 * true. Other kinds record and show details with a first flag of true.
 */
public final class ListeningStringProvider implements ActionCallback {
    public final Object target;
    public final int kind;

    public ListeningStringProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.functional.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = ListeningCategoriesActivity.DEFAULT_STATE;
                String stringExtra = ((ListeningCategoriesActivity) this.target).getIntent().getStringExtra("name");
                return stringExtra == null ? "" : stringExtra;
            case 1:
                ((BookSelectSecondaryFragment) this.target).loadBooks(true);
                return UnitValue.INSTANCE;
            default:
                int i2 = ReviewLearnActivity.DEFAULT_STATE;
                ((ReviewLearnActivity) this.target).recordAndShowDetails(true, false);
                return UnitValue.INSTANCE;
        }
    }
}
