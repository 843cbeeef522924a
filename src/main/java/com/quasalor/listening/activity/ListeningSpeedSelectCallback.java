/*
 * Turns a selected index into a speed from the given list. The speed is saved to the listening
 * config store, the speed label is refreshed, and the activity's playback speed is set.
 */
package com.quasalor.listening.activity;

import java.util.List;

import app.config.ListeningConfigKt;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ListeningSpeedSelectCallback implements Function1<Object, Unit> {
    public final ListeningArticleDetails activity;
    /**
     * The list holds Number elements and is indexed by the selected position.
     */
    public final List speeds;

    public ListeningSpeedSelectCallback(List list, ListeningArticleDetails listeningArticleDetails) {
        this.speeds = list;
        this.activity = listeningArticleDetails;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        // An index outside the list throws IndexOutOfBoundsException. For example, index 2 in
        // [0.5, 1.0, 1.5] gives 1.5.
        double doubleValue = ((Number) this.speeds.get(intValue)).doubleValue();
        // The speed is stored under "speed" before anything else runs. It stays saved even if a
        // later step throws.
        ListeningConfigKt.getListeningConfigStore().encode("speed", doubleValue);
        ListeningArticleDetails listeningArticleDetails = this.activity;
        // Here the label is refreshed before the playback speed is set, which is the opposite
        // order to ListeningSpeedCallback.
        listeningArticleDetails.updateSpeedLabel();
        listeningArticleDetails.setPlaybackSpeed(doubleValue);
        return Unit.INSTANCE;
    }
}
