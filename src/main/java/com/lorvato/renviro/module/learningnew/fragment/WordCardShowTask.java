/*
 * Returns an answer card to the NORMAL status while the fragment is attached. It passes true and a
 * LearningActionDispatcher of kind 1 as the action that setCardStatus receives.
 */
package com.lorvato.renviro.module.learningnew.fragment;

import androidx.cardview.widget.CardView;

import com.lorvato.renviro.module.learningnew.activity.LearningActionDispatcher;

public final class WordCardShowTask implements Runnable {
    public final WordAnswerSelectorFragment fragment;
    public final CardView card;

    public WordCardShowTask(WordAnswerSelectorFragment wordAnswerSelectorFragment, CardView cardView) {
        this.fragment = wordAnswerSelectorFragment;
        this.card = cardView;
    }

    @Override
    public final void run() {
        WordAnswerSelectorFragment fragment = this.fragment;

        // A run after the fragment is removed does nothing, so a posted task never calls
        // setCardStatus on a detached fragment.
        if (fragment.isAdded()) {
            fragment.setCardStatus(
                    this.card,
                    WordAnswerSelectorFragment.Status.NORMAL,
                    true,
                    new LearningActionDispatcher(
                            fragment,
                            1)
            );
        }
    }
}
