package com.lorvato.renviro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvato.renviro.view.meaning.RecollectMeaningsView;

/**
 * 回忆释义题目页绑定类
 */
public final class LearningModuleFragmentRecollectorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecollectMeaningsView meaningsView;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final AppCompatTextView hintText;

    /**
     * Takes views already inflated; the three TextViews bind by position, so swapped arguments
     * compile and fill the other fields.
     */
    public LearningModuleFragmentRecollectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecollectMeaningsView meaningsView,
            @NonNull TextView textOne,
            @NonNull TextView textTwo,
            @NonNull TextView textThree,
            @NonNull AppCompatTextView hintText) {
        this.rootLayout = rootView;
        this.meaningsView = meaningsView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.hintText = hintText;
    }

    /**
     * The ConstraintLayout root, not meaningsView, is the view to attach to a parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
