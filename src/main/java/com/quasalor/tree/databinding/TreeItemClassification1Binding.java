/*
 * Binds the tree_item_classification1 layout, a LinearLayout root with a nested RecyclerView and a
 * text view. inflate produces the view tree and passes it to bind. bind checks recyclerView and
 * then text and builds the binding only when both exist, otherwise throwing with the name of the
 * missing one.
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

public final class TreeItemClassification1Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView text;

    public TreeItemClassification1Binding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView text) {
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
    public static TreeItemClassification1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent for layout params without attaching; the separate addView attaches
        // on request and dereferences parent, so a null parent is only valid with attachToParent
        // false.
        View root = inflater.inflate(R.layout.tree_item_classification1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TreeItemClassification1Binding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks here to the shared error path below, carrying the failed id in
        // id.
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

            return new TreeItemClassification1Binding((LinearLayout) rootView, recyclerView, text);
        }
        // e.g. if recyclerView is present but text is not, id is R.id.text and the message gives
        // that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
