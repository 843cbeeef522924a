package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ActionCallback;

import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment;

import core.UnitValue;

/**
 * Answer options step two task listener
 * Launches the second answer options coroutine
 */
public final class AnswerOptionsStepTwoTask implements ActionCallback {

    public final WordAnswerSelectorFragment fragment;
    public final NewLearningActivity activity;

    public AnswerOptionsStepTwoTask(WordAnswerSelectorFragment fragment,
                                    NewLearningActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Scoped to the answer selector fragment rather than the activity: if the fragment is
        // destroyed, the launched work is cancelled while the activity lives on.
        kotlinx.coroutines.f_2.a(
                LifecycleOwnerKt.getLifecycleScope(fragment),
                null,
                null,
                new NewLearningActivity$answerOptionsFragment$1$2$1(activity, null),
                3
        );
        return UnitValue.INSTANCE;
    }
}
