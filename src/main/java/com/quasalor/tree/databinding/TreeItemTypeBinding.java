/*
 * Wraps the tree_item_type layout, a LinearLayout root with a nested RecyclerView and a text view.
 * inflate produces the root and calls bind, which finds recyclerView and then text by id and
 * throws naming the first that is absent.
 */
package com.quasalor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalor.tree.R;

public final class TreeItemTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView text;

    public TreeItemTypeBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView text) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TreeItemTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, which may be null, is used for layout params only; addView runs only when
        // attachToParent is true, and then parent must exist.
        View root = inflater.inflate(R.layout.tree_item_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TreeItemTypeBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any missing view jump to one error exit with its id still in id.
        missingId: {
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

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new TreeItemTypeBinding((LinearLayout) rootView, recyclerView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
