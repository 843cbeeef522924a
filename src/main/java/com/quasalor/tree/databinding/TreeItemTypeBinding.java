package com.quasalor.tree.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a type tree item: label text and a nested type list. All fields are final, so one
 * binding serves a single layout.
 */
public final class TreeItemTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView typeList;
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Every view is required non-null.
     */
    public TreeItemTypeBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView typeList, @NonNull AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.typeList = typeList;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
