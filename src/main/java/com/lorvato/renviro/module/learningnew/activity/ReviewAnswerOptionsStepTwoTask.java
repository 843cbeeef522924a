package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ActionCallback;

import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment;

import core.UnitValue;

/**
 * Review learning answer options step two task listener
 * Launches the second answer options coroutine in review mode
 */
public final class ReviewAnswerOptionsStepTwoTask implements ActionCallback {

    public final WordAnswerSelectorFragment fragment;
    public final ReviewLearnActivity activity;

    public ReviewAnswerOptionsStepTwoTask(WordAnswerSelectorFragment fragment,
                                          ReviewLearnActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Scoped to the answer selector fragment, so the work is cancelled if that fragment is
        // destroyed while the review activity lives.
        kotlinx.coroutines.f_2.a(
                LifecycleOwnerKt.getLifecycleScope(fragment),
                null,
                null,
                new ReviewLearnActivity$answerOptionsFragment$1$2$1(activity, null),
                3
        );

        return UnitValue.INSTANCE;
    }
}
