package com.lorvato.renviro.module.learningnew.activity;

import app.functional.ActionCallback;

import core.UnitValue;

/**
 * Learning task listener
 * Calls recordAndShowDetails(false) on the learning activity
 */
public final class LearningHideTask implements ActionCallback {

    public final NewLearningActivity activity;

    public LearningHideTask(NewLearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Always passes false, matching LearningActionDispatcher mode 0.
        activity.recordAndShowDetails(false);
        return UnitValue.INSTANCE;
    }
}
