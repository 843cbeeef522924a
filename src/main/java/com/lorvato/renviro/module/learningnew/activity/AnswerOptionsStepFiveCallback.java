package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ValueCallback;

import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment;

import core.UnitValue;

/**
 * Answer options step five callback
 * Handles answer result (correct/incorrect)
 */
public final class AnswerOptionsStepFiveCallback implements ValueCallback {

    public final WordAnswerSelectorFragment fragment;
    public final NewLearningActivity activity;

    public AnswerOptionsStepFiveCallback(WordAnswerSelectorFragment fragment,
                                         NewLearningActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        // arg must be a non-null Boolean; a null or other type throws here before anything is
        // launched.
        boolean isCorrect = (Boolean) arg;
        // The fragment's lifecycle scope bounds this work, so it is cancelled when the answer
        // selector is destroyed.
        kotlinx.coroutines.f_2.a(
                LifecycleOwnerKt.getLifecycleScope(fragment),
                null,
                null,
                new NewLearningActivity$answerOptionsFragment$1$5$1(activity, isCorrect, null),
                3
        );
        return UnitValue.INSTANCE;
    }
}
