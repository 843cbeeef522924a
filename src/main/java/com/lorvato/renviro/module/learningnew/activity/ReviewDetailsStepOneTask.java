package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ActionCallback;

import core.UnitValue;

/**
 * Review learning details fragment step one task listener
 * Launches the first details fragment coroutine in review mode
 */
public final class ReviewDetailsStepOneTask implements ActionCallback {

    public final ReviewLearnActivity activity;

    public ReviewDetailsStepOneTask(ReviewLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Runs in the review activity's lifecycle scope, so swapping the details fragment does not
        // cancel it; destroying the activity does.
        kotlinx.coroutines.f_2.a(
                LifecycleOwnerKt.getLifecycleScope(activity),
                null,
                null,
                new ReviewLearnActivity$createDetailsFragment$1$1$1(activity, null),
                3
        );

        return UnitValue.INSTANCE;
    }
}
