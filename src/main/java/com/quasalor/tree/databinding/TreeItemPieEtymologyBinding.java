package com.quasalor.tree.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a pie etymology tree item: two icons, title, subtitle and a nested etymology list.
 * All fields are final, so one binding serves a single layout.
 */
public final class TreeItemPieEtymologyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final RecyclerView etymologyList;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * Every view is required non-null; icon order is left, then right.
     */
    public TreeItemPieEtymologyBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon, @NonNull RecyclerView etymologyList, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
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
