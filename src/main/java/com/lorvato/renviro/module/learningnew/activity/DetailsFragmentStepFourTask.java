/*
 * Runs LearningLaunchKt.launchSimpleClick in the learning activity's own lifecycle scope, with
 * that same activity as the target.
 */
package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Details fragment step four task listener
 * Launches the fourth details fragment coroutine
 */
public final class DetailsFragmentStepFourTask implements Function0<Unit> {

    /**
     * Both the owner of the coroutine scope and the activity passed to the launch.
     */
    public final NewLearningActivity activity;

    public DetailsFragmentStepFourTask(NewLearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        LearningLaunchKt.launchSimpleClick(LifecycleOwnerKt.getLifecycleScope(activity), activity);
        return Unit.INSTANCE;
    }
}
