package com.quasalor.tree.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a derived-word-root tree item: three icons, title, subtitle and a nested word list.
 * All fields are final, so one binding serves a single inflated layout.
 */
public final class TreeItemDerivedWordRootBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView middleIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final RecyclerView wordList;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * Every view is required non-null; icon order is left, middle, right.
     */
    public TreeItemDerivedWordRootBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView middleIcon, @NonNull AppCompatImageView rightIcon, @NonNull RecyclerView wordList, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.middleIcon = middleIcon;
        this.rightIcon = rightIcon;
        this.wordList = wordList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
