package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Review learning details fragment step one task listener
 * Launches the first details fragment coroutine in review mode
 */
public final class ReviewDetailsStepOneTask implements Function0<Unit> {

    public final ReviewLearnActivity activity;

    public ReviewDetailsStepOneTask(ReviewLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // Runs in the review activity's lifecycle scope, so swapping the details fragment does not
        // cancel it; destroying the activity does.
        ReviewLearnLaunchKt.launchCollect(LifecycleOwnerKt.getLifecycleScope(activity), activity);

        return Unit.INSTANCE;
    }
}
