package com.lorvato.renviro.module.learningnew.fragment;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ValueCallback;
import lang.UnitValue;

public final class UpdateUiCallback implements ValueCallback {
    public final WordAnswerSelectorFragment fragment;

    public UpdateUiCallback(WordAnswerSelectorFragment wordAnswerSelectorFragment) {
        this.fragment = wordAnswerSelectorFragment;
    }

    /**
     * The Integer argument is unboxed and then ignored. A non-Integer argument throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object object) {
        ((Integer) object).intValue();
        WordAnswerSelectorFragment fragment = this.fragment;

        // Options are reset before the update coroutine is handed the fragment's lifecycle scope.
        fragment.resetOptions();

        kotlinx.coroutines.f_2.a(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new WordAnswerSelectorFragment$updateUI$1(fragment, null), 3);
        return UnitValue.INSTANCE;
    }
}
