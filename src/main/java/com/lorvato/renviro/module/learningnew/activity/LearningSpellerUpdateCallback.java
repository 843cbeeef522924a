package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ValueCallback;

import com.lorvato.renviro.module.learningnew.fragment.NewFragmentSpeller;

import core.UnitValue;

/**
 * Speller update callback for learning mode
 * Passes the speller result to the learning activity
 */
public final class LearningSpellerUpdateCallback implements ValueCallback {

    public final NewFragmentSpeller speller;
    public final NewLearningActivity activity;

    public LearningSpellerUpdateCallback(NewFragmentSpeller speller,
                                         NewLearningActivity activity) {
        this.speller = speller;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        // arg must be a non-null Boolean; otherwise the cast or unboxing throws before anything is
        // launched.
        boolean isCorrect = (Boolean) arg;

        // The speller fragment's lifecycle scope is used, so this work is cancelled if the speller
        // goes away before the activity.
        kotlinx.coroutines.f_2.a(
                LifecycleOwnerKt.getLifecycleScope(speller),
                null,
                null,
                new NewLearningActivity$updateChildFragment$fragment$2$2$1(isCorrect, activity, null),
                3
        );

        return UnitValue.INSTANCE;
    }
}
