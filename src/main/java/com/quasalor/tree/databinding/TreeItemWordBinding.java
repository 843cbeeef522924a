/*
 * Gives typed access to the tree_item_word layout: a LinearLayout root with four image views
 * ivLine1 to ivLine4 and one text view. inflate creates the root and passes it to bind, which
 * searches for the five children in order and builds the binding only when all are present. The
 * first child not found stops the search and is named in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalor.tree.R;

public final class TreeItemWordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView ivLine1;
    @NonNull
    public final AppCompatImageView ivLine2;
    @NonNull
    public final AppCompatImageView ivLine3;
    @NonNull
    public final AppCompatImageView ivLine4;
    @NonNull
    public final AppCompatTextView text;

    public TreeItemWordBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageView ivLine1, @NonNull AppCompatImageView ivLine2, @NonNull AppCompatImageView ivLine3, @NonNull AppCompatImageView ivLine4, @NonNull AppCompatTextView text) {
        this.rootLayout = rootLayout;
        this.ivLine1 = ivLine1;
        this.ivLine2 = ivLine2;
        this.ivLine3 = ivLine3;
        this.ivLine4 = ivLine4;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TreeItemWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so attachment follows attachToParent; when
        // that is true a null parent fails at addView.
        View root = inflater.inflate(R.layout.tree_item_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TreeItemWordBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block is the only route to the error path, and id is set just
        // before each lookup so it holds the failing one.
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

            id = R.id.ivLine3;
            AppCompatImageView ivLine3 = ViewBindings.findChildViewById(rootView, id);
            if (ivLine3 == null) {
                break missingId;
            }

            // e.g. a layout with three line images but no ivLine4 breaks here, so text is never
            // looked up and the message names ivLine4.
            id = R.id.ivLine4;
            AppCompatImageView ivLine4 = ViewBindings.findChildViewById(rootView, id);
            if (ivLine4 == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout; a different root type throws ClassCastException.
            return new TreeItemWordBinding((LinearLayout) rootView, ivLine1, ivLine2, ivLine3,
                    ivLine4, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
