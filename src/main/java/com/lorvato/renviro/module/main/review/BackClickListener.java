/*
 * Turns a click on any view it is attached to into the activity's onBackPressed, so that view
 * behaves like the back key.
 */
package com.lorvato.renviro.module.main.review;

import android.view.View;

/** @noinspection ALL*/
public final class BackClickListener implements View.OnClickListener {
    public final ReviewActivity activity;

    public BackClickListener(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }
}
