/*
 * Forwards the answer selector fragment's correct-or-wrong result to LearningLaunchKt.launchAnswer
 * for the learning activity. The coroutine runs in the fragment's lifecycle scope rather than the
 * activity's.
 */
package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function1;

import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment;

import kotlin.Unit;

/**
 * Answer options step five callback
 * Handles answer result (correct/incorrect)
 */
public final class AnswerOptionsStepFiveCallback implements Function1<Object, Unit> {

    public final WordAnswerSelectorFragment fragment;
    public final NewLearningActivity activity;

    public AnswerOptionsStepFiveCallback(WordAnswerSelectorFragment fragment,
                                         NewLearningActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object arg) {
        // The argument must be a non-null Boolean, or the cast or unboxing throws.
        boolean isCorrect = (Boolean) arg;
        // The fragment's scope ties the coroutine to the fragment's lifecycle, while the activity
        // is only the target that receives the result.
        LearningLaunchKt.launchAnswer(LifecycleOwnerKt.getLifecycleScope(fragment), activity, isCorrect);
        return Unit.INSTANCE;
    }
}
