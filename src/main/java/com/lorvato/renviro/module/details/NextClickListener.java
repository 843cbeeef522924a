/*
 * Holds a DetailsActivity and the DetailsPageBase captured at construction; each click passes that
 * same page to the activity's clickNext, leaving all navigation logic to the activity.
 */
package com.lorvato.renviro.module.details;

import android.view.View;

// Goes to the next page on click
public final class NextClickListener implements View.OnClickListener {

    public final DetailsActivity activity;
    public final DetailsPageBase page;

    public NextClickListener(DetailsActivity activity, DetailsPageBase page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        DetailsActivity activ = activity;
        activ.clickNext(page);
    }
}
