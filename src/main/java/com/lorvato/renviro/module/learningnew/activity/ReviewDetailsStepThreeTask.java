package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Review learning details fragment step three task listener
 * Launches the third details fragment coroutine in review mode
 */
public final class ReviewDetailsStepThreeTask implements Function0<Unit> {

    public final ReviewLearnActivity activity;

    public ReviewDetailsStepThreeTask(ReviewLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // Tied to the review activity's lifecycle scope rather than a fragment's, so only the
        // activity's destruction cancels this step.
        ReviewLearnLaunchKt.launchNextStep(LifecycleOwnerKt.getLifecycleScope(activity), activity);

        return Unit.INSTANCE;
    }
}
