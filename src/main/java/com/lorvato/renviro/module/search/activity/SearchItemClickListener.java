package com.lorvato.renviro.module.search.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.functional.ValueCallback;

import kotlinx.coroutines.f_2;

import unit.UnitValue;

public final class SearchItemClickListener implements ValueCallback {
    public final SearchActivity activity;

    public SearchItemClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be an Integer position. Positions at or beyond searchResults.size() are
        // dropped; for example, with 3 results, position 3 does nothing.
        int itemPosition = ((Integer) obj).intValue();
        SearchActivity activity = this.activity;
        if (itemPosition < activity.searchResults.size()) {
            f_2.a(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new SearchActivity$itemClick$1(activity, itemPosition, null), 3);
        }
        return UnitValue.a;
    }
}
