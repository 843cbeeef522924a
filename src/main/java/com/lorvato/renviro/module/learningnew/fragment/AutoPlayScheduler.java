/*
 * Reschedules the player's advance task on the player's handler, delayed by the player's current
 * interval. Removing the task first leaves at most one copy of it pending.
 */
package com.lorvato.renviro.module.learningnew.fragment;

import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AutoPlayScheduler implements Function0<Unit> {
    public final PlayerFragment player;
    public final PlayerAdvanceTask task;

    public AutoPlayScheduler(PlayerFragment playerFragment, PlayerAdvanceTask playerAdvanceTask) {
        this.player = playerFragment;
        this.task = playerAdvanceTask;
    }

    @Override
    public final Unit invoke() {
        PlayerFragment playerFragment = this.player;
        Handler handler = playerFragment.handler;
        handler.removeCallbacks(this.task);
        // The delay is in milliseconds, so an intervalSeconds of 3 gives 3000. The long literal
        // makes the product a long.
        playerFragment.handler.postDelayed(this.task, playerFragment.intervalSeconds * 1000L);
        return Unit.INSTANCE;
    }
}
