/*
 * Handles a choice from an option list for the player. The argument indexes the list, and the
 * number found there becomes the interval in seconds that AutoPlayScheduler turns into its delay.
 */
package com.lorvato.renviro.module.learningnew.fragment;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SecondOptionListener implements Function1<Object, Unit> {
    public final List list;
    public final PlayerFragment player;

    public SecondOptionListener(List list, PlayerFragment playerFragment) {
        this.list = list;
        this.player = playerFragment;
    }

    @Override
    public final Unit invoke(Object object) {

        int value = ((Number) this.list.get(((Integer) object).intValue())).intValue();
        PlayerFragment playerFragment = this.player;
        // An equal value does nothing. A change refreshes the count texts and calls
        // advanceProgress with the current position.
        if (playerFragment.intervalSeconds != value) {
            playerFragment.intervalSeconds = value;
            playerFragment.refreshCountTexts();
            playerFragment.advanceProgress(playerFragment.position);
        }
        return Unit.INSTANCE;
    }
}
