/*
 * Passes the speller fragment's correct-or-wrong result to ReviewLearnLaunchKt.launchAnswer for
 * the review activity, and runs the coroutine in the speller's lifecycle scope.
 */
package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function1;

import com.lorvato.renviro.module.learningnew.fragment.NewFragmentSpeller;

import kotlin.Unit;

/**
 * Speller update callback for review mode
 * Passes the speller result to the review activity
 */
public final class SpellerUpdateCallback implements Function1<Object, Unit> {

    public final NewFragmentSpeller speller;
    public final ReviewLearnActivity activity;

    public SpellerUpdateCallback(NewFragmentSpeller speller,
                                 ReviewLearnActivity activity) {
        this.speller = speller;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object arg) {
        // The argument must be a non-null Boolean, or the cast or unboxing throws.
        boolean isCorrect = (Boolean) arg;

        // The review answer selector callback uses the same launchAnswer, so spelled answers and
        // chosen answers reach the review activity the same way.
        ReviewLearnLaunchKt.launchAnswer(LifecycleOwnerKt.getLifecycleScope(speller), activity, isCorrect);

        return Unit.INSTANCE;
    }
}
