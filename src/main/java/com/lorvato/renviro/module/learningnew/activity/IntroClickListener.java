package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ActionCallback;

import core.UnitValue;

/**
 * Simple click listener for review learn activity
 * Launches the simple click coroutine
 */
public final class IntroClickListener implements ActionCallback {

    public final ReviewLearnActivity activity;

    public IntroClickListener(ReviewLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // This runs the review activity's simpleClick block in the activity's lifecycle scope,
        // which is cancelled when that activity is destroyed.
        kotlinx.coroutines.f_2.a(
                LifecycleOwnerKt.getLifecycleScope(activity),
                null,
                null,
                new ReviewLearnActivity$simpleClick$2$1(activity, null),
                3
        );

        return UnitValue.INSTANCE;
    }
}
