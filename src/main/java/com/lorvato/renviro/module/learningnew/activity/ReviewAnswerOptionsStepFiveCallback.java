package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ValueCallback;

import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment;

import core.UnitValue;

/**
 * Review learning answer options step five callback
 * Handles answer result (correct/incorrect) in review mode
 */
public final class ReviewAnswerOptionsStepFiveCallback implements ValueCallback {

    public final WordAnswerSelectorFragment fragment;
    public final ReviewLearnActivity activity;

    public ReviewAnswerOptionsStepFiveCallback(WordAnswerSelectorFragment fragment,
                                               ReviewLearnActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        // arg must be a non-null Boolean; a null or other type throws here before anything is
        // launched.
        boolean isCorrect = (Boolean) arg;

        // The answer selector's lifecycle scope bounds this work, so it ends when that fragment is
        // destroyed.
        kotlinx.coroutines.f_2.a(
                LifecycleOwnerKt.getLifecycleScope(fragment),
                null,
                null,
                new ReviewLearnActivity$answerOptionsFragment$1$5$1(activity, isCorrect, null),
                3
        );

        return UnitValue.INSTANCE;
    }
}
