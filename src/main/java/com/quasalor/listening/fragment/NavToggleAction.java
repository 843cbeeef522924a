/*
 * Captures a fragment and a flag so that invoking this Kotlin callback later calls loadData on
 * that fragment with the flag, then returns Unit.
 */
package com.quasalor.listening.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavToggleAction implements Function0<Unit> {
    public final NavListeningFragment fragment;
    public final boolean enabled;

    public NavToggleAction(NavListeningFragment listeningFragment, boolean enabled) {
        this.fragment = listeningFragment;
        this.enabled = enabled;
    }

    @Override
    public final Unit invoke() {
        this.fragment.loadData(this.enabled);
        return Unit.INSTANCE;
    }
}
