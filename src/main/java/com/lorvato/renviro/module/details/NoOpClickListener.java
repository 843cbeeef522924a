package com.lorvato.renviro.module.details;

import android.view.View;

// Click handler that does nothing
public final class NoOpClickListener implements View.OnClickListener {

    /**
     * Setting this still makes the view clickable, but clicks change nothing.
     */
    @Override
    public final void onClick(View view) {}
}
