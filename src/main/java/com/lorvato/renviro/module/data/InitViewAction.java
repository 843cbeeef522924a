package com.lorvato.renviro.module.data;

import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Receives an Integer and starts the matching work in the WordListActivity's lifecycle scope. An
 * argument that is not an Integer throws ClassCastException.
 */
public final class InitViewAction implements h6.l_2 {
    public final WordListActivity activity;

    public InitViewAction(WordListActivity wordListActivity) {
        this.activity = wordListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        int i = WordListActivity.DEFAULT_INDEX;
        WordListActivity wordListActivity = this.activity;
        kotlinx.coroutines.f_2.a(LifecycleOwnerKt.getLifecycleScope(wordListActivity), null, null,
                new WordListActivity$initView$1$1$3$1(wordListActivity, intValue, null), 3);
        return x5.m_2.a;
    }
}
