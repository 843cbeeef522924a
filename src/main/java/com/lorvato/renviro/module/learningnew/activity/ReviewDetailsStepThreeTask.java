package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ActionCallback;

import core.UnitValue;

/**
 * Review learning details fragment step three task listener
 * Launches the third details fragment coroutine in review mode
 */
public final class ReviewDetailsStepThreeTask implements ActionCallback {

    public final ReviewLearnActivity activity;

    public ReviewDetailsStepThreeTask(ReviewLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Tied to the review activity's lifecycle scope rather than a fragment's, so only the
        // activity's destruction cancels this step.
        kotlinx.coroutines.f_2.a(
                LifecycleOwnerKt.getLifecycleScope(activity),
                null,
                null,
                new ReviewLearnActivity$createDetailsFragment$1$3$1(activity, null),
                3
        );

        return UnitValue.INSTANCE;
    }
}
