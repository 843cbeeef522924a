/*
 * Passes the speller fragment's correct-or-wrong result to LearningLaunchKt.launchAnswer for the
 * learning activity, and runs the coroutine in the speller's lifecycle scope.
 */
package com.lorvato.renviro.module.learningnew.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function1;

import com.lorvato.renviro.module.learningnew.fragment.NewFragmentSpeller;

import kotlin.Unit;

/**
 * Speller update callback for learning mode
 * Passes the speller result to the learning activity
 */
public final class LearningSpellerUpdateCallback implements Function1<Object, Unit> {

    public final NewFragmentSpeller speller;
    public final NewLearningActivity activity;

    public LearningSpellerUpdateCallback(NewFragmentSpeller speller,
                                         NewLearningActivity activity) {
        this.speller = speller;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object arg) {
        // The argument must be a non-null Boolean, or the cast or unboxing throws.
        boolean isCorrect = (Boolean) arg;

        // The answer selector callback uses the same launchAnswer, so spelled answers and chosen
        // answers reach the learning activity the same way.
        LearningLaunchKt.launchAnswer(LifecycleOwnerKt.getLifecycleScope(speller), activity, isCorrect);

        return Unit.INSTANCE;
    }
}
