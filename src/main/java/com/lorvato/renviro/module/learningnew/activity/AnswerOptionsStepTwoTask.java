/*
 * Runs LearningLaunchKt.launchCollect for the learning activity inside the answer selector
 * fragment's lifecycle scope, as a no-argument Kotlin callback.
 */
package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment;

import kotlin.Unit;

/**
 * Answer options step two task listener
 * Launches the second answer options coroutine
 */
public final class AnswerOptionsStepTwoTask implements Function0<Unit> {

    public final WordAnswerSelectorFragment fragment;
    public final NewLearningActivity activity;

    public AnswerOptionsStepTwoTask(WordAnswerSelectorFragment fragment,
                                    NewLearningActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // The fragment owns the scope, so the coroutine is cancelled once the fragment's lifecycle
        // is destroyed, even if the activity is still alive.
        LearningLaunchKt.launchCollect(LifecycleOwnerKt.getLifecycleScope(fragment), activity);
        return Unit.INSTANCE;
    }
}
