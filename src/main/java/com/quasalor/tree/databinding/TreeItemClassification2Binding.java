package com.quasalor.tree.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a second-level classification item: icon, label text and nested item list. Fields
 * are final.
 */
public final class TreeItemClassification2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Every view is required non-null.
     */
    public TreeItemClassification2Binding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageView imageView, @NonNull RecyclerView itemList, @NonNull AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.itemList = itemList;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
