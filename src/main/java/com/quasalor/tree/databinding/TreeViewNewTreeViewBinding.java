/*
 * Inflates and binds the tree_view_new_tree_view layout, taking its emptyView and recyclerView
 * children by id. inflate hands the new root to bind, and bind builds the binding only when both
 * children exist, throwing a NullPointerException that names the first missing one.
 */
package com.quasalor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalor.common.view.ErrorOrEmptyView;
import com.quasalor.tree.R;

/**
 * View binding for the new tree view layout: its empty view and its list.
 */
public final class TreeViewNewTreeViewBinding implements ViewBinding {
    /**
     * Typed as plain View, so the root is stored without any cast and bind accepts a root of any
     * view type.
     */
    @NonNull
    public final View rootLayout;
    @NonNull
    public final ErrorOrEmptyView emptyView;
    @NonNull
    public final RecyclerView recyclerView;

    public TreeViewNewTreeViewBinding(@NonNull View rootLayout, @NonNull ErrorOrEmptyView emptyView,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

	@Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TreeViewNewTreeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only; when attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.tree_view_new_tree_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TreeViewNewTreeViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break here leaves it holding the id of the child that
        // was not found.
        missingId: {
            id = R.id.emptyView;
            ErrorOrEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new TreeViewNewTreeViewBinding(rootView, emptyView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
