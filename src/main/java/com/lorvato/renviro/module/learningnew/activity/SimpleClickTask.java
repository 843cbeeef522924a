package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ActionCallback;

import core.UnitValue;

/**
 * Simple click task listener
 * Launches the simple click coroutine
 */
public final class SimpleClickTask implements ActionCallback {

    public final NewLearningActivity activity;

    public SimpleClickTask(NewLearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Each invoke builds a fresh coroutine block for the activity's lifecycle scope; repeat
        // clicks are not filtered here.
        kotlinx.coroutines.f_2.a(
                LifecycleOwnerKt.getLifecycleScope(activity),
                null,
                null,
                new NewLearningActivity$simpleClick$2$1(activity, null),
                3
        );
        return UnitValue.INSTANCE;
    }
}
