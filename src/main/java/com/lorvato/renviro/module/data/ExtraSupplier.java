/*
 * Returns a value chosen by type from a target that is cast in each branch. Type 0 reads the
 * required c1 extra. Type 1 refreshes the current details fragment and returns Unit. Other types
 * read the ShowType argument of an answer-selector fragment.
 */
package com.lorvato.renviro.module.data;

import android.os.Bundle;

import com.lorvato.renviro.module.details.FragmentNewDetails;
import com.lorvato.renviro.module.learningnew.activity.NewLearningActivity;
import com.lorvato.renviro.module.learningnew.fragment.BaseLearnChildFragment;
import com.lorvato.renviro.module.learningnew.fragment.WordAnswerSelectorFragment;

import java.io.Serializable;

public final class ExtraSupplier implements kotlin.jvm.functions.Function0 {
    public final int type;

    public final Object target;

    public ExtraSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // A missing c1 extra throws IllegalStateException; an empty string is returned as
                // it is.
                String stringExtra = ((NewWordListContentActivity) target).getIntent().getStringExtra("c1");
                if (stringExtra != null) {
                    return stringExtra;
                }
                throw new IllegalStateException("缺少c1");
            case 1:
                NewLearningActivity newLearningActivity = (NewLearningActivity) target;
                // currentFragment may be null or another child fragment; instanceof is false for
                // null, so only a FragmentNewDetails gets refreshDetails.
                BaseLearnChildFragment baseLearnChildFragment = newLearningActivity.currentFragment;
                if (baseLearnChildFragment instanceof FragmentNewDetails) {
                    ((FragmentNewDetails) baseLearnChildFragment).refreshDetails();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Bundle arguments = ((WordAnswerSelectorFragment) target).getArguments();
                Object obj = null;
                // getSerializable can return any Serializable, so the instanceof check turns a
                // value of another type into null, which then throws just as a missing key does.
                Serializable serializable = arguments != null ? arguments.getSerializable("type") : null;
                if (serializable instanceof WordAnswerSelectorFragment.ShowType) {
                    obj = serializable;
                }
                WordAnswerSelectorFragment.ShowType showType = (WordAnswerSelectorFragment.ShowType) obj;
                if (showType != null) {
                    return showType;
                }
                throw new IllegalStateException("缺少word");
        }
    }
}
