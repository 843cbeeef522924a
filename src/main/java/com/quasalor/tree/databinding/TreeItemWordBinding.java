package com.quasalor.tree.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a word tree item: four icons and the word text. All fields are final, so one binding
 * serves a single layout.
 */
public final class TreeItemWordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView middleIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatImageView endIcon;
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Every view is required non-null; icon order is left, middle, right, end.
     */
    public TreeItemWordBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView middleIcon, @NonNull AppCompatImageView rightIcon, @NonNull AppCompatImageView endIcon, @NonNull AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.middleIcon = middleIcon;
        this.rightIcon = rightIcon;
        this.endIcon = endIcon;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
