package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ActionCallback;

import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment;

import core.UnitValue;

/**
 * Answer options step four task listener
 * Launches the fourth answer options coroutine
 */
public final class AnswerOptionsStepFourTask implements ActionCallback {

    public final WordAnswerSelectorFragment fragment;
    public final NewLearningActivity activity;

    public AnswerOptionsStepFourTask(WordAnswerSelectorFragment fragment,
                                     NewLearningActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Uses the fragment's lifecycle scope, so destroying the answer selector cancels this work
        // even though the activity is still alive.
        kotlinx.coroutines.f_2.a(
                LifecycleOwnerKt.getLifecycleScope(fragment),
                null,
                null,
                new NewLearningActivity$answerOptionsFragment$1$4$1(activity, null),
                3
        );
        return UnitValue.INSTANCE;
    }
}
