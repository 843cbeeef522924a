package com.lorvato.renviro.module.data;

import androidx.lifecycle.LifecycleOwnerKt;

import com.lorvato.renviro.data.bean.WordData;

/**
 * Starts the first follow-up step for a tapped word at a position, in the activity's lifecycle
 * scope.
 */
public final class SimpleClickNextAction implements h6.a_2 {
    public final WordListActivity activity;
    public final int position;
    public final WordData wordData;

    public SimpleClickNextAction(WordListActivity wordListActivity, WordData wordData, int i) {
        this.activity = wordListActivity;
        this.wordData = wordData;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        int i = WordListActivity.DEFAULT_INDEX;
        WordListActivity wordListActivity = this.activity;
        // Returns the value of the launch call itself, not a completion result.
        return kotlinx.coroutines.f_2.a(LifecycleOwnerKt.getLifecycleScope(wordListActivity), null, null,
                new WordListActivity$simpleClick$next$1$1(wordListActivity, this.wordData, this.position, null), 3);
    }
}
