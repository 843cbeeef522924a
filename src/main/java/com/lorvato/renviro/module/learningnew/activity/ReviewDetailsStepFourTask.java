package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Review learning details fragment step four task listener
 * Launches the fourth details fragment coroutine in review mode
 */
public final class ReviewDetailsStepFourTask implements Function0<Unit> {

    public final ReviewLearnActivity activity;

    public ReviewDetailsStepFourTask(ReviewLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // The review activity's lifecycle scope is used, so this step survives fragment swaps and
        // ends only with the activity.
        ReviewLearnLaunchKt.launchSimpleClick(LifecycleOwnerKt.getLifecycleScope(activity), activity);

        return Unit.INSTANCE;
    }
}
