package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ActionCallback;

import core.UnitValue;

/**
 * Details fragment step three task listener
 * Launches the third details fragment coroutine
 */
public final class DetailsFragmentStepThreeTask implements ActionCallback {

    public final NewLearningActivity activity;

    public DetailsFragmentStepThreeTask(NewLearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Tied to the activity's lifecycle scope rather than a fragment's, so only destroying the
        // activity cancels this step.
        kotlinx.coroutines.f_2.a(
                LifecycleOwnerKt.getLifecycleScope(activity),
                null,
                null,
                new NewLearningActivity$createDetailsFragment$1$3$1(activity, null),
                3
        );
        return UnitValue.INSTANCE;
    }
}
