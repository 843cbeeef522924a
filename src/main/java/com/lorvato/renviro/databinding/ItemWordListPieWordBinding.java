/*
 * Binds the item_word_list_pie_word row. inflate inflates the layout unattached and passes its
 * root to bind. bind looks up three image views and two text views beneath the LinearLayout root.
 * All five must be present; the first one missing is named in a NullPointerException.
 */
package com.lorvato.renviro.databinding;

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

import com.lorvato.renviro.R;

/**
 * 单词列表饼图词条目布局绑定类
 */
public final class ItemWordListPieWordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * imageOne, imageTwo and imageThree come from R.id.ivFirst, ivSecond and ivThird, in that
     * order.
     */
    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    /**
     * Found under R.id.text; meaningText comes from R.id.text2.
     */
    @NonNull
    public final AppCompatTextView wordText;

    @NonNull
    public final AppCompatTextView meaningText;

    public ItemWordListPieWordBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo,
            @NonNull AppCompatImageView imageThree,
            @NonNull AppCompatTextView wordText,
            @NonNull AppCompatTextView meaningText) {
        this.rootLayout = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.wordText = wordText;
        this.meaningText = meaningText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemWordListPieWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached, so parent contributes only layout parameters.
        View root = inflater.inflate(R.layout.item_word_list_pie_word, parent, false);
        // A true flag requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordListPieWordBinding bind(@NonNull View rootView) {
        int id;
        // A break from here leaves id set to the last ID searched. For example, if ivThird is
        // missing, ivFirst and ivSecond have already been found and the message names ivThird.
        missingId: {
            id = R.id.ivFirst;
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.ivSecond;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.ivThird;
            AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView wordText = ViewBindings.findChildViewById(rootView, id);
            if (wordText == null) {
                break missingId;
            }

            id = R.id.text2;
            AppCompatTextView meaningText = ViewBindings.findChildViewById(rootView, id);
            if (meaningText == null) {
                break missingId;
            }

            // The three image arguments share one type, so swapping two of them still compiles but
            // binds the wrong view to the field.
            return new ItemWordListPieWordBinding((LinearLayout) rootView, imageOne, imageTwo,
                    imageThree, wordText, meaningText);
        }
        // Names the missing view by its package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
