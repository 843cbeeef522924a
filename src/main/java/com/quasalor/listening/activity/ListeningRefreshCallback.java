/*
 * Reapplies the article details display type whenever the callback fires, whatever value it is
 * given.
 */
package com.quasalor.listening.activity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ListeningRefreshCallback implements Function1<Object, Unit> {
    public final ListeningArticleDetails activity;

    public ListeningRefreshCallback(ListeningArticleDetails listeningArticleDetails) {
        this.activity = listeningArticleDetails;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        ((Integer) obj).intValue();
        // The Integer argument is only unboxed and then discarded above, so a null argument throws
        // NullPointerException before this call.
        this.activity.applyDisplayType();
        return Unit.INSTANCE;
    }
}
