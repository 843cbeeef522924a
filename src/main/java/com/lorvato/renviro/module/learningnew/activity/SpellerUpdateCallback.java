package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ValueCallback;

import com.lorvato.renviro.module.learningnew.fragment.NewFragmentSpeller;

import core.UnitValue;

/**
 * Speller update callback for review mode
 * Passes the speller result to the review activity
 */
public final class SpellerUpdateCallback implements ValueCallback {

    public final NewFragmentSpeller speller;
    public final ReviewLearnActivity activity;

    public SpellerUpdateCallback(NewFragmentSpeller speller,
                                 ReviewLearnActivity activity) {
        this.speller = speller;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        // arg must be a non-null Boolean; otherwise the cast or unboxing throws before anything is
        // launched.
        boolean isCorrect = (Boolean) arg;

        // Uses the speller fragment's lifecycle scope, not the activity's, so the work is
        // cancelled if the speller is destroyed first.
        kotlinx.coroutines.f_2.a(
                LifecycleOwnerKt.getLifecycleScope(speller),
                null,
                null,
                new ReviewLearnActivity$updateChildFragment$fragment$2$2$1(isCorrect, activity, null),
                3
        );

        return UnitValue.INSTANCE;
    }
}
