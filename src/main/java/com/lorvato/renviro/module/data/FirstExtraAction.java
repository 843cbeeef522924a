/*
 * By type, either reads the required c1 extra from a NewWordListPieContentActivity (type 0) or,
 * for any other type, plays the current word's voice on a NewLearningActivity and returns Unit.
 */
package com.lorvato.renviro.module.data;

import com.quasalor.common.base.VBBaseActivity;
import com.lorvato.renviro.module.learningnew.activity.NewLearningActivity;

public final class FirstExtraAction implements kotlin.jvm.functions.Function0 {
    public final int type;
    /**
     * The activity is held as the common base type and cast in each branch, so its class must
     * match type.
     */
    public final VBBaseActivity activity;

    public FirstExtraAction(VBBaseActivity vBBaseActivity, int i) {
        this.type = i;
        this.activity = vBBaseActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                String stringExtra = ((NewWordListPieContentActivity) this.activity).getIntent().getStringExtra("c1");
                if (stringExtra != null) {
                    return stringExtra;
                }
                throw new IllegalStateException("缺少c1");
            default:
                NewLearningActivity newLearningActivity = (NewLearningActivity) this.activity;
                // Unlike SecondExtraAction type 1, this plays the voice whatever the current
                // fragment is.
                newLearningActivity.playWordVoice(newLearningActivity.word);
                return kotlin.Unit.INSTANCE;
        }
    }
}
