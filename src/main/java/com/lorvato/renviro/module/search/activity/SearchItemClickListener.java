/*
 * Handles a tap on a search result, passed in as an Integer position, by launching the item-click
 * work in the search screen's lifecycle scope.
 */
package com.lorvato.renviro.module.search.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function1;


import kotlin.Unit;

public final class SearchItemClickListener implements Function1<Object, Unit> {
    public final SearchActivity activity;

    public SearchItemClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        int itemPosition = ((Integer) obj).intValue();
        SearchActivity activity = this.activity;
        // A position equal to or above searchResults.size() launches nothing, for example 5 when
        // there are five results; a non-Integer argument throws ClassCastException.
        if (itemPosition < activity.searchResults.size()) {
            SearchLaunchKt.launchItemClick(LifecycleOwnerKt.getLifecycleScope(activity), activity, itemPosition);
        }
        return Unit.INSTANCE;
    }
}
