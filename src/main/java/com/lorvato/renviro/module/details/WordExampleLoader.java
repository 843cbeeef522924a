package com.lorvato.renviro.module.details;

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
        // Loads in the fragment's lifecycleScope, which is cancelled when that lifecycle is
        // destroyed.
        fragment.initWordExampleSentenceData();
        return Unit.INSTANCE;
    }
}
