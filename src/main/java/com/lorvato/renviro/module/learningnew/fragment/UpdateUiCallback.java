/*
 * On a selection event, resets the answer options and launches the UI update in the fragment's
 * lifecycle scope. That launched work is cancelled when the fragment's lifecycle is destroyed.
 */
package com.lorvato.renviro.module.learningnew.fragment;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class UpdateUiCallback implements Function1<Object, Unit> {
    public final WordAnswerSelectorFragment fragment;

    public UpdateUiCallback(WordAnswerSelectorFragment wordAnswerSelectorFragment) {
        this.fragment = wordAnswerSelectorFragment;
    }

    @Override
    public final Unit invoke(Object object) {
        ((Integer) object).intValue();
        // The Integer argument is only unboxed, and its value is never used.
        WordAnswerSelectorFragment fragment = this.fragment;

        fragment.resetOptions();

        WordAnswerLaunchKt.launchUpdateUI(LifecycleOwnerKt.getLifecycleScope(fragment), fragment);
        return Unit.INSTANCE;
    }
}
