/*
 * Calls recordAndShowDetails(false) on the learning activity it was built with, then returns Unit,
 * as a no-argument Kotlin callback.
 */
package com.lorvato.renviro.module.learningnew.activity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Learning task listener
 * Calls recordAndShowDetails(false) on the learning activity
 */
public final class LearningHideTask implements Function0<Unit> {

    public final NewLearningActivity activity;

    public LearningHideTask(NewLearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        activity.recordAndShowDetails(false);
        return Unit.INSTANCE;
    }
}
