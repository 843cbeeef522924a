/*
 * Gives typed access to the tree_item_derived_word_root layout, whose LinearLayout root holds
 * three image views ivLine1 to ivLine3, a nested RecyclerView and two text views. inflate inflates
 * the layout and passes the root to bind, which looks up all six children in declaration order.
 * The binding is built only when every child is found; the first missing one ends the search with
 * an exception naming it.
 */
package com.quasalor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalor.tree.R;

public final class TreeItemDerivedWordRootBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView ivLine1;
    @NonNull
    public final AppCompatImageView ivLine2;
    @NonNull
    public final AppCompatImageView ivLine3;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView text;
    @NonNull
    public final AppCompatTextView tvDetail;

    public TreeItemDerivedWordRootBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageView ivLine1, @NonNull AppCompatImageView ivLine2, @NonNull AppCompatImageView ivLine3, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView text, @NonNull AppCompatTextView tvDetail) {
        this.rootLayout = rootLayout;
        this.ivLine1 = ivLine1;
        this.ivLine2 = ivLine2;
        this.ivLine3 = ivLine3;
        this.recyclerView = recyclerView;
        this.text = text;
        this.tvDetail = tvDetail;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TreeItemDerivedWordRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens below when attachToParent is true,
        // and then parent must not be null because addView is called on it.
        View root = inflater.inflate(R.layout.tree_item_derived_word_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TreeItemDerivedWordRootBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search and read after the block, so it always names the child
        // whose lookup returned null.
        missingId: {
            id = R.id.ivLine1;
            AppCompatImageView ivLine1 = ViewBindings.findChildViewById(rootView, id);
            if (ivLine1 == null) {
                break missingId;
            }

            // e.g. if ivLine1 exists but ivLine2 does not, the break here leaves id as
            // R.id.ivLine2 and ivLine3 onward are never searched.
            id = R.id.ivLine2;
            AppCompatImageView ivLine2 = ViewBindings.findChildViewById(rootView, id);
            if (ivLine2 == null) {
                break missingId;
            }

            id = R.id.ivLine3;
            AppCompatImageView ivLine3 = ViewBindings.findChildViewById(rootView, id);
            if (ivLine3 == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            // The root view is cast to LinearLayout, so a root of any other type makes bind throw
            // ClassCastException.
            return new TreeItemDerivedWordRootBinding((LinearLayout) rootView, ivLine1, ivLine2,
                    ivLine3, recyclerView, text, tvDetail);
        }
        // Converts the failing id to its full resource name and throws NullPointerException with
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
