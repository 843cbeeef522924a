/*
 * By type, reads the required c2 extra from a NewWordListContentActivity (0), or on a
 * NewLearningActivity plays the current word's voice when pronunciation is allowed (other types).
 */
package com.lorvato.renviro.module.data;

import com.quasalor.common.base.VBBaseActivity;
import com.lorvato.renviro.module.learningnew.activity.NewLearningActivity;
import com.lorvato.renviro.module.learningnew.fragment.BaseLearnChildFragment;

public final class SecondExtraAction implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final VBBaseActivity activity;

    public SecondExtraAction(VBBaseActivity vBBaseActivity, int i) {
        this.type = i;
        this.activity = vBBaseActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                String stringExtra = ((NewWordListContentActivity) this.activity).getIntent().getStringExtra("c2");
                if (stringExtra != null) {
                    return stringExtra;
                }
                // A missing c2 extra throws IllegalStateException instead of returning null.
                throw new IllegalStateException("缺少c2");
            default:
                NewLearningActivity newLearningActivity = (NewLearningActivity) this.activity;
                BaseLearnChildFragment baseLearnChildFragment = newLearningActivity.currentFragment;
                // With no current fragment the voice always plays; with one, it plays only if
                // shouldAutoPronounce returns true. For example, a fragment that returns false
                // keeps the word silent.
                if (baseLearnChildFragment != null) {
                    if (baseLearnChildFragment.shouldAutoPronounce()) {
                        newLearningActivity.playWordVoice(newLearningActivity.word);
                    }
                } else {
                    newLearningActivity.playWordVoice(newLearningActivity.word);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
