/*
 * Runs LearningLaunchKt.launchSetSimple in the learning activity's own lifecycle scope, with that
 * activity as the target, as a no-argument Kotlin callback.
 */
package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Simple click task listener
 * Launches the simple click coroutine
 */
public final class SimpleClickTask implements Function0<Unit> {

    /**
     * Both the owner of the coroutine scope and the activity passed to the launch.
     */
    public final NewLearningActivity activity;

    public SimpleClickTask(NewLearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        LearningLaunchKt.launchSetSimple(LifecycleOwnerKt.getLifecycleScope(activity), activity);
        return Unit.INSTANCE;
    }
}
