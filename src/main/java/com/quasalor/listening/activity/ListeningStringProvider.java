/*
 * Returns a value or runs an action on target, chosen by kind. Kind 0 reads the "name" extra of
 * the categories activity. Kind 1 reloads the secondary book list. Other kinds record and show
 * review details with the first flag true.
 */
package com.quasalor.listening.activity;

import com.lorvato.renviro.module.book.fragment.BookSelectSecondaryFragment;
import com.lorvato.renviro.module.learningnew.activity.ReviewLearnActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ListeningStringProvider implements Function0 {
    public final Object target;
    public final int kind;

    public ListeningStringProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String stringExtra = ((ListeningCategoriesActivity) this.target).getIntent().getStringExtra("name");
                // A missing "name" extra gives "" instead of null.
                return stringExtra == null ? "" : stringExtra;
            // loadBooks is called with true. This branch and the default return Unit, not a
            // String.
            case 1:
                ((BookSelectSecondaryFragment) this.target).loadBooks(true);
                return Unit.INSTANCE;
            // Casting target to ReviewLearnActivity throws ClassCastException if kind and target
            // do not match.
            default:
                ((ReviewLearnActivity) this.target).recordAndShowDetails(true, false);
                return Unit.INSTANCE;
        }
    }
}
