/*
 * Wraps the details_tree_item_word layout: a LinearLayout root, a divider held as a plain View and
 * a text view. inflate creates and optionally attaches the root, then bind finds dividerView and
 * text by id and fails fast on the first one absent.
 */
package com.quasalor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalor.tree.R;

public final class DetailsTreeItemWordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView text;

    public DetailsTreeItemWordBinding(@NonNull LinearLayout rootLayout, @NonNull View dividerView, @NonNull AppCompatTextView text) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DetailsTreeItemWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is only used for layout params here; when attachToParent is true it must be
        // non-null, as addView is called on it.
        View root = inflater.inflate(R.layout.details_tree_item_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsTreeItemWordBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives a single error exit; id is set before each search so the
        // message names the view that was not found.
        missingId: {
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout or this cast throws ClassCastException.
            return new DetailsTreeItemWordBinding((LinearLayout) rootView, dividerView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
