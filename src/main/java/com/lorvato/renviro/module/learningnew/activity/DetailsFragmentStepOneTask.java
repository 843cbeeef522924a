package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ActionCallback;

import core.UnitValue;

/**
 * Details fragment step one task listener
 * Launches the first details fragment coroutine
 */
public final class DetailsFragmentStepOneTask implements ActionCallback {

    public final NewLearningActivity activity;

    public DetailsFragmentStepOneTask(NewLearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Runs in the activity's lifecycle scope, so replacing the details fragment does not
        // cancel it; destroying the activity does.
        kotlinx.coroutines.f_2.a(
                LifecycleOwnerKt.getLifecycleScope(activity),
                null,
                null,
                new NewLearningActivity$createDetailsFragment$1$1$1(activity, null),
                3
        );
        return UnitValue.INSTANCE;
    }
}
