/*
 * Runs one of three click actions chosen by kind: closing the host activity of a settings
 * fragment, retrying an example-sentence holder, or invoking a plain callback.
 */
package com.lorvato.renviro.module.setting;

import android.view.View;

import kotlin.jvm.functions.Function0;

import com.lorvato.renviro.module.learning.adapter.newdetails.viewholder.WordExampleSentenceViewHolder;

/**
 * kind 0 needs a SettingFragment, 1 a WordExampleSentenceViewHolder, and anything else an
 * Function0. A mismatched target throws ClassCastException.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SettingFragment) target).requireActivity().finish();
                return;
            case 1:
                ((WordExampleSentenceViewHolder) target).getOnRetry().invoke();
                return;
            default:
                ((Function0) target).invoke();
                return;
        }
    }
}
