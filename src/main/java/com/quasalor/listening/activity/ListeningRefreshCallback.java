package com.quasalor.listening.activity;

import app.functional.ValueCallback;

import core.UnitValue;

public final class ListeningRefreshCallback implements ValueCallback {
    public final ListeningArticleDetails activity;

    public ListeningRefreshCallback(ListeningArticleDetails listeningArticleDetails) {
        this.activity = listeningArticleDetails;
    }

    /**
     * The Integer is only unboxed and never used, so a null argument still throws. The display
     * type is then reapplied.
     */
    @Override // app.functional.ValueCallback
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        int i = ListeningArticleDetails.INITIAL;
        this.activity.applyDisplayType();
        return UnitValue.INSTANCE;
    }
}
