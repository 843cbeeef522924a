/*
 * Applies a playback speed given as a Double to the article details activity, then refreshes its
 * speed label.
 */
package com.quasalor.listening.activity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ListeningSpeedCallback implements Function1<Object, Unit> {
    public final ListeningArticleDetails activity;

    public ListeningSpeedCallback(ListeningArticleDetails listeningArticleDetails) {
        this.activity = listeningArticleDetails;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        // The argument must be a non-null Double. Any other type or a null throws before the speed
        // changes.
        double doubleValue = ((Double) obj).doubleValue();
        // The speed is set before the label is updated, so the label is refreshed after the new
        // value is in place.
        this.activity.setPlaybackSpeed(doubleValue);
        this.activity.updateSpeedLabel();
        return Unit.INSTANCE;
    }
}
