package com.lorvato.renviro.module.details;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Loads the word's example sentences in the fragment's lifecycle scope
public final class WordExampleLoader implements Function0 {

    public final FragmentNewDetails fragment;

    public WordExampleLoader(FragmentNewDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The scope passed is the fragment's lifecycleScope, which is cancelled when that
        // lifecycle is destroyed.
        kotlinx.coroutines.f_2.a(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                new FragmentNewDetails$initWordExampleSentenceData$1(fragment, null), 3);
        return Unit.INSTANCE;
    }
}
