/*
 * Turns an int click position into a call to launchSimpleClick, passing the activity's lifecycle
 * scope along with the activity and the position.
 */
package com.lorvato.renviro.module.data;

import androidx.lifecycle.LifecycleOwnerKt;

public final class InitViewAction implements kotlin.jvm.functions.Function1 {
    public final WordListActivity activity;

    public InitViewAction(WordListActivity wordListActivity) {
        this.activity = wordListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer; anything else throws on the cast.
        int intValue = (Integer) obj;
        WordListActivity wordListActivity = this.activity;
        WordListLaunchKt.launchSimpleClick(LifecycleOwnerKt.getLifecycleScope(wordListActivity), wordListActivity, intValue);
        return kotlin.Unit.INSTANCE;
    }
}
