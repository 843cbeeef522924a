/*
 * Binds the item_word_list row, whose LinearLayout root holds three images and three text views.
 * There are two paths to a binding. The two-argument inflate inflates the layout and performs the
 * six lookups itself. The three-argument inflate inflates the layout and delegates to bind. Both
 * check the same IDs in the same order, so they report the same first missing view through a
 * NullPointerException. Only the three-argument form can attach the view, and only when asked to.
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
 * 单词列表条目布局绑定类
 */
public final class ItemWordListBinding implements ViewBinding {
    /**
     * Returned by getRoot; taken from the inflated root after a cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Filled from R.id.word_list_image_one; the other image and text fields follow the same one,
     * two, three naming.
     */
    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    public ItemWordListBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo,
            @NonNull AppCompatImageView imageThree,
            @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree) {
        this.rootLayout = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemWordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_word_list, parent, false);
        int id;
        // The labeled block lets any failed lookup break straight to the throw, keeping id set to
        // the ID that failed. For example, with word_list_text_two missing, id ends as
        // word_list_text_two and the message names it.
        missingId: {
            id = R.id.word_list_image_one;
            // The explicit cast throws ClassCastException if the view under this ID is not an
            // AppCompatImageView.
            AppCompatImageView imageOne = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.word_list_image_two;
            AppCompatImageView imageTwo = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.word_list_image_three;
            AppCompatImageView imageThree = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.word_list_text_one;
            AppCompatTextView textOne = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.word_list_text_two;
            AppCompatTextView textTwo = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.word_list_text_three;
            AppCompatTextView textThree = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (textThree == null) {
                break missingId;
            }

            // The cast of the root to LinearLayout fails with ClassCastException if the layout
            // root is another type.
            return new ItemWordListBinding((LinearLayout) root, imageOne, imageTwo, imageThree, textOne, textTwo,
                    textThree);
        }
        // Resolves the failed ID to its package:type/entry resource name for the exception
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemWordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Same inflate call as the two-argument form; here the lookups then run in bind.
        View root = inflater.inflate(R.layout.item_word_list, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordListBinding bind(@NonNull View rootView) {
        // Expects a view inflated from item_word_list or one carrying the same IDs; the lookups
        // search only beneath rootView.
        int id;
        missingId: {
            id = R.id.word_list_image_one;
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.word_list_image_two;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.word_list_image_three;
            AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.word_list_text_one;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.word_list_text_two;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.word_list_text_three;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            // Arguments follow the constructor order: images one to three, then texts one to
            // three. Swapping two arguments of the same type still compiles but binds the wrong
            // view to the field.
            return new ItemWordListBinding((LinearLayout) rootView, imageOne, imageTwo, imageThree, textOne,
                    textTwo, textThree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
