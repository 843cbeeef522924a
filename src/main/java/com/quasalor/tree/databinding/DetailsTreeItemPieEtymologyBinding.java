package com.quasalor.tree.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a pie etymology details item. All fields are final, so one binding serves a single
 * inflated layout.
 */
public final class DetailsTreeItemPieEtymologyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView etymologyList;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * Every view is required non-null.
     */
    public DetailsTreeItemPieEtymologyBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView etymologyList, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView) {
        this.rootLayout = rootLayout;
        this.etymologyList = etymologyList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
