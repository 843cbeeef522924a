package com.quasalor.listening.activity;

import app.functional.ValueCallback;

import core.UnitValue;

public final class ListeningSpeedCallback implements ValueCallback {
    public final ListeningArticleDetails activity;

    public ListeningSpeedCallback(ListeningArticleDetails listeningArticleDetails) {
        this.activity = listeningArticleDetails;
    }

    @Override // app.functional.ValueCallback
    public final Object invoke(Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        int i = ListeningArticleDetails.INITIAL;
        this.activity.setPlaybackSpeed(doubleValue);
        this.activity.updateSpeedLabel();
        return UnitValue.INSTANCE;
    }
}
