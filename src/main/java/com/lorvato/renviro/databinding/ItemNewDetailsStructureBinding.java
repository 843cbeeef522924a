/*
 * Binds the item_new_details_structure layout. inflate inflates it without attaching and hands the
 * root to bind. bind looks up the one required LinearLayout child and pairs it with the CardView
 * root. If that child is absent, bind throws a NullPointerException naming its resource ID and
 * returns no partial binding.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvato.renviro.R;

/**
 * 结构栏目条目布局绑定类
 */
public final class ItemNewDetailsStructureBinding implements ViewBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardRoot;

    @NonNull
    public final LinearLayout linearContent;

    public ItemNewDetailsStructureBinding(@NonNull androidx.cardview.widget.CardView rootView,
            @NonNull LinearLayout linearContent) {
        this.cardRoot = rootView;
        this.linearContent = linearContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return cardRoot;
    }

    @NonNull
    public static ItemNewDetailsStructureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters without adding the view; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.item_new_details_structure, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewDetailsStructureBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and reaches the throw, with id still
        // set to the lookup that failed.
        missingId: {
            id = R.id.linearContent;
            LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
            if (linearContent == null) {
                break missingId;
            }

            // Throws ClassCastException unless the inflated layout's root is a CardView.
            return new ItemNewDetailsStructureBinding((androidx.cardview.widget.CardView) rootView,
                    linearContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
