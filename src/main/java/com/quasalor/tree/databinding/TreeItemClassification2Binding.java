/*
 * Binds the tree_item_classification2 layout: a LinearLayout root with an image view ivLine1, a
 * nested RecyclerView and a text view. inflate creates the tree and defers to bind, which resolves
 * ivLine1, recyclerView and text in that order and returns a binding only if all three are found.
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

public final class TreeItemClassification2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView ivLine1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView text;

    public TreeItemClassification2Binding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageView ivLine1, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView text) {
        this.rootLayout = rootLayout;
        this.ivLine1 = ivLine1;
        this.recyclerView = recyclerView;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TreeItemClassification2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so attachment is decided by attachToParent below; that
        // path calls addView and therefore needs parent non-null.
        View root = inflater.inflate(R.layout.tree_item_classification2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TreeItemClassification2Binding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order; the first null breaks out with id still pointing at it, so later
        // views are not searched.
        missingId: {
            id = R.id.ivLine1;
            AppCompatImageView ivLine1 = ViewBindings.findChildViewById(rootView, id);
            if (ivLine1 == null) {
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

            // The cast requires the root to be a LinearLayout; another root type throws
            // ClassCastException here.
            return new TreeItemClassification2Binding((LinearLayout) rootView, ivLine1, recyclerView,
                    text);
        }
        // The numeric id is turned into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
