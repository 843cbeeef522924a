/*
 * Binds the tree_item_pie_etymology layout: a LinearLayout root with two image views, a nested
 * RecyclerView and the text and tvDetail text views. inflate builds the tree and delegates to
 * bind, which checks ivLine1, ivLine2, recyclerView, text and tvDetail in turn. Only when all five
 * are present is a binding constructed; otherwise the first missing view is reported in a
 * NullPointerException.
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

public final class TreeItemPieEtymologyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView ivLine1;
    @NonNull
    public final AppCompatImageView ivLine2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView text;
    @NonNull
    public final AppCompatTextView tvDetail;

    public TreeItemPieEtymologyBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageView ivLine1, @NonNull AppCompatImageView ivLine2, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView text, @NonNull AppCompatTextView tvDetail) {
        this.rootLayout = rootLayout;
        this.ivLine1 = ivLine1;
        this.ivLine2 = ivLine2;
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
    public static TreeItemPieEtymologyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps attachment under the caller's flag; when the
        // flag is true, parent is dereferenced and must be non-null.
        View root = inflater.inflate(R.layout.tree_item_pie_etymology, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TreeItemPieEtymologyBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out of this labelled block, skipping the constructor and every
        // later lookup.
        missingId: {
            id = R.id.ivLine1;
            AppCompatImageView ivLine1 = ViewBindings.findChildViewById(rootView, id);
            if (ivLine1 == null) {
                break missingId;
            }

            id = R.id.ivLine2;
            AppCompatImageView ivLine2 = ViewBindings.findChildViewById(rootView, id);
            if (ivLine2 == null) {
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

            // e.g. a layout that has every view except tvDetail passes four checks and breaks here
            // with id set to R.id.tvDetail.
            id = R.id.tvDetail;
            AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            // Casting the root to LinearLayout means a root of another type throws
            // ClassCastException instead of a missing-view error.
            return new TreeItemPieEtymologyBinding((LinearLayout) rootView, ivLine1, ivLine2,
                    recyclerView, text, tvDetail);
        }
        // getResourceName gives the full package:type/entry name of the failing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
