package com.quasalor.listening.activity;

import java.util.List;

import app.config.ListeningConfigKt;
import app.functional.ValueCallback;

import core.UnitValue;

/**
 * Turns an index chosen from the speed menu into a speed, stores it and applies it.
 */
public final class ListeningSpeedSelectCallback implements ValueCallback {
    public final ListeningArticleDetails activity;
    public final List speeds;

    public ListeningSpeedSelectCallback(List list, ListeningArticleDetails listeningArticleDetails) {
        this.speeds = list;
        this.activity = listeningArticleDetails;
    }

    @Override // app.functional.ValueCallback
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        int i = ListeningArticleDetails.INITIAL;
        // The index must be within the bounds of speeds, or get throws. For example, with speeds
        // [0.75, 1.0, 1.5] and index 2, the speed is 1.5.
        double doubleValue = ((Number) this.speeds.get(intValue)).doubleValue();
        // The speed is stored under "speed" before the label refresh, so it persists across
        // sessions.
        ListeningConfigKt.getConfigStore().encode("speed", doubleValue);
        ListeningArticleDetails listeningArticleDetails = this.activity;
        listeningArticleDetails.updateSpeedLabel();
        listeningArticleDetails.setPlaybackSpeed(doubleValue);
        return UnitValue.INSTANCE;
    }
}
