package com.quasalor.listening.fragment;

import core.UnitValue;
import app.functional.ActionCallback;

/**
 * Callback that reloads the fragment's data with the flag fixed at construction.
 */
public final class NavToggleAction implements ActionCallback {
    public final NavListeningFragment fragment;
    public final boolean enabled;

    public NavToggleAction(NavListeningFragment listeningFragment, boolean enabled) {
        this.fragment = listeningFragment;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // The result is always the unit value.
        this.fragment.loadData(this.enabled);
        return UnitValue.INSTANCE;
    }
}
