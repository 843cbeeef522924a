/*
 * Binds the learning_module_fragment_new_speller layout. inflate inflates it without attaching and
 * delegates to bind. bind finds five views under the LinearLayout root: a prompt text, an icon, an
 * input container, the edit field and a submit text. The first of these that is missing throws a
 * NullPointerException naming its ID.
 */
package com.lorvato.renviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvato.renviro.R;

/**
 * 新学习页拼写题视图绑定类
 */
public final class LearningModuleFragmentNewSpellerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView promptText;

    @NonNull
    public final ShapeableImageView iconImage;

    @NonNull
    public final LinearLayout inputContainer;

    /**
     * Looked up by its own ID rather than through inputContainer, so it is found wherever it sits
     * under the root.
     */
    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final AppCompatTextView submitText;

    public LearningModuleFragmentNewSpellerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView promptText,
            @NonNull ShapeableImageView iconImage,
            @NonNull LinearLayout inputContainer,
            @NonNull AppCompatEditText inputEdit,
            @NonNull AppCompatTextView submitText) {
        this.rootLayout = rootView;
        this.promptText = promptText;
        this.iconImage = iconImage;
        this.inputContainer = inputContainer;
        this.inputEdit = inputEdit;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LearningModuleFragmentNewSpellerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs the layout parameters here; the false argument keeps the inflater
        // from attaching the view.
        View root = inflater.inflate(R.layout.learning_module_fragment_new_speller, parent, false);
        // When true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LearningModuleFragmentNewSpellerBinding bind(@NonNull View rootView) {
        int id;
        // A break from any step reaches the throw with id naming the failed lookup. For example,
        // with iconImage and submitText both absent, the message names iconImage.
        missingId: {
            id = R.id.promptText;
            TextView promptText = ViewBindings.findChildViewById(rootView, id);
            if (promptText == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.inputContainer;
            LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.inputEdit;
            AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.submitText;
            AppCompatTextView submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            // A ClassCastException results if the root of learning_module_fragment_new_speller is
            // not a LinearLayout.
            return new LearningModuleFragmentNewSpellerBinding((LinearLayout) rootView, promptText,
                    iconImage, inputContainer, inputEdit, submitText);
        }
        // The message uses the package:type/entry resource name of the failed ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
