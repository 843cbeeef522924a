/*
 * Returns an answer card to the NORMAL status while the fragment is attached. It passes true and a
 * FragmentActions of kind 0, which calls the fragment's onAnswer with false when invoked.
 */
package com.lorvato.renviro.module.learningnew.fragment;

import androidx.cardview.widget.CardView;

public final class WordCardHideTask implements Runnable {
    public final WordAnswerSelectorFragment fragment;
    public final CardView card;

    public WordCardHideTask(WordAnswerSelectorFragment wordAnswerSelectorFragment, CardView cardView) {
        this.fragment = wordAnswerSelectorFragment;
        this.card = cardView;
    }

    @Override
    public final void run() {
        WordAnswerSelectorFragment fragment = this.fragment;

        // This check turns a delayed run after the fragment has been removed into a no-op.
        if (fragment.isAdded()) {
            fragment.setCardStatus(
                    this.card,
                    WordAnswerSelectorFragment.Status.NORMAL,
                    true,
                    new FragmentActions(
                            fragment,
                            0)
            );
        }
    }
}
