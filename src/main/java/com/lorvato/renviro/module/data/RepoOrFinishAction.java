/*
 * By type, either builds a WordListRepository for a WordListActivity's book (0) or finishes the
 * context if it is an Activity (other types), returning Unit.
 */
package com.lorvato.renviro.module.data;

import android.app.Activity;
import android.content.Context;

import com.lorvato.renviro.module.data.repo.WordListRepository;

public final class RepoOrFinishAction implements kotlin.jvm.functions.Function0 {
    public final int type;

    public final Context context;

    public RepoOrFinishAction(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        switch (this.type) {
            case 0:
                WordListActivity wordListActivity = (WordListActivity) context;
                // Each invoke builds a new repository for the activity's current bookId; nothing
                // is cached here.
                return new WordListRepository(wordListActivity, wordListActivity.getBookId());
            default:
                // A context that is not an Activity is ignored instead of throwing.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    activity.finish();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
