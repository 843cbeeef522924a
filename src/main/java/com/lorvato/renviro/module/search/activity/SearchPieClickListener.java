/*
 * Switches the search screen to the PIE search type when the bound view is clicked, by calling
 * selectType on the activity passed in.
 */
package com.lorvato.renviro.module.search.activity;

import android.view.View;

public final class SearchPieClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchPieClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View it) {
        SearchActivity activity = this.activity;
        activity.selectType(SearchActivity.Type.PIE);
    }
}
