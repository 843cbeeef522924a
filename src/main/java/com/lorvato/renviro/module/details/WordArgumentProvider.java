/*
 * Picks its behavior by kind: kind 0 reads the word string from a ReportUnrecordedWordsFragment's
 * arguments bundle, and any other kind casts the target to StartClickAction, invokes it, and
 * returns Unit.
 */
package com.lorvato.renviro.module.details;

import com.lorvato.renviro.module.main.newhome.StartClickAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Returns the "word" argument, or runs the start action
public final class WordArgumentProvider implements Function0 {
    public final int kind;
    public final Object fragment;

    public WordArgumentProvider(Object fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                android.os.Bundle args = ((ReportUnrecordedWordsFragment) fragment).getArguments();
                if (args != null) {
                    String word = args.getString("word");
                    if (word != null) return word;
                }
                // Reached when the fragment has no arguments bundle or no word entry, so kind 0
                // yields an empty string rather than null.
                return "";
            default:
                ((StartClickAction) fragment).invoke();
                return Unit.INSTANCE;
        }
    }
}
