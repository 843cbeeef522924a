package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ActionCallback;

import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment;

import core.UnitValue;

/**
 * Review learning answer options step four task listener
 * Launches the fourth answer options coroutine in review mode
 */
public final class ReviewAnswerOptionsStepFourTask implements ActionCallback {

    public final WordAnswerSelectorFragment fragment;
    public final ReviewLearnActivity activity;

    public ReviewAnswerOptionsStepFourTask(WordAnswerSelectorFragment fragment,
                                           ReviewLearnActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Uses the fragment's lifecycle scope, not the review activity's, so destroying the answer
        // selector cancels this work.
        kotlinx.coroutines.f_2.a(
                LifecycleOwnerKt.getLifecycleScope(fragment),
                null,
                null,
                new ReviewLearnActivity$answerOptionsFragment$1$4$1(activity, null),
                3
        );

        return UnitValue.INSTANCE;
    }
}
