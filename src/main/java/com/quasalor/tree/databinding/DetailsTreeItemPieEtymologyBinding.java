/*
 * Gives typed access to the details_tree_item_pie_etymology layout, whose LinearLayout root
 * contains a nested RecyclerView and two text views, text and tvDetail. inflate builds the views
 * and calls bind; bind can also be used alone on an existing root. bind resolves the children in
 * the order recyclerView, text, tvDetail and only constructs the binding once all three are found.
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

public final class DetailsTreeItemPieEtymologyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView text;
    @NonNull
    public final AppCompatTextView tvDetail;

    public DetailsTreeItemPieEtymologyBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView text, @NonNull AppCompatTextView tvDetail) {
        this.rootLayout = rootLayout;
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
    public static DetailsTreeItemPieEtymologyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent but not attached, and addView runs only when
        // attachToParent is set, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.details_tree_item_pie_etymology, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsTreeItemPieEtymologyBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips construction; id keeps the last id tried, which is the
        // missing one.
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

            id = R.id.tvDetail;
            AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            return new DetailsTreeItemPieEtymologyBinding((LinearLayout) rootView, recyclerView,
                    text, tvDetail);
        }
        // Reports the missing view by resource name and throws NullPointerException, so e.g. a
        // layout lacking text fails before tvDetail is checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
