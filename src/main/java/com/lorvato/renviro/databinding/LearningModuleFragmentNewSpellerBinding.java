package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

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

    /**
     * The outer LinearLayout is the view to attach to a parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
