/*
 * Holds a speller fragment, and SpellerLayoutTask sets it as its keyboard listener's callback.
 */
package com.lorvato.renviro.module.learningnew.fragment;

public final class SpellerHolder {
    public final NewFragmentSpeller fragment;

    public SpellerHolder(NewFragmentSpeller newFragmentSpeller) {
        this.fragment = newFragmentSpeller;
    }
}
