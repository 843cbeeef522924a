package com.quasalor.tree.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasalor.common.view.ErrorOrEmptyView;

/**
 * Binding for the pie details view, holding its root frame and the error or empty view.
 */
public final class DetailsPieViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ErrorOrEmptyView errorView;

    /**
     * The pie list argument is not kept in any field.
     */
    public DetailsPieViewBinding(@NonNull FrameLayout rootLayout, @NonNull ErrorOrEmptyView errorView, @NonNull RecyclerView pieList) {
        this.rootLayout = rootLayout;
        this.errorView = errorView;
    }

    /**
     * The frame layout passed in is the root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
