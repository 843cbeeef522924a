package com.quasalor.tree.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a first-level classification item: label text plus a nested item list. Fields are
 * final.
 */
public final class TreeItemClassification1Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Every view is required non-null.
     */
    public TreeItemClassification1Binding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView itemList, @NonNull AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
