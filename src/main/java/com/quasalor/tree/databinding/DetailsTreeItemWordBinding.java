package com.quasalor.tree.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a word details item with its divider and text. All fields are final.
 */
public final class DetailsTreeItemWordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Every view is required non-null.
     */
    public DetailsTreeItemWordBinding(@NonNull LinearLayout rootLayout, @NonNull View dividerView, @NonNull AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
