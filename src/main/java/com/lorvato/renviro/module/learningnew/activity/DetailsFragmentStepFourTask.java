package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ActionCallback;

import core.UnitValue;

/**
 * Details fragment step four task listener
 * Launches the fourth details fragment coroutine
 */
public final class DetailsFragmentStepFourTask implements ActionCallback {

    public final NewLearningActivity activity;

    public DetailsFragmentStepFourTask(NewLearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The activity's lifecycle scope is used, so this step survives fragment swaps and ends
        // only with the activity.
        kotlinx.coroutines.f_2.a(
                LifecycleOwnerKt.getLifecycleScope(activity),
                null,
                null,
                new NewLearningActivity$createDetailsFragment$1$4$1(activity, null),
                3
        );
        return UnitValue.INSTANCE;
    }
}
