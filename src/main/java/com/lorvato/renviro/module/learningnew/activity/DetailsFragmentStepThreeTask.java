/*
 * Runs LearningLaunchKt.launchNextStep in the learning activity's own lifecycle scope, with that
 * same activity as the target.
 */
package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Details fragment step three task listener
 * Launches the third details fragment coroutine
 */
public final class DetailsFragmentStepThreeTask implements Function0<Unit> {

    /**
     * Both the owner of the coroutine scope and the activity passed to the launch.
     */
    public final NewLearningActivity activity;

    public DetailsFragmentStepThreeTask(NewLearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        LearningLaunchKt.launchNextStep(LifecycleOwnerKt.getLifecycleScope(activity), activity);
        return Unit.INSTANCE;
    }
}
