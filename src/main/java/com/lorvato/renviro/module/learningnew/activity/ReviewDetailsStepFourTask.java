package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ActionCallback;

import core.UnitValue;

/**
 * Review learning details fragment step four task listener
 * Launches the fourth details fragment coroutine in review mode
 */
public final class ReviewDetailsStepFourTask implements ActionCallback {

    public final ReviewLearnActivity activity;

    public ReviewDetailsStepFourTask(ReviewLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The review activity's lifecycle scope is used, so this step survives fragment swaps and
        // ends only with the activity.
        kotlinx.coroutines.f_2.a(
                LifecycleOwnerKt.getLifecycleScope(activity),
                null,
                null,
                new ReviewLearnActivity$createDetailsFragment$1$4$1(activity, null),
                3
        );

        return UnitValue.INSTANCE;
    }
}
