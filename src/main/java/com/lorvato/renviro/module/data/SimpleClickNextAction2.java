/*
 * Defers an update of one word-list entry: invoking it calls launchUpdateSimple on the activity's
 * lifecycle scope with the stored word, position and a true flag, and returns that call's result.
 */
package com.lorvato.renviro.module.data;

import androidx.lifecycle.LifecycleOwnerKt;

import com.lorvato.renviro.data.bean.WordData;

public final class SimpleClickNextAction2 implements kotlin.jvm.functions.Function0 {
    public final WordListActivity activity;
    public final int position;
    public final WordData wordData;

    public SimpleClickNextAction2(WordListActivity wordListActivity, WordData wordData, int i) {
        this.activity = wordListActivity;
        this.wordData = wordData;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        WordListActivity wordListActivity = this.activity;
        // MultiAction type 0 invokes an instance of this class; only the final flag separates it
        // from SimpleClickNextAction.
        return WordListLaunchKt.launchUpdateSimple(LifecycleOwnerKt.getLifecycleScope(wordListActivity), wordListActivity,
                this.wordData, this.position, true);
    }
}
