/*
 * A click listener whose onClick does nothing, for views that need a listener whose click has no
 * effect.
 */
package com.quasalor.listening.activity;

import android.view.View;

public final class ListeningEmptyClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
