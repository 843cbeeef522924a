/*
 * Runs ReviewLearnLaunchKt.launchSimpleClick for the review activity inside the answer selector
 * fragment's lifecycle scope, as a no-argument Kotlin callback.
 */
package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment;

import kotlin.Unit;

/**
 * Review learning answer options step four task listener
 * Launches the fourth answer options coroutine in review mode
 */
public final class ReviewAnswerOptionsStepFourTask implements Function0<Unit> {

    public final WordAnswerSelectorFragment fragment;
    public final ReviewLearnActivity activity;

    public ReviewAnswerOptionsStepFourTask(WordAnswerSelectorFragment fragment,
                                           ReviewLearnActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // The fragment owns the scope, so the coroutine is cancelled once the fragment's lifecycle
        // is destroyed, even if the review activity is still alive.
        ReviewLearnLaunchKt.launchSimpleClick(LifecycleOwnerKt.getLifecycleScope(fragment), activity);

        return Unit.INSTANCE;
    }
}
